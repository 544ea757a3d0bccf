/*
 * Subclasses the Android Handler so that each delivered Message is passed to a native method bound
 * through the Mono runtime. The static block registers the class and its method table before any
 * instance exists. Each constructor then activates the matching managed object, passing its own
 * argument types and values. refList keeps Java objects reachable until the managed side clears
 * them.
 */
package lanbelix.droid.controlrenderers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

// Java peer for the managed VideoHandler; handleMessage is forwarded to the managed side.
public class MP4Recorder_VideoHandler extends Handler implements IGCUserPeer {
	public static final String __md_methods = "n_handleMessage:(Landroid/os/Message;)V:GetHandleMessage_Landroid_os_Message_Handler\n";
	private ArrayList refList;

	static {
		mono.android.Runtime.register("LanbeLix.Droid.ControlRenderers.MediaRenderer+VideoHandler, LanbeLix.Droid",
				MP4Recorder_VideoHandler.class, __md_methods);
	}

	public MP4Recorder_VideoHandler() {
		// The exact-class check means subclass instances skip activation in this constructor.
		if (getClass() == MP4Recorder_VideoHandler.class) {
			TypeManager.Activate("LanbeLix.Droid.ControlRenderers.MediaRenderer+VideoHandler, LanbeLix.Droid", "",
					this, new Object[0]);
		}
	}

	public MP4Recorder_VideoHandler(Looper looper) {
		super(looper);
		if (getClass() == MP4Recorder_VideoHandler.class) {
			TypeManager.Activate("LanbeLix.Droid.ControlRenderers.MediaRenderer+VideoHandler, LanbeLix.Droid",
					"Android.OS.Looper, Mono.Android", this, new Object[]{looper});
		}
	}

	public MP4Recorder_VideoHandler(MP4Recorder recorder) {
		if (getClass() == MP4Recorder_VideoHandler.class) {
			TypeManager.Activate("LanbeLix.Droid.ControlRenderers.MediaRenderer+VideoHandler, LanbeLix.Droid",
					"LanbeLix.Droid.ControlRenderers.MediaRenderer, LanbeLix.Droid", this, new Object[]{recorder});
		}
	}

	@Override
	public void handleMessage(Message message) {
		n_handleMessage(message);
	}

	@Override
	public void monodroidAddReference(Object o) {
		// The list is created on the first added reference, and clearing empties it without
		// releasing it.
		if (refList == null) {
			refList = new ArrayList<>();
		}
		refList.add(o);
	}

	@Override
	public void monodroidClearReferences() {
		if (refList != null) {
			refList.clear();
		}
	}

	private native void n_handleMessage(Message message);
}
