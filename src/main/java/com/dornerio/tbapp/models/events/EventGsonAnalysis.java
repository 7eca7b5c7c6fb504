package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.LevelAnalysis;

/**
 * Holds a success flag, an array of LevelAnalysis results and a message, all set at construction.
 */
public class EventGsonAnalysis {
    public LevelAnalysis[] data;
    public String message;
    public boolean success;

    public EventGsonAnalysis(boolean success, LevelAnalysis[] data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }
}
