/*
 * Lets managed code act as an Android view that also receives audio-sample callbacks, by
 * forwarding each Java method to a native method bound when the class loads. The static block
 * registers the method table with the Mono runtime before any instance exists. Each constructor
 * then activates the managed peer. From there, measuring, drawing and the audio events (setup,
 * recorded samples, pause, release and the enabled query) cross into managed code with their
 * arguments unchanged.
 */
package lanbelix.droid.controlrenderers;

public class AudioFrameListener
	extends android.view.View
	implements
		mono.android.IGCUserPeer,
		com.lanteza.gocoder.sdk.api.devices.WOWZAudioDevice.AudioSampleListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-ended entry gives the native name, its JNI signature, the managed handler
		// getter and, for interface methods, the invoker type and assembly; the runtime binds by
		// name and signature, so renaming one side means renaming the other.
		__md_methods = 
			"n_onMeasure:(II)V:GetOnMeasure_IIHandler\n" +
			"n_draw:(Landroid/graphics/Canvas;)V:GetDraw_Landroid_graphics_Canvas_Handler\n" +
			"n_isWZAudioSampleListenerEnabled:()Z:GetIsWZAudioSampleListenerEnabledHandler:Com.Wowza.Gocoder.Sdk.Api.Devices.WOWZAudioDevice/IAudioSampleListenerInvoker, WowzaDroidSDK\n" +
			"n_onWZAudioPaused:(Z)V:GetOnWZAudioPaused_ZHandler:Com.Wowza.Gocoder.Sdk.Api.Devices.WOWZAudioDevice/IAudioSampleListenerInvoker, WowzaDroidSDK\n" +
			"n_onWZAudioSampleListenerRelease:()V:GetOnWZAudioSampleListenerReleaseHandler:Com.Wowza.Gocoder.Sdk.Api.Devices.WOWZAudioDevice/IAudioSampleListenerInvoker, WowzaDroidSDK\n" +
			"n_onWZAudioSampleListenerSetup:(Lcom/lanteza/gocoder/sdk/api/configuration/WOWZMediaConfig;)V:GetOnWZAudioSampleListenerSetup_Lcom_lanteza_gocoder_sdk_api_configuration_WOWZMediaConfig_Handler:Com.Wowza.Gocoder.Sdk.Api.Devices.WOWZAudioDevice/IAudioSampleListenerInvoker, WowzaDroidSDK\n" +
			"n_onWZAudioSampleRecorded:([BIJ)V:GetOnWZAudioSampleRecorded_arrayBIJHandler:Com.Wowza.Gocoder.Sdk.Api.Devices.WOWZAudioDevice/IAudioSampleListenerInvoker, WowzaDroidSDK\n" +
			"";
		// Runs once at class load, so the native methods are bound before any constructor or
		// callback can reach them.
		mono.android.Runtime.register ("LanbeLix.Droid.ControlRenderers.AudioFrameListener, LanbeLix.Droid", AudioFrameListener.class, __md_methods);
	}


	public AudioFrameListener (android.content.Context p0)
	{
		super (p0);
		// Only a direct instance activates here; a Java subclass skips this and is left to
		// activate from its own constructor, so the peer is activated once.
		if (getClass () == AudioFrameListener.class)
			mono.android.TypeManager.Activate ("LanbeLix.Droid.ControlRenderers.AudioFrameListener, LanbeLix.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { p0 });
	}


	public AudioFrameListener (android.content.Context p0, android.util.AttributeSet p1)
	{
		super (p0, p1);
		if (getClass () == AudioFrameListener.class)
			mono.android.TypeManager.Activate ("LanbeLix.Droid.ControlRenderers.AudioFrameListener, LanbeLix.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { p0, p1 });
	}


	public AudioFrameListener (android.content.Context p0, android.util.AttributeSet p1, int p2)
	{
		super (p0, p1, p2);
		if (getClass () == AudioFrameListener.class)
			mono.android.TypeManager.Activate ("LanbeLix.Droid.ControlRenderers.AudioFrameListener, LanbeLix.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { p0, p1, p2 });
	}


	public void onMeasure (int p0, int p1)
	{
		n_onMeasure (p0, p1);
	}

	private native void n_onMeasure (int p0, int p1);


	/**
	 * Overrides draw rather than onDraw, so the whole draw pass for this view goes to the managed
	 * handler.
	 */
	public void draw (android.graphics.Canvas p0)
	{
		n_draw (p0);
	}

	private native void n_draw (android.graphics.Canvas p0);


	public boolean isWZAudioSampleListenerEnabled ()
	{
		return n_isWZAudioSampleListenerEnabled ();
	}

	private native boolean n_isWZAudioSampleListenerEnabled ();


	public void onWZAudioPaused (boolean p0)
	{
		n_onWZAudioPaused (p0);
	}

	private native void n_onWZAudioPaused (boolean p0);


	public void onWZAudioSampleListenerRelease ()
	{
		n_onWZAudioSampleListenerRelease ();
	}

	private native void n_onWZAudioSampleListenerRelease ();


	public void onWZAudioSampleListenerSetup (com.lanteza.gocoder.sdk.api.configuration.WOWZMediaConfig p0)
	{
		n_onWZAudioSampleListenerSetup (p0);
	}

	private native void n_onWZAudioSampleListenerSetup (com.lanteza.gocoder.sdk.api.configuration.WOWZMediaConfig p0);


	public void onWZAudioSampleRecorded (byte[] p0, int p1, long p2)
	{
		n_onWZAudioSampleRecorded (p0, p1, p2);
	}

	private native void n_onWZAudioSampleRecorded (byte[] p0, int p1, long p2);

	/**
	 * Created on the first added reference, so it stays null for peers that never hold one; each
	 * entry is a strong reference that keeps the object reachable until cleared.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list but keeps it for reuse; a call before any add does nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
