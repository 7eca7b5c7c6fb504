package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.MireLin;

import java.util.ArrayList;

/**
 * A page of the questions the student reported: their ids and the questions themselves.
 */
public class EventReportedQuestions {
    public boolean success;
    public String message;
    public DataHolder data;

    public static class DataHolder {
        public ArrayList<String> qids;
        public ArrayList<MireLin> questions;
    }

    /** The reported questions, or null when the reply has no data. */
    public ArrayList<MireLin> getReportedQuestions() {
        return data == null ? null : data.questions;
    }
}
