/*
 * Maps string keys to TestAnswer entries and carries a test id that is set apart from the
 * constructors through setId.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.TestAnswer;

import java.util.HashMap;

public class EventGsonTestAnswersResponse {
    private String test_id;
    public boolean success;
    public String message;
    public HashMap<String, TestAnswer> data;

    public String getId() {
        return test_id;
    }

    public void setId(String id) {
        this.test_id = id;
    }

    public EventGsonTestAnswersResponse(boolean success, HashMap<String, TestAnswer> data, String message) {
        this.success = true;
        this.message = message;
        this.data = data;
    }

    /**
     * In this failure form success is false and data stays null.
     */
    public EventGsonTestAnswersResponse(String message) {
        this.success = false;
        this.message = message;
    }
}
