/*
 * Keeps each activation and each call as a list of its parts, with the args array turned into a
 * list so that assertEquals compares elements rather than array identity. install makes a new peer
 * the global Runtime.peer. Tests that call install from an instance field therefore get a fresh
 * peer for each test method.
 */
package lanbelix.droid.controlrenderers;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mono.android.Runtime;

/** Plays the managed side in tests: records activations and forwarded calls, answers from answers. */
public final class RecordingPeer implements Runtime.Peer {
	public final List<List<Object>> activations = new ArrayList<>();
	public final List<List<Object>> calls = new ArrayList<>();
	public final Map<String, Object> answers = new HashMap<>();

	public static RecordingPeer install() {
		RecordingPeer peer = new RecordingPeer();
		Runtime.peer = peer;
		return peer;
	}

	@Override
	public void activate(String typeName, String signature, Object instance, Object[] args) {
		// An array element such as a byte[] still compares by identity inside these lists, so
		// tests must expect the very array they passed in.
		activations.add(Arrays.asList(typeName, signature, instance, Arrays.asList(args)));
	}

	@Override
	public Object invoke(Object instance, String method, Object[] args) {
		calls.add(Arrays.asList(instance, method, Arrays.asList(args)));
		// With no answer for the method the result is null, which reaches boolean callers as
		// false.
		return answers.get(method);
	}

	public void assertActivated(String typeName, String signature, Object instance, Object... args) {
		// Only the most recent activation is compared, so call this right after the constructor
		// under test; with none recorded, get throws IndexOutOfBoundsException.
		assertEquals(Arrays.asList(typeName, signature, instance, Arrays.asList(args)), activations.get(activations.size() - 1));
	}

	public void assertCalled(Object instance, String method, Object... args) {
		// Likewise checks only the most recent call.
		assertEquals(Arrays.asList(instance, method, Arrays.asList(args)), calls.get(calls.size() - 1));
	}
}
