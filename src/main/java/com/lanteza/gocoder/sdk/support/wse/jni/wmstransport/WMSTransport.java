/*
 * Declares a function listener, called when a function call request or a result is received, each
 * with a data map and ints.
 */
package com.lanteza.gocoder.sdk.support.wse.jni.wmstransport;

import com.lanteza.gocoder.sdk.api.data.WOWZDataMap;

public class WMSTransport {

    public interface FunctionListener {
        void onFunctionCallRequestReceived(String p0, WOWZDataMap p1, int p2, int p3, int p4);

        void onFunctionCallResultReceived(int p0, WOWZDataMap p1, boolean p2, int p3, int p4);
    }
}
