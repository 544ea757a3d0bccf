/*
 * Declares the audio sample listener callbacks: a query for whether it is enabled, setup with a
 * media config, each recorded buffer with its size and timestamp, pause changes, and release.
 */
package com.lanteza.gocoder.sdk.api.devices;

import com.lanteza.gocoder.sdk.api.configuration.WOWZMediaConfig;

public class WOWZAudioDevice {

    public interface AudioSampleListener {
        boolean isWZAudioSampleListenerEnabled();

        void onWZAudioPaused(boolean paused);

        void onWZAudioSampleListenerRelease();

        void onWZAudioSampleListenerSetup(WOWZMediaConfig config);

        void onWZAudioSampleRecorded(byte[] buffer, int size, long timestamp);
    }
}
