/*
 * Pairs a Questions payload with a skip count and the inherited success flag and message.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.Questions;

public class EventGsonQuestions extends EventSuccessSimpleGson {
    public int skip;
    public Questions data;

    public EventGsonQuestions(boolean success, String message) {
        super(success,message);
    }
}
