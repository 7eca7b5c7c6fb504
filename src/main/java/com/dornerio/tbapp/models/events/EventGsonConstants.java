/*
 * Holds a success flag and ConstantsData, with a lazily created shared instance reachable through
 * getInstance next to the ordinary constructors.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.ConstantsData;

public class EventGsonConstants {

    public static EventGsonConstants eventGsonConstantsInstance;
    public ConstantsData data;
    public boolean success;

    public EventGsonConstants(boolean success, ConstantsData data) {
        this.success = success;
        this.data = data;
    }

    /**
     * Creates an empty instance on the first call and returns that same object afterwards, so its
     * data stays null and success false until a setter runs.
     */
    public static EventGsonConstants getInstance() {
        if (eventGsonConstantsInstance == null) {
            eventGsonConstantsInstance = new EventGsonConstants();
        }
        return eventGsonConstantsInstance;
    }

    public EventGsonConstants() {
    }

    public ConstantsData getData() {
        return data;
    }

    public void setData(ConstantsData data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
