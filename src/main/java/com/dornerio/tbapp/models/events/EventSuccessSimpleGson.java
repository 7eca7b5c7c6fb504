package com.dornerio.tbapp.models.events;

/**
 * The plain reply of a request: whether it worked and the server's message. Replies that carry
 * data extend it.
 */
public class EventSuccessSimpleGson {
    public boolean success;
    public String message;

    public EventSuccessSimpleGson() {
    }

    public EventSuccessSimpleGson(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
