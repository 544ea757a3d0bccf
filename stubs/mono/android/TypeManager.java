// Stand-in for the managed (Mono) runtime's TypeManager: tells the host's peer object that a Java
// peer was created, so that the host can activate its managed counterpart.
package mono.android;

public final class TypeManager {
	private TypeManager () {
	}

	public static void Activate (String typeName, String signature, Object instance, Object[] args)
	{
		Runtime.Peer peer = Runtime.peer;
		if (peer != null)
			peer.activate (typeName, signature, instance, args);
	}
}
