/*
 * Declares an empty type used as a parameter and result of the data and function callbacks.
 */
package com.lanteza.gocoder.sdk.api.data;

public class WOWZDataMap {
}
