/*
 * Carries the payload of a courses reply: a server time string and three lists of Class records,
 * read by Gson from the keys classes, unenrolledClasses and unenrolledEmiClasses.
 */
package com.dornerio.tbapp.models.courses.mycourses;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("curTime")
    @Expose
    private String curTime;

    @SerializedName("classes")
    @Expose
    private List<Class> classes = null;

    @SerializedName("unenrolledClasses")
    @Expose
    private List<Class> unenrolledClasses = null;

    @SerializedName("unenrolledEmiClasses")
    @Expose
    private List<Class> unenrolledEmiClasses = null;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it also change
     * this object.
     */
    public List<Class> getClasses() {
        return classes;
    }

    public String getCurTime() {
        return curTime;
    }

    public List<Class> getUnenrolledClasses() {
        return unenrolledClasses;
    }

    public List<Class> getUnenrolledEmiClasses() {
        return unenrolledEmiClasses;
    }

    public void setClasses(List<Class> classes) {
        this.classes = classes;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public void setUnenrolledClasses(List<Class> unenrolledClasses) {
        this.unenrolledClasses = unenrolledClasses;
    }

    public void setUnenrolledEmiClasses(List<Class> unenrolledEmiClasses) {
        this.unenrolledEmiClasses = unenrolledEmiClasses;
    }
}
