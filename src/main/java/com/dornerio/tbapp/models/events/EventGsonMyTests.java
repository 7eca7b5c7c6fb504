/*
 * Wraps MyTests data, and its only constructor marks the event failed with the given message.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.MyTests;

public class EventGsonMyTests extends EventSuccessSimpleGson {
    public MyTests data;

    public EventGsonMyTests(String message) {
        super(false, message);
    }


}
