package com.dornerio.tbapp.models.norraRio;

/**
 * A heading row in the saved questions list: a date, or (when isDate is false) a string
 * resource id given as text.
 */
public class SavedSubjectQuestionDate {
    private final String date;
    private final boolean isDate;

    public SavedSubjectQuestionDate(String date) {
        this(date, true);
    }

    public SavedSubjectQuestionDate(String date, boolean isDate) {
        this.date = date;
        this.isDate = isDate;
    }

    public String getDate() {
        return date;
    }

    public boolean isDate() {
        return isDate;
    }
}
