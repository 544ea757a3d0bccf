/*
 * Lets a managed object receive the player view's packet-threshold notifications by standing in as
 * the Java listener. The static block binds the two native methods, the constructor activates the
 * managed implementor, and each callback forwards its int argument unchanged.
 */
package mono.com.wowza.gocoder.sdk.api.player;

public class WOWZPlayerView_PacketThresholdChangeListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.lanteza.gocoder.sdk.api.player.WOWZPlayerView.PacketThresholdChangeListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_packetsAboveMinimumThreshold:(I)V:GetPacketsAboveMinimumThreshold_IHandler:Com.Wowza.Gocoder.Sdk.Api.Player.WOWZPlayerView/IPacketThresholdChangeListenerInvoker, WowzaDroidSDK\n" +
			"n_packetsBelowMinimumThreshold:(I)V:GetPacketsBelowMinimumThreshold_IHandler:Com.Wowza.Gocoder.Sdk.Api.Player.WOWZPlayerView/IPacketThresholdChangeListenerInvoker, WowzaDroidSDK\n" +
			"";
		// Registers under the implementor type's name in its own assembly, so instances of this
		// class map to that managed type.
		mono.android.Runtime.register ("Com.Wowza.Gocoder.Sdk.Api.Player.WOWZPlayerView+IPacketThresholdChangeListenerImplementor, WowzaDroidSDK", WOWZPlayerView_PacketThresholdChangeListenerImplementor.class, __md_methods);
	}


	public WOWZPlayerView_PacketThresholdChangeListenerImplementor ()
	{
		super ();
		if (getClass () == WOWZPlayerView_PacketThresholdChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Wowza.Gocoder.Sdk.Api.Player.WOWZPlayerView+IPacketThresholdChangeListenerImplementor, WowzaDroidSDK", "", this, new java.lang.Object[] {  });
	}

	public void packetsAboveMinimumThreshold (int state)
	{
		n_packetsAboveMinimumThreshold (state);
	}

	private native void n_packetsAboveMinimumThreshold (int state);

	/**
	 * Mirrors the above-threshold callback; which of the two is called is the only thing telling
	 * the events apart here, and state passes through as is.
	 */
	public void packetsBelowMinimumThreshold (int state)
	{
		n_packetsBelowMinimumThreshold (state);
	}

	private native void n_packetsBelowMinimumThreshold (int state);

	/**
	 * Each added object stays strongly reachable from this peer until the references are cleared.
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
