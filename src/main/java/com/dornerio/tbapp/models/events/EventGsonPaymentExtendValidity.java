package com.dornerio.tbapp.models.events;

/**
 * Reply to extending a purchase's validity.
 */
public class EventGsonPaymentExtendValidity {
    public boolean success;
    public String message;
}
