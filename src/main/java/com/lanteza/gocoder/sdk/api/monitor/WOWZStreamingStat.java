/*
 * Declares an empty type passed to both adaptive rate change callbacks.
 */
package com.lanteza.gocoder.sdk.api.monitor;

public class WOWZStreamingStat {
}
