/*
 * Event carrying one exam id, set at construction.
 */
package com.dornerio.tbapp.models.events;

public class EventExamMetaClicked {
    public String examId;

    public EventExamMetaClicked(String examId) {
        this.examId = examId;
    }
}
