/*
 * Bridges two adaptive-streaming callbacks from Java into managed Mono code. Loading the class
 * registers the native method table with the Mono runtime, and the constructor activates the
 * matching managed peer. Each public callback passes its stream statistic and integer argument
 * straight to a native method and returns that method's integer result. The reference list holds
 * Java objects for the peer until it is cleared.
 */
package mono.com.wowza.gocoder.sdk.api.broadcast;

public class WOWZBroadcastAPI_AdaptiveChangeListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.lanteza.gocoder.sdk.api.broadcast.WOWZBroadcastAPI.AdaptiveChangeListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry pairs a native method name and its JNI signature with the
		// managed handler and invoker type that implement it; the trailing empty string only
		// closes the concatenation.
		__md_methods = 
			"n_adaptiveBitRateChange:(Lcom/lanteza/gocoder/sdk/api/monitor/WOWZStreamingStat;I)I:GetAdaptiveBitRateChange_Lcom_lanteza_gocoder_sdk_api_monitor_WOWZStreamingStat_IHandler:Com.Wowza.Gocoder.Sdk.Api.Broadcast.WOWZBroadcastAPI/IAdaptiveChangeListenerInvoker, WowzaDroidSDK\n" +
			"n_adaptiveFrameRateChange:(Lcom/lanteza/gocoder/sdk/api/monitor/WOWZStreamingStat;I)I:GetAdaptiveFrameRateChange_Lcom_lanteza_gocoder_sdk_api_monitor_WOWZStreamingStat_IHandler:Com.Wowza.Gocoder.Sdk.Api.Broadcast.WOWZBroadcastAPI/IAdaptiveChangeListenerInvoker, WowzaDroidSDK\n" +
			"";
		mono.android.Runtime.register ("Com.Wowza.Gocoder.Sdk.Api.Broadcast.WOWZBroadcastAPI+IAdaptiveChangeListenerImplementor, WowzaDroidSDK", WOWZBroadcastAPI_AdaptiveChangeListenerImplementor.class, __md_methods);
	}


	public WOWZBroadcastAPI_AdaptiveChangeListenerImplementor ()
	{
		super ();
		// Only an instance of exactly this class activates its managed peer here; instances of a
		// subclass skip this call.
		if (getClass () == WOWZBroadcastAPI_AdaptiveChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Wowza.Gocoder.Sdk.Api.Broadcast.WOWZBroadcastAPI+IAdaptiveChangeListenerImplementor, WowzaDroidSDK", "", this, new java.lang.Object[] {  });
	}


	public int adaptiveBitRateChange (com.lanteza.gocoder.sdk.api.monitor.WOWZStreamingStat p0, int p1)
	{
		return n_adaptiveBitRateChange (p0, p1);
	}

	private native int n_adaptiveBitRateChange (com.lanteza.gocoder.sdk.api.monitor.WOWZStreamingStat p0, int p1);


	public int adaptiveFrameRateChange (com.lanteza.gocoder.sdk.api.monitor.WOWZStreamingStat p0, int p1)
	{
		return n_adaptiveFrameRateChange (p0, p1);
	}

	private native int n_adaptiveFrameRateChange (com.lanteza.gocoder.sdk.api.monitor.WOWZStreamingStat p0, int p1);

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
