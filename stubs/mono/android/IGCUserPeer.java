// Stand-in for the managed (Mono) runtime's IGCUserPeer: the references a Java peer keeps for the
// runtime's GC bridge.
package mono.android;

public interface IGCUserPeer {
	void monodroidAddReference (Object obj);
	void monodroidClearReferences ();
}
