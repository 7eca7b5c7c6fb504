package com.dornerio.tbapp.models.events;

/**
 * Posted to ask for the language selection to be shown.
 */
public class EventSelectLanguage {
    public boolean success;

    public EventSelectLanguage(boolean success) {
        this.success = success;
    }
}
