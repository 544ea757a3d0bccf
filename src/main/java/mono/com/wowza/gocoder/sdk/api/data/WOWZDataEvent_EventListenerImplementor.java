/*
 * Bridges the data-event callback from Java into managed Mono code. Loading the class registers
 * one native method with the Mono runtime, and construction activates the managed peer.
 * onWZDataEvent passes the event name and data map to the native method and returns whatever map
 * it yields.
 */
package mono.com.wowza.gocoder.sdk.api.data;

public class WOWZDataEvent_EventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.lanteza.gocoder.sdk.api.data.WOWZDataEvent.EventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onWZDataEvent:(Ljava/lang/String;Lcom/lanteza/gocoder/sdk/api/data/WOWZDataMap;)Lcom/lanteza/gocoder/sdk/api/data/WOWZDataMap;:GetOnWZDataEvent_Ljava_lang_String_Lcom_lanteza_gocoder_sdk_api_data_WOWZDataMap_Handler:Com.Wowza.Gocoder.Sdk.Api.Data.WOWZDataEvent/IEventListenerInvoker, WowzaDroidSDK\n" +
			"";
		mono.android.Runtime.register ("Com.Wowza.Gocoder.Sdk.Api.Data.WOWZDataEvent+IEventListenerImplementor, WowzaDroidSDK", WOWZDataEvent_EventListenerImplementor.class, __md_methods);
	}


	public WOWZDataEvent_EventListenerImplementor ()
	{
		super ();
		// Activation runs only when the runtime class is exactly this one, so subclass instances
		// skip it.
		if (getClass () == WOWZDataEvent_EventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Wowza.Gocoder.Sdk.Api.Data.WOWZDataEvent+IEventListenerImplementor, WowzaDroidSDK", "", this, new java.lang.Object[] {  });
	}


	public com.lanteza.gocoder.sdk.api.data.WOWZDataMap onWZDataEvent (java.lang.String p0, com.lanteza.gocoder.sdk.api.data.WOWZDataMap p1)
	{
		return n_onWZDataEvent (p0, p1);
	}

	private native com.lanteza.gocoder.sdk.api.data.WOWZDataMap n_onWZDataEvent (java.lang.String p0, com.lanteza.gocoder.sdk.api.data.WOWZDataMap p1);

	private java.util.ArrayList refList;
	/**
	 * Holds Java references on behalf of the managed peer. The list is created on first use, and
	 * clearing empties it without discarding it, so later adds reuse the same list.
	 */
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
