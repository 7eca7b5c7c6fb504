/*
 * Wraps TestState data with success, a message and a test id that only setId assigns.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.TestState;

public class EventGsonTestStateResponse {
    private String test_id;
    public boolean success;
    public String message;
    public TestState data;

    public String getId() {
        return test_id;
    }

    public void setId(String id) {
        this.test_id = id;
    }

    /**
     * Copies all three arguments as given, while the message-only constructor below forces success
     * to false.
     */
    public EventGsonTestStateResponse(boolean success, String message, TestState data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public EventGsonTestStateResponse(String message) {
        this.success = false;
        this.message = message;
    }
}
