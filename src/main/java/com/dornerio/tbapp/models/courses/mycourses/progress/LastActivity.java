/*
 * Nested object of a CourseProgress entry holding a module id, a section id and an activity date,
 * all kept as the raw strings Gson reads.
 */
package com.dornerio.tbapp.models.courses.mycourses.progress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastActivity {

    @SerializedName("moduleId")
    @Expose
    private String moduleId;

    @SerializedName("sectionId")
    @Expose
    private String sectionId;

    /**
     * Stored exactly as the server sends it; nothing here parses it into a date, so any caller
     * that compares or formats it must parse it first.
     */
    @SerializedName("activityDate")
    @Expose
    private String activityDate;

    public String getActivityDate() {
        return activityDate;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
