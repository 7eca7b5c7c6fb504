/*
 * Top-level reply for the courses request, whose curTime, data and success keys Gson fills; the
 * class lists sit inside the nested Data object.
 */
package com.dornerio.tbapp.models.courses.mycourses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyCoursesResponse {
    @SerializedName("curTime")
    @Expose
    private String curTime;

    @SerializedName("data")
    @Expose
    private Data data;

    @SerializedName("success")
    @Expose
    private Boolean success;

    public String getCurTime() {
        return curTime;
    }

    public Data getData() {
        return data;
    }

    /**
     * Boxed, so it is null when the key is absent; unboxing it straight into an if condition would
     * then throw a NullPointerException.
     */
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
