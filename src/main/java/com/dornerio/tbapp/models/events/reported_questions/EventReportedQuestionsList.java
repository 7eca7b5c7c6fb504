/*
 * Holds a success flag and a nested holder with an integer count and a list of string ids.
 */
package com.dornerio.tbapp.models.events.reported_questions;

import java.util.ArrayList;

public class EventReportedQuestionsList {
    public boolean success;
    public DataHolder data;

    public class DataHolder {
        public int count;
        public ArrayList<String> qids;
    }
}
