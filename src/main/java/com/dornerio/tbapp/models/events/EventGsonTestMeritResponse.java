/*
 * Lists TestMeritStudent entries with a success flag and a message.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.TestMeritStudent;

public class EventGsonTestMeritResponse {
    public boolean success;
    public String message;
    public TestMeritStudent[] data;
}
