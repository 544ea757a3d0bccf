/*
 * Declares an event listener that takes an event name and a data map and returns a map.
 */
package com.lanteza.gocoder.sdk.api.data;

public class WOWZDataEvent {

    public interface EventListener {
        WOWZDataMap onWZDataEvent(String eventName, WOWZDataMap eventParams);
    }
}
