package com.dornerio.tbapp.models.events;

/**
 * The plain reply of a request that returns no data: whether it worked and the server's message.
 */
public class EventSuccessSimpleGson {
    public boolean success;
    public String message;
    public String curTime;
}
