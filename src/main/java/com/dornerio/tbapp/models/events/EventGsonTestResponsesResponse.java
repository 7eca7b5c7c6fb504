/*
 * Maps string keys to TestResponse entries and carries a test id that is set apart from
 * construction via setId.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.TestResponse;

import java.util.HashMap;

public class EventGsonTestResponsesResponse {
    private String test_id;
    public boolean success;
    public String message;
    public HashMap<String, TestResponse> data;

    public String getId() {
        return test_id;
    }

    public void setId(String id) {
        this.test_id = id;
    }

    public EventGsonTestResponsesResponse(boolean success, String message, HashMap<String, TestResponse> data) {
        this.success = true;
        this.message = message;
        this.data = data;
    }

    /**
     * In this failure form success is false and data is left null.
     */
    public EventGsonTestResponsesResponse(String message) {
        this.success = false;
        this.message = message;
    }
}
