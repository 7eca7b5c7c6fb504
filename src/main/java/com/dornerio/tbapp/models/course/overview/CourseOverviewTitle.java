/*
 * Holds a title, a live-class-tag flag, a start info string and a flag named for showing that
 * info. All are private and reached only through getters and setters.
 */
package com.dornerio.tbapp.models.course.overview;

public class CourseOverviewTitle {


    private String title;
    /**
     * These Boolean wrappers default to null, so callers that unbox either flag before setting it
     * get a NullPointerException.
     */
    private Boolean shouldShowLiveClassTag;

    private String startInfo;
    private Boolean shouldShowStartInfo;

    public Boolean getShouldShowLiveClassTag() {
        return shouldShowLiveClassTag;
    }

    public String getStartInfo() {
        return startInfo;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getshouldShowStartInfo() {
        return shouldShowStartInfo;
    }

    public void setShouldShowLiveClassTag(Boolean shouldShowLiveClassTag) {
        this.shouldShowLiveClassTag = shouldShowLiveClassTag;
    }

    public void setStartInfo(String startInfo) {
        this.startInfo = startInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setshouldShowStartInfo(Boolean shouldShowStartInfo) {
        this.shouldShowStartInfo = shouldShowStartInfo;
    }
}
