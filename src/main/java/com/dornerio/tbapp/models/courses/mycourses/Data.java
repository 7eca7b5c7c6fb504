package com.dornerio.tbapp.models.courses.mycourses;

import java.util.List;

import yj.a_2;
import yj.c_2;

public class Data {
    @c_2("curTime")
    @a_2
    private String curTime;

    /**
     * These lists stay null when the key is missing from the payload, so callers must null-check
     * before iterating.
     */
    @c_2("classes")
    @a_2
    private List<Class> classes = null;

    @c_2("unenrolledClasses")
    @a_2
    private List<Class> unenrolledClasses = null;

    /**
     * Holds the same Class entries as the other two lists, split out under its own key; an entry
     * may show up in more than one list.
     */
    @c_2("unenrolledEmiClasses")
    @a_2
    private List<Class> unenrolledEmiClasses = null;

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
