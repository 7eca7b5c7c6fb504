/*
 * Maps string keys to PracticeStat values, alongside the success flag and message set through the
 * inherited constructor.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.PracticeStat;

import java.util.HashMap;

public class EventGsonPracticeStatsResponse extends EventSuccessSimpleGson {
    public HashMap<String, PracticeStat> data;

    public EventGsonPracticeStatsResponse(boolean success, String message) {
        super(success, message);
    }
}
