/*
 * Wraps an array of Test, and its only constructor marks the event failed.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.Test;

public class EventGsonTestsResponse extends EventSuccessSimpleGson {
    public Test[] data;

    public EventGsonTestsResponse(String message) {
        super(false, message);
    }
}
