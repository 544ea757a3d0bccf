/*
 * Builds MP4Recorder, MP4Recorder1, AudioFrameListener and their handler types under Robolectric
 * and calls each of their callbacks. It then does the same for the four SDK listener implementors,
 * and finally drives one Lib transport session. Everything goes through a console peer and a
 * console Lib callback, so the output shows each activation, each forwarded n_ call with its
 * arguments, each returned value, and the transport events in order. The test asserts nothing, so
 * it passes as long as no call throws. Both statics are cleared at the end.
 */
package lanbelix.droid.controlrenderers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.AttributeSet;

import com.lanteza.gocoder.sdk.api.android.opengl.WOWZGLES;
import com.lanteza.gocoder.sdk.api.configuration.WOWZMediaConfig;
import com.lanteza.gocoder.sdk.api.data.WOWZDataMap;
import com.lanteza.gocoder.sdk.api.geometry.WOWZSize;
import com.lanteza.gocoder.sdk.api.monitor.WOWZStreamingStat;

import java.util.Arrays;

import mono.android.Runtime;
import mono.com.wowza.gocoder.sdk.api.broadcast.WOWZBroadcastAPI_AdaptiveChangeListenerImplementor;
import mono.com.wowza.gocoder.sdk.api.data.WOWZDataEvent_EventListenerImplementor;
import mono.com.wowza.gocoder.sdk.api.player.WOWZPlayerView_PacketThresholdChangeListenerImplementor;
import mono.com.wowza.gocoder.sdk.support.wse.jni.wmstransport.WMSTransport_FunctionListenerImplementor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wowza.Lib;

/**
 * Plays the host, the managed runtime, for these Java peers: run it with mvn test -Dtest=HostExample.
 * Its peer object prints every activation and forwarded call and answers those that return a value.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	/**
	 * One shared map, returned for every n_onWZDataEvent call, so the data event's printed result
	 * is this object.
	 */
	private static final WOWZDataMap REPLY = new WOWZDataMap();

	@Test
	public void run() {
		// TypeManager reads Runtime.peer at each activation, so the peer must be set before any
		// peer object is built or its activation is lost.
		Runtime.peer = new Runtime.Peer() {
			public void activate(String typeName, String signature, Object instance, Object[] args) {
				System.out.println("activate " + typeName + " (" + signature + ") for " + instance.getClass().getSimpleName() + " " + Arrays.toString(args));
			}

			public Object invoke(Object instance, String method, Object[] args) {
				// deepToString prints the contents of nested arrays, such as the audio bytes,
				// instead of their identities.
				System.out.println("  " + instance.getClass().getSimpleName() + "." + method + " " + Arrays.deepToString(args));
				// The n_isWZ queries have boolean results; answering true makes each printed
				// "returned" read true, whereas a null answer would come back as false.
				if (method.startsWith("n_isWZ"))
					return true;
				// The adaptive callbacks receive the proposed rate boxed in args[1]; halving it
				// turns 1_500_000 into 750000 and 30 into 15.
				if (method.startsWith("n_adaptive"))
					return (Integer) args[1] / 2;
				// Every other call gets null, which the void callbacks ignore.
				return method.equals("n_onWZDataEvent") ? REPLY : null;
			}
		};
		// Robolectric supplies the application context and an empty attribute set for the
		// constructors that take them.
		Context context = RuntimeEnvironment.getApplication();
		AttributeSet attrs = Robolectric.buildAttributeSet().build();
		byte[] audio = {10, 20, 30, 40};
		WOWZGLES.EglEnv egl = new WOWZGLES.EglEnv();
		WOWZSize size = new WOWZSize();

		// The three constructors each report an activation with a different signature string; only
		// the three-argument listener is used afterwards.
		AudioFrameListener listener = new AudioFrameListener(context, attrs, 0);
		new AudioFrameListener(context, attrs);
		new AudioFrameListener(context);
		listener.onWZAudioSampleListenerSetup(new WOWZMediaConfig());
		// Passes 1280 and 720 as the two int arguments; they reach the peer unchanged, as
		// RenderersTest checks with 640 and 480.
		listener.onMeasure(1280, 720);
		listener.draw(new Canvas());
		System.out.println("  returned " + listener.isWZAudioSampleListenerEnabled());
		// The audio array and its length of 4 are forwarded with the 1000 timestamp.
		listener.onWZAudioSampleRecorded(audio, audio.length, 1000L);
		listener.onWZAudioPaused(true);
		listener.onWZAudioSampleListenerRelease();
		// Each UpdateHandler constructor reports its own activation; the sent messages only queue
		// on the main looper until it is idled further down.
		new AudioFrameListener_UpdateHandler().sendEmptyMessage(1);
		new AudioFrameListener_UpdateHandler(Looper.getMainLooper()).sendEmptyMessage(2);
		new AudioFrameListener_UpdateHandler(listener).sendEmptyMessage(3);

		// As for the listener, each MP4Recorder constructor reports an activation, here under a
		// different managed type name.
		new MP4Recorder(context, attrs, 0);
		new MP4Recorder(context, attrs);
		MP4Recorder recorder = new MP4Recorder(context);
		recorder.onWZAudioSampleRecorded(audio, audio.length, 2000L);
		System.out.println("  returned " + recorder.isWZVideoFrameRendererActive());
		recorder.onWZVideoFrameRendererInit(egl);
		// Passes 90 as the frame rotation.
		recorder.onWZVideoFrameRendererDraw(egl, size, 90);
		recorder.onWZVideoFrameRendererRelease(egl);
		// Messages 4 to 6 queue alongside 1 to 3 and are handled in the same looper run.
		new MP4Recorder_VideoHandler(recorder).sendEmptyMessage(4);
		new MP4Recorder_VideoHandler(Looper.getMainLooper()).sendEmptyMessage(5);
		new MP4Recorder_VideoHandler().sendEmptyMessage(6);

		new MP4Recorder1(context, attrs, 0);
		new MP4Recorder1(context);
		MP4Recorder1 recorder1 = new MP4Recorder1(context, attrs);
		recorder1.onWZAudioSampleRecorded(audio, audio.length, 3000L);
		System.out.println("  returned " + recorder1.isWZVideoFrameListenerActive());
		// Passes 180 as the rotation and 3_000_000 as the long timecode, both forwarded as given.
		recorder1.onWZVideoFrameListenerFrameAvailable(egl, size, 180, 3_000_000L);
		System.out.println("looper runs");
		// Robolectric's main looper is paused, so the queued messages reach their handlers'
		// n_handleMessage only here, after "looper runs" is printed.
		shadowOf(Looper.getMainLooper()).idle();

		WOWZDataMap params = new WOWZDataMap();
		// The peer answers REPLY, so the printed result is that map's default toString.
		System.out.println("  returned " + new WOWZDataEvent_EventListenerImplementor().onWZDataEvent("onMetaData", params));
		WOWZBroadcastAPI_AdaptiveChangeListenerImplementor adaptive = new WOWZBroadcastAPI_AdaptiveChangeListenerImplementor();
		// Prints 750000, half of the proposed 1_500_000; the next line prints 15 for 30.
		System.out.println("  returned " + adaptive.adaptiveBitRateChange(new WOWZStreamingStat(), 1_500_000));
		System.out.println("  returned " + adaptive.adaptiveFrameRateChange(new WOWZStreamingStat(), 30));
		WOWZPlayerView_PacketThresholdChangeListenerImplementor packets = new WOWZPlayerView_PacketThresholdChangeListenerImplementor();
		// Void callbacks, so only the forwarded call and its state argument are printed.
		packets.packetsBelowMinimumThreshold(2);
		packets.packetsAboveMinimumThreshold(8);
		WMSTransport_FunctionListenerImplementor functions = new WMSTransport_FunctionListenerImplementor();
		// The int arguments are forwarded as given; the peer prints them and answers null.
		functions.onFunctionCallRequestReceived("getVolume", params, 1, 0, 0);
		functions.onFunctionCallResultReceived(1, params, true, 0, 0);

		// Lib reports session events through this static callback, as LibTest also records them.
		Lib.callback = new Lib.Callback() {
			public void onMessage(String id, int code, int param, String message) {
				System.out.println("transport " + id + " message " + code + " " + param + " " + message);
			}

			public void onBuffer(String id, int type, long timestamp, byte[] buffer) {
				System.out.println("transport " + id + " buffer " + type + " at " + timestamp + " " + Arrays.toString(buffer));
			}
		};
		// With the callback set, the test expects connect, start, the audio buffer, the data event
		// and disconnect each to print a line, in the order LibTest asserts for a session.
		Lib.create("session", true, "user", "password");
		Lib.connectWOWZ("session", "localhost", 3, "live/myStream");
		Lib.sessionStart("session");
		Lib.sendAudio("session", 40L, 0, audio);
		Lib.sendData("session", 50L, "onTextData");
		Lib.disconnect("session");
		Lib.destroy("session");
		// Clearing both statics keeps later tests in the same JVM from receiving this test's peer
		// or callback.
		Lib.callback = null;
		Runtime.peer = null;
	}
}
