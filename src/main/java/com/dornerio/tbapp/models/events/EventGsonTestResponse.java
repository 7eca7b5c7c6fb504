/*
 * Wraps a TestToTake payload with a success flag, a message and a test id assigned separately via
 * setId.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.TestToTake;

public class EventGsonTestResponse {
    private String test_id;
    public boolean success;
    public String message;
    public TestToTake data;
    private String userLang;


    public String getId() {
        return test_id;
    }

    public void setId(String id) {
        this.test_id = id;
    }


    public EventGsonTestResponse(boolean success, TestToTake data, String message) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    /**
     * In this failure form success is false, data is null and the id stays unset until setId is
     * called.
     */
    public EventGsonTestResponse(String message) {
        this.success = false;
        this.message = message;
    }
}
