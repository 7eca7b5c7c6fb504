/*
 * Holds a lesson's completed and total module counts, filled by Gson through the serialized names
 * and passed through a Parcel as exactly two ints.
 */
package com.dornerio.tbapp.models.course.demo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LessonSummary implements Parcelable {
    @SerializedName("modulesCompleted")
    @Expose
    private int modulesCompleted;
    @SerializedName("modulesCount")
    @Expose
    private int modulesCount;

    /**
     * Reads the two ints in the same order writeToParcel writes them, modulesCompleted then
     * modulesCount. Swapping either side would silently exchange the values.
     */
    protected LessonSummary(Parcel in) {
        modulesCompleted = in.readInt();
        modulesCount = in.readInt();
    }

    public int getModulesCompleted() {
        return modulesCompleted;
    }

    public int getModulesCount() {
        return modulesCount;
    }

    /**
     * Assigns modulesCount, the field that getModulesCount returns. No other setter writes it.
     */
    public void setId(int modulesCount) {
        this.modulesCount = modulesCount;
    }

    public void setModulesCompleted(int modulesCompleted) {
        this.modulesCompleted = modulesCompleted;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(modulesCompleted);
        dest.writeInt(modulesCount);
    }

    @Override
    public int describeContents() {
        // Zero means the Parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<LessonSummary> CREATOR = new Creator<LessonSummary>() {
        @Override
        public LessonSummary createFromParcel(Parcel in) {
            return new LessonSummary(in);
        }

        @Override
        public LessonSummary[] newArray(int size) {
            return new LessonSummary[size];
        }
    };
}
