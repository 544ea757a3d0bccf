/*
 * Checks under Robolectric that MP4Recorder, MP4Recorder1, AudioFrameListener and the two handler
 * types report activation when built, with their managed type name, a signature string and the
 * constructor arguments. It also checks that each callback is forwarded to the peer as the n_ call
 * of the same name with the same arguments, and that boolean queries return the peer's answer. A
 * fresh RecordingPeer is installed for each test. Boolean queries therefore return false until an
 * answer is put for their n_ name.
 */
package lanbelix.droid.controlrenderers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import com.lanteza.gocoder.sdk.api.android.opengl.WOWZGLES;
import com.lanteza.gocoder.sdk.api.configuration.WOWZMediaConfig;
import com.lanteza.gocoder.sdk.api.geometry.WOWZSize;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RenderersTest {
	/**
	 * The signatures build up: each adds one managed parameter type after a colon, one for each
	 * argument of the one-, two- and three-argument constructors.
	 */
	private static final String CONTEXT = "Android.Content.Context, Mono.Android";
	private static final String ATTRS = CONTEXT + ":Android.Util.IAttributeSet, Mono.Android";
	private static final String STYLE = ATTRS + ":System.Int32, mscorlib";
	/**
	 * Both MP4Recorder's and the video handler's activations name this managed type family, not
	 * one spelled like the Java class.
	 */
	private static final String RENDERER = "LanbeLix.Droid.ControlRenderers.MediaRenderer, LanbeLix.Droid";

	/**
	 * JUnit builds a new instance for each test method, so this initialiser gives every test empty
	 * lists and no answers.
	 */
	private final RecordingPeer peer = RecordingPeer.install();
	/**
	 * Kept in a field so the same array object is both forwarded and expected; an equal but
	 * separate array would not match inside the recorded lists.
	 */
	private final byte[] samples = {1, 2, 3, 4};
	private final WOWZGLES.EglEnv egl = new WOWZGLES.EglEnv();
	private final WOWZSize size = new WOWZSize();
	private Context context;
	private AttributeSet attrs;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		attrs = Robolectric.buildAttributeSet().build();
	}

	@Test
	public void mp4RecorderActivatesMediaRendererAndForwardsAudioAndFrames() {
		MP4Recorder recorder = new MP4Recorder(context);
		// The recorder itself is the activated instance, and the context is its one argument.
		peer.assertActivated(RENDERER, CONTEXT, recorder, context);
		recorder.onWZAudioSampleRecorded(samples, 4, 1234L);
		peer.assertCalled(recorder, "n_onWZAudioSampleRecorded", samples, 4, 1234L);
		// No answer has been put yet, so the query returns false.
		assertFalse(recorder.isWZAudioSampleListenerEnabled());
		peer.answers.put("n_isWZAudioSampleListenerEnabled", true);
		assertTrue(recorder.isWZAudioSampleListenerEnabled());
		peer.answers.put("n_isWZVideoFrameRendererActive", true);
		assertTrue(recorder.isWZVideoFrameRendererActive());
		recorder.onWZVideoFrameRendererInit(egl);
		peer.assertCalled(recorder, "n_onWZVideoFrameRendererInit", egl);
		// The rotation 90 is recorded as a boxed Integer, which equals the 90 in the expected
		// list.
		recorder.onWZVideoFrameRendererDraw(egl, size, 90);
		peer.assertCalled(recorder, "n_onWZVideoFrameRendererDraw", egl, size, 90);
		recorder.onWZVideoFrameRendererRelease(egl);
		peer.assertCalled(recorder, "n_onWZVideoFrameRendererRelease", egl);

		MP4Recorder styled = new MP4Recorder(context, attrs, 0);
		// The style 0 is forwarded as Integer 0 under the three-part signature.
		peer.assertActivated(RENDERER, STYLE, styled, context, attrs, 0);
		// The count is unchanged after an anonymous subclass is built, so constructing a subclass
		// does not report an activation.
		int activations = peer.activations.size();
		new MP4Recorder(context, attrs) {};
		assertEquals("a subclass activates its own type", activations, peer.activations.size());
	}

	@Test
	public void mp4Recorder1ForwardsAudioAndFramesWithTimecode() {
		MP4Recorder1 recorder = new MP4Recorder1(context, attrs);
		// MP4Recorder1 has its own managed type; the two-argument constructor gives the ATTRS
		// signature.
		peer.assertActivated("LanbeLix.Droid.ControlRenderers.MediaRenderer1, LanbeLix.Droid", ATTRS, recorder, context, attrs);
		WOWZMediaConfig config = new WOWZMediaConfig();
		recorder.onWZAudioSampleListenerSetup(config);
		peer.assertCalled(recorder, "n_onWZAudioSampleListenerSetup", config);
		// The size 2 is forwarded as given even though the array holds four bytes; the peer still
		// receives the whole array.
		recorder.onWZAudioSampleRecorded(samples, 2, 77L);
		peer.assertCalled(recorder, "n_onWZAudioSampleRecorded", samples, 2, 77L);
		recorder.onWZAudioPaused(true);
		peer.assertCalled(recorder, "n_onWZAudioPaused", true);
		recorder.onWZAudioSampleListenerRelease();
		// A call with no arguments is recorded with an empty argument list.
		peer.assertCalled(recorder, "n_onWZAudioSampleListenerRelease");
		peer.answers.put("n_isWZVideoFrameListenerActive", true);
		assertTrue(recorder.isWZVideoFrameListenerActive());
		recorder.onWZVideoFrameListenerInit(egl);
		peer.assertCalled(recorder, "n_onWZVideoFrameListenerInit", egl);
		// A timecode above the int range must arrive as the same long value.
		recorder.onWZVideoFrameListenerFrameAvailable(egl, size, 270, 5_000_000_000L);
		peer.assertCalled(recorder, "n_onWZVideoFrameListenerFrameAvailable", egl, size, 270, 5_000_000_000L);
		recorder.onWZVideoFrameListenerRelease(egl);
		peer.assertCalled(recorder, "n_onWZVideoFrameListenerRelease", egl);
	}

	@Test
	public void audioFrameListenerForwardsMeasureDrawAndAudio() {
		// The style value 5 is checked as the third activation argument.
		AudioFrameListener listener = new AudioFrameListener(context, attrs, 5);
		String type = "LanbeLix.Droid.ControlRenderers.AudioFrameListener, LanbeLix.Droid";
		peer.assertActivated(type, STYLE, listener, context, attrs, 5);
		AudioFrameListener plain = new AudioFrameListener(context);
		// The one-argument constructor gives the CONTEXT signature for the same managed type.
		peer.assertActivated(type, CONTEXT, plain, context);
		listener.onMeasure(640, 480);
		// Both measure ints are forwarded unchanged.
		peer.assertCalled(listener, "n_onMeasure", 640, 480);
		Canvas canvas = new Canvas();
		listener.draw(canvas);
		peer.assertCalled(listener, "n_draw", canvas);
		assertFalse(listener.isWZAudioSampleListenerEnabled());
		peer.answers.put("n_isWZAudioSampleListenerEnabled", true);
		assertTrue(listener.isWZAudioSampleListenerEnabled());
		// A negative timestamp is forwarded unchanged.
		listener.onWZAudioSampleRecorded(samples, 4, -1L);
		peer.assertCalled(listener, "n_onWZAudioSampleRecorded", samples, 4, -1L);
		listener.onWZAudioPaused(false);
		peer.assertCalled(listener, "n_onWZAudioPaused", false);
	}

	@Test
	public void updateHandlerDeliversMessagesOnItsLooper() {
		AudioFrameListener listener = new AudioFrameListener(context);
		// A handler built from a listener takes the listener's managed type as its signature and
		// the listener as its argument.
		AudioFrameListener_UpdateHandler handler = new AudioFrameListener_UpdateHandler(listener);
		peer.assertActivated("LanbeLix.Droid.ControlRenderers.AudioFrameListener+UpdateHandler, LanbeLix.Droid",
				"LanbeLix.Droid.ControlRenderers.AudioFrameListener, LanbeLix.Droid", handler, listener);
		assertDeliveredWhenLooperRuns(handler);
	}

	@Test
	public void videoHandlerDeliversMessagesOnItsLooper() {
		// A handler built from a looper takes the Looper's managed type as its signature and the
		// looper as its argument.
		MP4Recorder_VideoHandler handler = new MP4Recorder_VideoHandler(Looper.getMainLooper());
		peer.assertActivated("LanbeLix.Droid.ControlRenderers.MediaRenderer+VideoHandler, LanbeLix.Droid",
				"Android.OS.Looper, Mono.Android", handler, Looper.getMainLooper());
		assertDeliveredWhenLooperRuns(handler);
	}

	private void assertDeliveredWhenLooperRuns(Handler handler) {
		// obtainMessage sets what to 7 and targets this handler.
		Message message = handler.obtainMessage(7);
		handler.sendMessage(message);
		// Construction records only activations, and the paused main looper has not yet run the
		// sent message, so no call has been recorded.
		assertTrue(peer.calls.isEmpty());
		// idle runs the queued message on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		// The handler forwards the exact Message object it was given.
		peer.assertCalled(handler, "n_handleMessage", message);
	}
}
