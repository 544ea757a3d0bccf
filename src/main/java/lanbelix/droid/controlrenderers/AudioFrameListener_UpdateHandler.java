/*
 * Backs a managed Handler nested in the audio frame listener, passing each delivered message to
 * one native method bound at class load. Any of the three constructors activates the managed peer
 * for direct instances. The reference list keeps Java objects reachable on behalf of the managed
 * side.
 */
package lanbelix.droid.controlrenderers;

public class AudioFrameListener_UpdateHandler
	extends android.os.Handler
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_handleMessage:(Landroid/os/Message;)V:GetHandleMessage_Landroid_os_Message_Handler\n" +
			"";
		mono.android.Runtime.register ("LanbeLix.Droid.ControlRenderers.AudioFrameListener+UpdateHandler, LanbeLix.Droid", AudioFrameListener_UpdateHandler.class, __md_methods);
	}


	public AudioFrameListener_UpdateHandler ()
	{
		super ();
		if (getClass () == AudioFrameListener_UpdateHandler.class)
			mono.android.TypeManager.Activate ("LanbeLix.Droid.ControlRenderers.AudioFrameListener+UpdateHandler, LanbeLix.Droid", "", this, new java.lang.Object[] {  });
	}


	public AudioFrameListener_UpdateHandler (android.os.Looper p0)
	{
		super (p0);
		if (getClass () == AudioFrameListener_UpdateHandler.class)
			mono.android.TypeManager.Activate ("LanbeLix.Droid.ControlRenderers.AudioFrameListener+UpdateHandler, LanbeLix.Droid", "Android.OS.Looper, Mono.Android", this, new java.lang.Object[] { p0 });
	}


	/**
	 * Uses the no-argument Handler constructor, so the handler binds to the creating thread's
	 * looper; p0 goes only to the managed constructor.
	 */
	public AudioFrameListener_UpdateHandler (lanbelix.droid.controlrenderers.AudioFrameListener p0)
	{
		super ();
		if (getClass () == AudioFrameListener_UpdateHandler.class)
			mono.android.TypeManager.Activate ("LanbeLix.Droid.ControlRenderers.AudioFrameListener+UpdateHandler, LanbeLix.Droid", "LanbeLix.Droid.ControlRenderers.AudioFrameListener, LanbeLix.Droid", this, new java.lang.Object[] { p0 });
	}


	/**
	 * Runs on the thread of the looper this handler is bound to, so the managed handler sees every
	 * message there.
	 */
	public void handleMessage (android.os.Message p0)
	{
		n_handleMessage (p0);
	}

	private native void n_handleMessage (android.os.Message p0);

	/**
	 * Stays null until the first reference is added; clearing before that is a no-op.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
