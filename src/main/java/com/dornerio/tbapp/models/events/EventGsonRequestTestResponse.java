/*
 * Plain holder of a message, a data string and a success flag.
 */
package com.dornerio.tbapp.models.events;

public class EventGsonRequestTestResponse {
    public String message;
    public String data;
    public boolean success;

}
