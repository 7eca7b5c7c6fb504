/*
 * Event carrying the current exam as a string, set at construction.
 */
package com.dornerio.tbapp.models.events;

public class EventExamChange {
    public String currentExam;

    public EventExamChange(String currentExam) {
        this.currentExam = currentExam;
    }
}
