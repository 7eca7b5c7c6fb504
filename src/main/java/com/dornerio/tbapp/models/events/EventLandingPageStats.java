/*
 * Holds students and responses values as strings, and the DataHolder constructor takes students
 * first, then responses.
 */
package com.dornerio.tbapp.models.events;

public class EventLandingPageStats {

    public DataHolder data;
    public boolean success;

    public class DataHolder {
        public String responses;
        public String students;

        public DataHolder(String students, String responses) {
            this.students = students;
            this.responses = responses;
        }
    }
}
