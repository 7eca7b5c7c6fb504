package com.dornerio.tbapp.models.courses.mycourses.progress;

import yj.a_2;
import yj.c_2;

public class LastActivity {

    @c_2("moduleId")
    @a_2
    private String moduleId;

    @c_2("sectionId")
    @a_2
    private String sectionId;

    /**
     * Kept as the raw string from the payload; nothing here parses it into a date.
     */
    @c_2("activityDate")
    @a_2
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
