/*
 * Declares an empty type that the audio sample listener receives at setup.
 */
package com.lanteza.gocoder.sdk.api.configuration;

public class WOWZMediaConfig {
}
