package com.dornerio.tbapp.models.course;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How and when a course runs: its type (live or self paced), its dates, the last enrollment date
 * and its duration (in nanoseconds, as the server sends it). startsInDays is set on the device.
 */
@Keep
public class ClassType {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("classFrom")
    private String classFrom;

    @Expose
    @SerializedName("classTill")
    private String classTill;

    @Expose
    @SerializedName("lastEnrollmentDate")
    private String lastEnrollmentDate;

    @Expose
    @SerializedName("courseDuration")
    private Long courseDuration;

    private String startsInDays;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClassFrom() {
        return classFrom;
    }

    public void setClassFrom(String classFrom) {
        this.classFrom = classFrom;
    }

    public String getClassTill() {
        return classTill;
    }

    public void setClassTill(String classTill) {
        this.classTill = classTill;
    }

    public String getLastEnrollmentDate() {
        return lastEnrollmentDate;
    }

    public void setLastEnrollmentDate(String lastEnrollmentDate) {
        this.lastEnrollmentDate = lastEnrollmentDate;
    }

    public Long getCourseDuration() {
        return courseDuration;
    }

    public void setCourseDuration(Long courseDuration) {
        this.courseDuration = courseDuration;
    }

    public String getStartsInDays() {
        return startsInDays;
    }

    public void setStartsInDays(String startsInDays) {
        this.startsInDays = startsInDays;
    }
}
