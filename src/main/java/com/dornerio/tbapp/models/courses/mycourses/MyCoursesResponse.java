package com.dornerio.tbapp.models.courses.mycourses;

import yj.a_2;
import yj.c_2;

public class MyCoursesResponse {
    @c_2("curTime")
    @a_2
    private String curTime;

    /**
     * Null when the payload has no "data" key; success is a Boolean, so it can also be null.
     */
    @c_2("data")
    @a_2
    private Data data;

    @c_2("success")
    @a_2
    private Boolean success;

    public String getCurTime() {
        return curTime;
    }

    public Data getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
