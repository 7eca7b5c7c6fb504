/*
 * Chapter response that passes success and message to EventSuccessSimpleGson; data stays null
 * until assigned.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.Chapter;

public class EventGsonChaptersResponse extends EventSuccessSimpleGson {
    public Chapter[] data;

    public EventGsonChaptersResponse(boolean success, String message) {
        super(success, message);
    }
}
