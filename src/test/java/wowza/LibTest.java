/*
 * Checks Lib's static callback. jniMessage and jniBuffer must pass their arguments on unchanged.
 * With no callback set, their events must be dropped and logged under the tag Lib. A session
 * driven through the Lib API must report connect, start, each sent buffer, the data event and
 * disconnect, in that order. setUp records each event as a list, and tearDown clears the static
 * callback.
 */
package wowza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibTest {
	private final List<List<Object>> events = new ArrayList<>();

	@Before
	public void setUp() {
		Lib.callback = new Lib.Callback() {
			public void onMessage(String id, int code, int param, String message) {
				events.add(Arrays.asList(id, code, param, message));
			}

			public void onBuffer(String id, int type, long timestamp, byte[] buffer) {
				events.add(Arrays.asList(id, type, timestamp, buffer));
			}
		};
	}

	@After
	public void tearDown() {
		Lib.callback = null;
	}

	@Test
	public void eventsReachTheCallbackUnchanged() {
		byte[] bytes = {9, 8};
		// The expected list shows SESSION_ERR_AUTH_USER arriving as -103 and BUFFER_VIDEO_CONFIG
		// as 4.
		Lib.jniMessage("s1", Lib.Callback.SESSION_ERR_AUTH_USER, 5, "denied");
		Lib.jniBuffer("s1", Lib.Callback.BUFFER_VIDEO_CONFIG, 42L, bytes);
		// The same byte array object is expected, because arrays inside lists compare by identity.
		assertEquals(Arrays.asList(Arrays.asList("s1", -103, 5, "denied"), Arrays.asList("s1", 4, 42L, bytes)), events);
	}

	@Test
	public void eventsWithoutACallbackAreDroppedAndLogged() {
		Lib.callback = null;
		Lib.jniMessage("s1", Lib.Callback.SESSION_PING, 0, null);
		Lib.jniBuffer("s1", Lib.Callback.BUFFER_AUDIO, 1L, new byte[1]);
		assertTrue(events.isEmpty());
		// Each dropped event writes one log line, so the two events give two lines.
		assertEquals(2, ShadowLog.getLogsForTag("Lib").size());
	}

	@Test
	public void loopbackSessionDeliversItsEvents() {
		byte[] audio = {1, 2, 3};
		byte[] video = {4, 5};
		// Each setup step returns true on success.
		assertTrue(Lib.create("s2", true, "user", "secret"));
		assertTrue(Lib.connectWOWZ("s2", "localhost", 3, "live/stream"));
		assertTrue(Lib.sessionStart("s2"));
		Lib.sendAudio("s2", 100L, 0, audio);
		Lib.sendVideo("s2", 133L, 1, video);
		Lib.sendData("s2", 150L, "{\"cue\":1}");
		assertEquals(0, Lib.sendPing("s2"));
		assertEquals("", Lib.getStats("s2"));
		Lib.disconnect("s2");
		Lib.destroy("s2");
		// The connect event carries the host as its message, and the data event carries the sent
		// text with param 0; ping and stats add no events.
		assertEquals(Arrays.asList(
				Arrays.asList("s2", Lib.Callback.SESSION_CONNECTED, 0, "localhost"),
				Arrays.asList("s2", Lib.Callback.SESSION_START, 0, null),
				Arrays.asList("s2", Lib.Callback.BUFFER_AUDIO, 100L, audio),
				Arrays.asList("s2", Lib.Callback.BUFFER_VIDEO, 133L, video),
				Arrays.asList("s2", Lib.Callback.SESSION_DATA_EVENT, 0, "{\"cue\":1}"),
				Arrays.asList("s2", Lib.Callback.SESSION_DISCONNECTED, 0, null)), events);
	}
}
