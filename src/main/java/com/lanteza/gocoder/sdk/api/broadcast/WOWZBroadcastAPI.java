/*
 * Declares a callback interface that is given a streaming stat and a proposed bit rate or frame
 * rate, and returns an int for each.
 */
package com.lanteza.gocoder.sdk.api.broadcast;

import com.lanteza.gocoder.sdk.api.monitor.WOWZStreamingStat;

public class WOWZBroadcastAPI {

    public interface AdaptiveChangeListener {
        int adaptiveBitRateChange(WOWZStreamingStat broadcastStats, int newBitRate);

        int adaptiveFrameRateChange(WOWZStreamingStat broadcastStats, int newFrameRate);
    }
}
