/*
 * Stands in as the transport's Java function listener, so a managed implementor receives both
 * incoming function-call requests and their results. The static block binds the two native
 * methods, and the constructor activates the managed peer. Each callback then hands its five
 * arguments across in the same order.
 */
package mono.com.wowza.gocoder.sdk.support.wse.jni.wmstransport;

public class WMSTransport_FunctionListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.lanteza.gocoder.sdk.support.wse.jni.wmstransport.WMSTransport.FunctionListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// These signatures must match the native declarations below exactly: String, map, int,
		// int, int for requests, and int, map, boolean, int, int for results.
		__md_methods = 
			"n_onFunctionCallRequestReceived:(Ljava/lang/String;Lcom/lanteza/gocoder/sdk/api/data/WOWZDataMap;III)V:GetOnFunctionCallRequestReceived_Ljava_lang_String_Lcom_lanteza_gocoder_sdk_api_data_WOWZDataMap_IIIHandler:Com.Wowza.Gocoder.Sdk.Support.Wse.Jni.Wmstransport.WMSTransport/IFunctionListenerInvoker, WowzaDroidSDK\n" +
			"n_onFunctionCallResultReceived:(ILcom/lanteza/gocoder/sdk/api/data/WOWZDataMap;ZII)V:GetOnFunctionCallResultReceived_ILcom_lanteza_gocoder_sdk_api_data_WOWZDataMap_ZIIHandler:Com.Wowza.Gocoder.Sdk.Support.Wse.Jni.Wmstransport.WMSTransport/IFunctionListenerInvoker, WowzaDroidSDK\n" +
			"";
		mono.android.Runtime.register ("Com.Wowza.Gocoder.Sdk.Support.Wse.Jni.Wmstransport.WMSTransport+IFunctionListenerImplementor, WowzaDroidSDK", WMSTransport_FunctionListenerImplementor.class, __md_methods);
	}


	public WMSTransport_FunctionListenerImplementor ()
	{
		super ();
		if (getClass () == WMSTransport_FunctionListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Wowza.Gocoder.Sdk.Support.Wse.Jni.Wmstransport.WMSTransport+IFunctionListenerImplementor, WowzaDroidSDK", "", this, new java.lang.Object[] {  });
	}

	/**
	 * No checks happen here; a null name or map reaches the managed handler just as it arrived.
	 */
	public void onFunctionCallRequestReceived (java.lang.String p0, com.lanteza.gocoder.sdk.api.data.WOWZDataMap p1, int p2, int p3, int p4)
	{
		n_onFunctionCallRequestReceived (p0, p1, p2, p3, p4);
	}

	private native void n_onFunctionCallRequestReceived (java.lang.String p0, com.lanteza.gocoder.sdk.api.data.WOWZDataMap p1, int p2, int p3, int p4);

	/**
	 * Argument order differs from the request callback, with an int first and the boolean third.
	 * Since ints still type-check, moving positions here would misroute values without a compile
	 * error.
	 */
	public void onFunctionCallResultReceived (int p0, com.lanteza.gocoder.sdk.api.data.WOWZDataMap p1, boolean p2, int p3, int p4)
	{
		n_onFunctionCallResultReceived (p0, p1, p2, p3, p4);
	}

	private native void n_onFunctionCallResultReceived (int p0, com.lanteza.gocoder.sdk.api.data.WOWZDataMap p1, boolean p2, int p3, int p4);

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
