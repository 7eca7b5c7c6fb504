/*
 * Holds a success flag, an array of Chapter entries and a message, all set at construction.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.Chapter;

public class EventGsonChapters {
    public Chapter[] data;
    public String message;
    public boolean success;

    public EventGsonChapters(boolean success, Chapter[] data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }
}
