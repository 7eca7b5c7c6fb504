/*
 * Adds a list of questions and a skip count to the success flag and message kept by
 * EventSuccessSimpleGson.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.Questions;

import java.util.List;

public class EventGsonCytaNoQuestions extends EventSuccessSimpleGson {

    public List<Questions.Question> data;
    public int skip;

    public EventGsonCytaNoQuestions(boolean success, String message) {
        super(success, message);
    }
}
