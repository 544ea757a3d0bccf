/*
 * Declares an empty type, passed as the frame size to the render and frame callbacks.
 */
package com.lanteza.gocoder.sdk.api.geometry;

public class WOWZSize {
}
