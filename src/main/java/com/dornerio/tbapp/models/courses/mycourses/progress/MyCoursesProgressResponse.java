package com.dornerio.tbapp.models.courses.mycourses.progress;

import java.util.List;

import yj.a_2;
import yj.c_2;

public class MyCoursesProgressResponse {

    @c_2("curTime")
    @a_2
    private String curTime;

    @c_2("success")
    @a_2
    private Boolean success;

    /**
     * Null rather than empty when the key is absent.
     */
    @c_2("data")
    @a_2
    private List<CourseProgress> data = null;

    public String getCurTime() {
        return curTime;
    }

    public List<CourseProgress> getData() {
        return data;
    }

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
