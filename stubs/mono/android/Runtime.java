// Stand-in for the managed (Mono) runtime's Runtime. register binds each n_ native of a Java peer,
// through the JNI library stubs/monoruntime.c, to a trampoline that calls dispatch; dispatch hands
// the call to the peer object that the host side sets, which plays the managed peer.
package mono.android;

public final class Runtime {
	/** The host's side of the managed peers. */
	public interface Peer {
		void activate (String typeName, String signature, Object instance, Object[] args);

		/** Answers a forwarded n_ call; the answer is the native's result (boxed for Z and I). */
		Object invoke (Object instance, String method, Object[] args);
	}

	/** With none set, activation does nothing and every call returns its type's default. */
	public static volatile Peer peer;

	static {
		System.loadLibrary ("monoruntime");
	}

	private Runtime () {
	}

	/** Each entry of methods reads n_name:(signature)R:handler[:invoker, assembly]. */
	public static void register (String managedType, Class<?> type, String methods)
	{
		for (String entry : methods.split ("\n")) {
			if (entry.isEmpty ())
				continue;
			String[] parts = entry.split (":");
			bind (type, parts [0], parts [1], parts [1].replaceAll ("\\[*L[^;]*;|\\[+[ZBCSIJFD]", "L"));
		}
	}

	/** Registers the native name with signature on type, to the trampoline of the given shape. */
	private static native void bind (Class<?> type, String name, String signature, String shape);

	/** Called by every trampoline: the frame below this one is the n_ method that was called. */
	static Object dispatch (Object instance, Object[] args)
	{
		Peer p = peer;
		if (p == null)
			return null;
		String method = StackWalker.getInstance ().walk (s -> s.skip (1).findFirst ()).get ().getMethodName ();
		return p.invoke (instance, method, args);
	}
}
