/*
 * Exposes an Android View to Java code as a listener for recorded audio samples and for finished
 * video frames, with all behaviour supplied by a managed peer type. The static block registers the
 * natives named in __md_methods. Constructors activate the peer only for exact instances of this
 * class, and every interface callback forwards straight to its private native. The audio callbacks
 * match the renderer variant, but the video side takes frame-available callbacks that also carry a
 * timecode, instead of draw calls.
 */
package lanbelix.droid.controlrenderers;

import android.view.View;

import com.lanteza.gocoder.sdk.api.devices.WOWZAudioDevice;
import com.lanteza.gocoder.sdk.api.render.WOWZRenderAPI;

import mono.android.IGCUserPeer;

public class MP4Recorder1 extends View implements
		IGCUserPeer,WOWZAudioDevice.AudioSampleListener,WOWZRenderAPI.VideoFrameListener
{
	/**
	 * Same colon-separated layout as the renderer variant: name, JNI signature, handler getter,
	 * invoker type. The frame-available entry ends in IJ)V, meaning an int rotation and a long
	 * timecode returning void. These must match the declared native's parameters.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_isWZAudioSampleListenerEnabled:()Z:GetIsWZAudioSampleListenerEnabledHandler:Com.Wowza.Gocoder.Sdk.Api.Devices.WOWZAudioDevice/IAudioSampleListenerInvoker, WowzaDroidSDK\n" +
			"n_onWZAudioPaused:(Z)V:GetOnWZAudioPaused_ZHandler:Com.Wowza.Gocoder.Sdk.Api.Devices.WOWZAudioDevice/IAudioSampleListenerInvoker, WowzaDroidSDK\n" +
			"n_onWZAudioSampleListenerRelease:()V:GetOnWZAudioSampleListenerReleaseHandler:Com.Wowza.Gocoder.Sdk.Api.Devices.WOWZAudioDevice/IAudioSampleListenerInvoker, WowzaDroidSDK\n" +
			"n_onWZAudioSampleListenerSetup:(Lcom/lanteza/gocoder/sdk/api/configuration/WOWZMediaConfig;)V:GetOnWZAudioSampleListenerSetup_Lcom_lanteza_gocoder_sdk_api_configuration_WOWZMediaConfig_Handler:Com.Wowza.Gocoder.Sdk.Api.Devices.WOWZAudioDevice/IAudioSampleListenerInvoker, WowzaDroidSDK\n" +
			"n_onWZAudioSampleRecorded:([BIJ)V:GetOnWZAudioSampleRecorded_arrayBIJHandler:Com.Wowza.Gocoder.Sdk.Api.Devices.WOWZAudioDevice/IAudioSampleListenerInvoker, WowzaDroidSDK\n" +
			"n_isWZVideoFrameListenerActive:()Z:GetIsWZVideoFrameListenerActiveHandler:Com.Wowza.Gocoder.Sdk.Api.Render.WOWZRenderAPI/IVideoFrameListenerInvoker, WowzaDroidSDK\n" +
			"n_onWZVideoFrameListenerFrameAvailable:(Lcom/lanteza/gocoder/sdk/api/android/opengl/WOWZGLES$EglEnv;Lcom/lanteza/gocoder/sdk/api/geometry/WOWZSize;IJ)V:GetOnWZVideoFrameListenerFrameAvailable_Lcom_lanteza_gocoder_sdk_api_android_opengl_WOWZGLES_EglEnv_Lcom_lanteza_gocoder_sdk_api_geometry_WOWZSize_IJHandler:Com.Wowza.Gocoder.Sdk.Api.Render.WOWZRenderAPI/IVideoFrameListenerInvoker, WowzaDroidSDK\n" +
			"n_onWZVideoFrameListenerInit:(Lcom/lanteza/gocoder/sdk/api/android/opengl/WOWZGLES$EglEnv;)V:GetOnWZVideoFrameListenerInit_Lcom_lanteza_gocoder_sdk_api_android_opengl_WOWZGLES_EglEnv_Handler:Com.Wowza.Gocoder.Sdk.Api.Render.WOWZRenderAPI/IVideoFrameListenerInvoker, WowzaDroidSDK\n" +
			"n_onWZVideoFrameListenerRelease:(Lcom/lanteza/gocoder/sdk/api/android/opengl/WOWZGLES$EglEnv;)V:GetOnWZVideoFrameListenerRelease_Lcom_lanteza_gocoder_sdk_api_android_opengl_WOWZGLES_EglEnv_Handler:Com.Wowza.Gocoder.Sdk.Api.Render.WOWZRenderAPI/IVideoFrameListenerInvoker, WowzaDroidSDK\n" +
			"";
		// Binds these natives to LanbeLix.Droid.ControlRenderers.MediaRenderer1, a different
		// managed type from the one MP4Recorder uses.
		mono.android.Runtime.register ("LanbeLix.Droid.ControlRenderers.MediaRenderer1, LanbeLix.Droid", MP4Recorder1.class, __md_methods);
	}


	public MP4Recorder1 (android.content.Context context)
	{
		super (context);
		// Skips activation when a subclass is being built, so this peer type is bound only to
		// objects whose class is exactly MP4Recorder1.
		if (getClass () == MP4Recorder1.class)
			mono.android.TypeManager.Activate ("LanbeLix.Droid.ControlRenderers.MediaRenderer1, LanbeLix.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public MP4Recorder1 (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		// The type-name string lists the context and the attribute set, each with the assembly of
		// its managed type.
		if (getClass () == MP4Recorder1.class)
			mono.android.TypeManager.Activate ("LanbeLix.Droid.ControlRenderers.MediaRenderer1, LanbeLix.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public MP4Recorder1 (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// The third name, System.Int32, describes defStyleAttr. Names and array elements must line
		// up position by position.
		if (getClass () == MP4Recorder1.class)
			mono.android.TypeManager.Activate ("LanbeLix.Droid.ControlRenderers.MediaRenderer1, LanbeLix.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	/**
	 * As with every callback below, the result comes from the native of the same name with an n_
	 * prefix, and no Java-side logic runs.
	 */
	public boolean isWZAudioSampleListenerEnabled ()
	{
		return n_isWZAudioSampleListenerEnabled ();
	}

	private native boolean n_isWZAudioSampleListenerEnabled ();


	public void onWZAudioPaused (boolean paused)
	{
		n_onWZAudioPaused (paused);
	}

	private native void n_onWZAudioPaused (boolean paused);


	public void onWZAudioSampleListenerRelease ()
	{
		n_onWZAudioSampleListenerRelease ();
	}

	private native void n_onWZAudioSampleListenerRelease ();


	public void onWZAudioSampleListenerSetup (com.lanteza.gocoder.sdk.api.configuration.WOWZMediaConfig config)
	{
		n_onWZAudioSampleListenerSetup (config);
	}

	private native void n_onWZAudioSampleListenerSetup (com.lanteza.gocoder.sdk.api.configuration.WOWZMediaConfig config);


	/**
	 * The buffer is handed over as is, with size and timestamp. Nothing here compares size with
	 * buffer.length.
	 */
	public void onWZAudioSampleRecorded (byte[] buffer, int size, long timestamp)
	{
		n_onWZAudioSampleRecorded (buffer, size, timestamp);
	}

	private native void n_onWZAudioSampleRecorded (byte[] buffer, int size, long timestamp);


	public boolean isWZVideoFrameListenerActive ()
	{
		return n_isWZVideoFrameListenerActive ();
	}

	private native boolean n_isWZVideoFrameListenerActive ();


	/**
	 * Forwards the EGL environment, frame size, rotation and timecode unchanged. The timecode is
	 * the one argument this listener has beyond the renderer draw callback.
	 */
	public void onWZVideoFrameListenerFrameAvailable (com.lanteza.gocoder.sdk.api.android.opengl.WOWZGLES.EglEnv eglEnv, com.lanteza.gocoder.sdk.api.geometry.WOWZSize frameSize, int frameRotation, long timecode)
	{
		n_onWZVideoFrameListenerFrameAvailable (eglEnv, frameSize, frameRotation, timecode);
	}

	private native void n_onWZVideoFrameListenerFrameAvailable (com.lanteza.gocoder.sdk.api.android.opengl.WOWZGLES.EglEnv eglEnv, com.lanteza.gocoder.sdk.api.geometry.WOWZSize frameSize, int frameRotation, long timecode);


	/**
	 * Init and release both receive only the EGL environment, passed through untouched.
	 */
	public void onWZVideoFrameListenerInit (com.lanteza.gocoder.sdk.api.android.opengl.WOWZGLES.EglEnv eglEnv)
	{
		n_onWZVideoFrameListenerInit (eglEnv);
	}

	private native void n_onWZVideoFrameListenerInit (com.lanteza.gocoder.sdk.api.android.opengl.WOWZGLES.EglEnv eglEnv);


	public void onWZVideoFrameListenerRelease (com.lanteza.gocoder.sdk.api.android.opengl.WOWZGLES.EglEnv eglEnv)
	{
		n_onWZVideoFrameListenerRelease (eglEnv);
	}

	private native void n_onWZVideoFrameListenerRelease (com.lanteza.gocoder.sdk.api.android.opengl.WOWZGLES.EglEnv eglEnv);

	/**
	 * Allocated on first use by monodroidAddReference. It stays null until then.
	 */
	private java.util.ArrayList refList;
	/**
	 * Holds obj in refList so it stays reachable from this view. Duplicates are kept.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clears the list in place rather than discarding it. A null list means nothing was added, and
	 * the call does nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
