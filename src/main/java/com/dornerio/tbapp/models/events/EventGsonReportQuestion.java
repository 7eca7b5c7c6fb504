/*
 * Carries a string data field, and the constructor always marks the event failed.
 */
package com.dornerio.tbapp.models.events;

public class EventGsonReportQuestion extends EventSuccessSimpleGson {
    public String data;

    public EventGsonReportQuestion(String message) {
        super(false,message);
    }
}
