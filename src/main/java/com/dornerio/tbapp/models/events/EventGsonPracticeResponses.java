/*
 * Carries a list of question responses and a map from string keys to integers under DataHolder,
 * plus the inherited success flag and message.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.QuestionResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class EventGsonPracticeResponses extends EventSuccessSimpleGson {

    public DataHolder data;

    public EventGsonPracticeResponses(boolean success, String message) {
        super(success, message);
    }

    public class DataHolder {

        public ArrayList<QuestionResponse> responses;
        public HashMap<String, Integer> allQids;
    }
}
