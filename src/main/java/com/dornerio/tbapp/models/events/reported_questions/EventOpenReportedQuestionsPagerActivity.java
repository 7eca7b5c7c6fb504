/*
 * Bundles a title, a flag saying whether the pager should update, and an integer start position
 * into one event; the constructor stores all three as given, with no checks, and the fields stay
 * public and mutable.
 */
package com.dornerio.tbapp.models.events.reported_questions;

public class EventOpenReportedQuestionsPagerActivity {
    public String activityTitle;
    public boolean shouldUpdatePager;
    public int openPos;

    public EventOpenReportedQuestionsPagerActivity(String activityTitle, boolean shouldUpdatePager, int openPos) {
        this.activityTitle = activityTitle;
        this.shouldUpdatePager = shouldUpdatePager;
        this.openPos = openPos;
    }
}
