/*
 * Top-level progress reply: Gson fills curTime and success and reads the data key as a list of
 * CourseProgress entries.
 */
package com.dornerio.tbapp.models.courses.mycourses.progress;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyCoursesProgressResponse {

    @SerializedName("curTime")
    @Expose
    private String curTime;

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("data")
    @Expose
    private List<CourseProgress> data = null;

    public String getCurTime() {
        return curTime;
    }

    public List<CourseProgress> getData() {
        return data;
    }

    /**
     * Boxed, so it is null when the key is absent and must be checked before being used as a
     * condition.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public void setData(List<CourseProgress> data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
