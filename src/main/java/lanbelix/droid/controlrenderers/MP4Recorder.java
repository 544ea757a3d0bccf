/*
 * Exposes an Android View to Java code as both a listener for recorded audio samples and a video
 * frame renderer, while all real behaviour lives in a managed peer type. Loading the class
 * registers the natives listed in __md_methods against that peer. Each constructor then activates
 * the peer, and each public callback passes its arguments to the matching private native and
 * returns its result. The audio and renderer callbacks keep no state on the Java side; the only
 * field is the reference list used by the garbage-collection bridge.
 */
package lanbelix.droid.controlrenderers;

import android.view.View;

import com.lanteza.gocoder.sdk.api.devices.WOWZAudioDevice;
import com.lanteza.gocoder.sdk.api.render.WOWZRenderAPI;

import mono.android.IGCUserPeer;

public class MP4Recorder extends View implements
		IGCUserPeer, WOWZAudioDevice.AudioSampleListener, WOWZRenderAPI.VideoFrameRenderer
{
	/**
	 * Newline-separated table of the natives to bind. Each entry gives, separated by colons, the
	 * native's name, its JNI signature, the managed handler getter and the invoker type that holds
	 * it, and the empty string closes the list. For example, ([BIJ)V reads as a byte array, an int
	 * and a long returning void, so it must match the declared n_onWZAudioSampleRecorded exactly.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_isWZAudioSampleListenerEnabled:()Z:GetIsWZAudioSampleListenerEnabledHandler:Com.Wowza.Gocoder.Sdk.Api.Devices.WOWZAudioDevice/IAudioSampleListenerInvoker, WowzaDroidSDK\n" +
			"n_onWZAudioPaused:(Z)V:GetOnWZAudioPaused_ZHandler:Com.Wowza.Gocoder.Sdk.Api.Devices.WOWZAudioDevice/IAudioSampleListenerInvoker, WowzaDroidSDK\n" +
			"n_onWZAudioSampleListenerRelease:()V:GetOnWZAudioSampleListenerReleaseHandler:Com.Wowza.Gocoder.Sdk.Api.Devices.WOWZAudioDevice/IAudioSampleListenerInvoker, WowzaDroidSDK\n" +
			"n_onWZAudioSampleListenerSetup:(Lcom/lanteza/gocoder/sdk/api/configuration/WOWZMediaConfig;)V:GetOnWZAudioSampleListenerSetup_Lcom_lanteza_gocoder_sdk_api_configuration_WOWZMediaConfig_Handler:Com.Wowza.Gocoder.Sdk.Api.Devices.WOWZAudioDevice/IAudioSampleListenerInvoker, WowzaDroidSDK\n" +
			"n_onWZAudioSampleRecorded:([BIJ)V:GetOnWZAudioSampleRecorded_arrayBIJHandler:Com.Wowza.Gocoder.Sdk.Api.Devices.WOWZAudioDevice/IAudioSampleListenerInvoker, WowzaDroidSDK\n" +
			"n_isWZVideoFrameRendererActive:()Z:GetIsWZVideoFrameRendererActiveHandler:Com.Wowza.Gocoder.Sdk.Api.Render.WOWZRenderAPI/IVideoFrameRendererInvoker, WowzaDroidSDK\n" +
			"n_onWZVideoFrameRendererDraw:(Lcom/lanteza/gocoder/sdk/api/android/opengl/WOWZGLES$EglEnv;Lcom/lanteza/gocoder/sdk/api/geometry/WOWZSize;I)V:GetOnWZVideoFrameRendererDraw_Lcom_lanteza_gocoder_sdk_api_android_opengl_WOWZGLES_EglEnv_Lcom_lanteza_gocoder_sdk_api_geometry_WOWZSize_IHandler:Com.Wowza.Gocoder.Sdk.Api.Render.WOWZRenderAPI/IVideoFrameRendererInvoker, WowzaDroidSDK\n" +
			"n_onWZVideoFrameRendererInit:(Lcom/lanteza/gocoder/sdk/api/android/opengl/WOWZGLES$EglEnv;)V:GetOnWZVideoFrameRendererInit_Lcom_lanteza_gocoder_sdk_api_android_opengl_WOWZGLES_EglEnv_Handler:Com.Wowza.Gocoder.Sdk.Api.Render.WOWZRenderAPI/IVideoFrameRendererInvoker, WowzaDroidSDK\n" +
			"n_onWZVideoFrameRendererRelease:(Lcom/lanteza/gocoder/sdk/api/android/opengl/WOWZGLES$EglEnv;)V:GetOnWZVideoFrameRendererRelease_Lcom_lanteza_gocoder_sdk_api_android_opengl_WOWZGLES_EglEnv_Handler:Com.Wowza.Gocoder.Sdk.Api.Render.WOWZRenderAPI/IVideoFrameRendererInvoker, WowzaDroidSDK\n" +
			"";
		// Binds the natives in this class to the managed type
		// LanbeLix.Droid.ControlRenderers.MediaRenderer. The Java class name plays no part in
		// that lookup, so renaming the class leaves this string unchanged.
		mono.android.Runtime.register ("LanbeLix.Droid.ControlRenderers.MediaRenderer, LanbeLix.Droid", MP4Recorder.class, __md_methods);
	}


	public MP4Recorder (android.content.Context context)
	{
		super (context);
		// Activation runs only when the object is exactly this class, so a subclass instance is
		// not activated here as this peer type.
		if (getClass () == MP4Recorder.class)
			mono.android.TypeManager.Activate ("LanbeLix.Droid.ControlRenderers.MediaRenderer, LanbeLix.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public MP4Recorder (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		// The type-name list mirrors the parameters, a context and an attribute set, each followed
		// by the assembly holding its managed type.
		if (getClass () == MP4Recorder.class)
			mono.android.TypeManager.Activate ("LanbeLix.Droid.ControlRenderers.MediaRenderer, LanbeLix.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public MP4Recorder (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// Adds the style attribute as a managed Int32. The colon-separated type names must stay in
		// the same order as the object array.
		if (getClass () == MP4Recorder.class)
			mono.android.TypeManager.Activate ("LanbeLix.Droid.ControlRenderers.MediaRenderer, LanbeLix.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	/**
	 * This and every public callback below is a one-line forward to the n_-prefixed native with
	 * the same parameters, so the answer comes entirely from the managed peer.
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
	 * buffer, size and timestamp go through unchanged. Nothing on this side checks size against
	 * buffer.length.
	 */
	public void onWZAudioSampleRecorded (byte[] buffer, int size, long timestamp)
	{
		n_onWZAudioSampleRecorded (buffer, size, timestamp);
	}

	private native void n_onWZAudioSampleRecorded (byte[] buffer, int size, long timestamp);


	public boolean isWZVideoFrameRendererActive ()
	{
		return n_isWZVideoFrameRendererActive ();
	}

	private native boolean n_isWZVideoFrameRendererActive ();


	/**
	 * Passes the EGL environment, frame size and rotation to the peer unchanged. Unlike the
	 * listener variant, this draw callback carries no timecode.
	 */
	public void onWZVideoFrameRendererDraw (com.lanteza.gocoder.sdk.api.android.opengl.WOWZGLES.EglEnv eglEnv, com.lanteza.gocoder.sdk.api.geometry.WOWZSize frameSize, int frameRotation)
	{
		n_onWZVideoFrameRendererDraw (eglEnv, frameSize, frameRotation);
	}

	private native void n_onWZVideoFrameRendererDraw (com.lanteza.gocoder.sdk.api.android.opengl.WOWZGLES.EglEnv eglEnv, com.lanteza.gocoder.sdk.api.geometry.WOWZSize frameSize, int frameRotation);


	public void onWZVideoFrameRendererInit (com.lanteza.gocoder.sdk.api.android.opengl.WOWZGLES.EglEnv eglEnv)
	{
		n_onWZVideoFrameRendererInit (eglEnv);
	}

	private native void n_onWZVideoFrameRendererInit (com.lanteza.gocoder.sdk.api.android.opengl.WOWZGLES.EglEnv eglEnv);


	public void onWZVideoFrameRendererRelease (com.lanteza.gocoder.sdk.api.android.opengl.WOWZGLES.EglEnv eglEnv)
	{
		n_onWZVideoFrameRendererRelease (eglEnv);
	}

	private native void n_onWZVideoFrameRendererRelease (com.lanteza.gocoder.sdk.api.android.opengl.WOWZGLES.EglEnv eglEnv);

	/**
	 * Created lazily on the first add, so a peer that never adds a reference allocates no list.
	 */
	private java.util.ArrayList refList;
	/**
	 * Keeps obj reachable from this view until monodroidClearReferences runs. Adding the same
	 * object twice stores it twice.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list but keeps it for later adds. Does nothing when no reference was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
