/*
 * Pairs a title string with a langInfo string; both stay null until their setters run.
 */
package com.dornerio.tbapp.models.course.overview;

public class CourseOverviewSelfPacedTitle {

    String langInfo;
    String title;

    public String getLangInfo() {
        return langInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setLangInfo(String langInfo) {
        this.langInfo = langInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
