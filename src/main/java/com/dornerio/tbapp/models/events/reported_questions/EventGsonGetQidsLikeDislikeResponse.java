/*
 * Extends the superclass's success flag and message with a public map from string keys to
 * integers, which the constructor leaves null until assigned.
 */
package com.dornerio.tbapp.models.events.reported_questions;

import com.dornerio.tbapp.models.events.EventSuccessSimpleGson;

import java.util.HashMap;

public class EventGsonGetQidsLikeDislikeResponse extends EventSuccessSimpleGson {
    public HashMap<String,Integer> data;

    public EventGsonGetQidsLikeDislikeResponse(boolean success, String message) {
        super(success, message);
    }
}
