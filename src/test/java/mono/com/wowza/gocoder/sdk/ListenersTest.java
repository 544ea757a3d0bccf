/*
 * Checks that each of the four SDK listener implementors reports activation under its managed type
 * name, with an empty signature and no arguments. It checks that each callback is forwarded to the
 * peer as the n_ call with the same arguments, and that the peer's answer is returned wherever the
 * callback has a result. The last test checks the IGCUserPeer references: an object added with
 * monodroidAddReference stays reachable until monodroidClearReferences is called.
 */
package mono.com.wowza.gocoder.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.lanteza.gocoder.sdk.api.data.WOWZDataMap;
import com.lanteza.gocoder.sdk.api.monitor.WOWZStreamingStat;

import java.lang.ref.WeakReference;

import lanbelix.droid.controlrenderers.RecordingPeer;
import mono.com.wowza.gocoder.sdk.api.broadcast.WOWZBroadcastAPI_AdaptiveChangeListenerImplementor;
import mono.com.wowza.gocoder.sdk.api.data.WOWZDataEvent_EventListenerImplementor;
import mono.com.wowza.gocoder.sdk.api.player.WOWZPlayerView_PacketThresholdChangeListenerImplementor;
import mono.com.wowza.gocoder.sdk.support.wse.jni.wmstransport.WMSTransport_FunctionListenerImplementor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenersTest {
	/**
	 * Built once per test method, so the answers put by one test do not leak into another.
	 */
	private final RecordingPeer peer = RecordingPeer.install();
	private final WOWZDataMap params = new WOWZDataMap();

	@Test
	public void dataEventReturnsThePeersReply() {
		WOWZDataEvent_EventListenerImplementor listener = new WOWZDataEvent_EventListenerImplementor();
		// The no-argument constructor reports an empty signature and an empty argument list.
		peer.assertActivated("Com.Wowza.Gocoder.Sdk.Api.Data.WOWZDataEvent+IEventListenerImplementor, WowzaDroidSDK", "", listener);
		WOWZDataMap reply = new WOWZDataMap();
		peer.answers.put("n_onWZDataEvent", reply);
		// The reply comes back as the same object the peer answered, not a copy.
		assertSame(reply, listener.onWZDataEvent("onCuePoint", params));
		peer.assertCalled(listener, "n_onWZDataEvent", "onCuePoint", params);
	}

	@Test
	public void adaptiveChangeReturnsThePeersChoice() {
		WOWZBroadcastAPI_AdaptiveChangeListenerImplementor listener = new WOWZBroadcastAPI_AdaptiveChangeListenerImplementor();
		peer.assertActivated("Com.Wowza.Gocoder.Sdk.Api.Broadcast.WOWZBroadcastAPI+IAdaptiveChangeListenerImplementor, WowzaDroidSDK", "", listener);
		WOWZStreamingStat stat = new WOWZStreamingStat();
		// Answers are boxed Integers; the int callbacks unbox them, so 750_000 comes back for a
		// proposed 1_000_000.
		peer.answers.put("n_adaptiveBitRateChange", 750_000);
		peer.answers.put("n_adaptiveFrameRateChange", 15);
		assertEquals(750_000, listener.adaptiveBitRateChange(stat, 1_000_000));
		peer.assertCalled(listener, "n_adaptiveBitRateChange", stat, 1_000_000);
		assertEquals(15, listener.adaptiveFrameRateChange(stat, 30));
		peer.assertCalled(listener, "n_adaptiveFrameRateChange", stat, 30);
	}

	@Test
	public void packetThresholdCrossingsReachThePeer() {
		WOWZPlayerView_PacketThresholdChangeListenerImplementor listener = new WOWZPlayerView_PacketThresholdChangeListenerImplementor();
		peer.assertActivated("Com.Wowza.Gocoder.Sdk.Api.Player.WOWZPlayerView+IPacketThresholdChangeListenerImplementor, WowzaDroidSDK", "", listener);
		listener.packetsBelowMinimumThreshold(3);
		// Each threshold crossing is forwarded with its int state.
		peer.assertCalled(listener, "n_packetsBelowMinimumThreshold", 3);
		listener.packetsAboveMinimumThreshold(12);
		peer.assertCalled(listener, "n_packetsAboveMinimumThreshold", 12);
	}

	@Test
	public void functionRequestAndResultReachThePeer() {
		WMSTransport_FunctionListenerImplementor listener = new WMSTransport_FunctionListenerImplementor();
		peer.assertActivated("Com.Wowza.Gocoder.Sdk.Support.Wse.Jni.Wmstransport.WMSTransport+IFunctionListenerImplementor, WowzaDroidSDK", "", listener);
		listener.onFunctionCallRequestReceived("setVolume", params, 1, 2, 3);
		peer.assertCalled(listener, "n_onFunctionCallRequestReceived", "setVolume", params, 1, 2, 3);
		// A null data map is recorded as null among the forwarded arguments.
		listener.onFunctionCallResultReceived(4, null, true, 5, 6);
		peer.assertCalled(listener, "n_onFunctionCallResultReceived", 4, null, true, 5, 6);
	}

	@Test
	public void gcBridgeKeepsReferencesUntilCleared() throws InterruptedException {
		WOWZDataEvent_EventListenerImplementor listener = new WOWZDataEvent_EventListenerImplementor();
		// Starts from no held references, whatever construction may have added.
		listener.monodroidClearReferences();
		Object held = new Object();
		WeakReference<Object> ref = new WeakReference<>(held);
		// Once the local is dropped, the listener holds the only strong reference, so a gc must
		// leave the weak reference set.
		listener.monodroidAddReference(held);
		held = null;
		System.gc();
		assertNotNull(ref.get());
		listener.monodroidClearReferences();
		// System.gc is only a request, so it is repeated up to 20 times, 10 ms apart, before
		// asserting the object was collected.
		for (int i = 0; i < 20 && ref.get() != null; i++) {
			System.gc();
			Thread.sleep(10);
		}
		assertEquals(null, ref.get());
	}
}
