/*
 * Sends error and verbose messages, with their tag, straight to Android's Log.e and Log.v.
 */
package com.lanteza.gocoder.sdk.api.logging;

import android.util.Log;

public class WOWZLog {

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }
}
