/*
 * Wraps Tests data, and its only constructor marks the event failed.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.Tests;

public class EventGsonTests extends EventSuccessSimpleGson {
    public Tests data;

    public EventGsonTests(String message) {
        super(false, message);
    }

}
