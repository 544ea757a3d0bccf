/*
 * Declares a listener with two packet threshold callbacks, each given an int state.
 */
package com.lanteza.gocoder.sdk.api.player;

public class WOWZPlayerView {

    public interface PacketThresholdChangeListener {
        void packetsAboveMinimumThreshold(int state);

        void packetsBelowMinimumThreshold(int state);
    }
}
