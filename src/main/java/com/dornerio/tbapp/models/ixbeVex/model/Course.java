/*
 * Holds a course's id and name, which Gson reads from JSON. It can be passed between screens
 * either as a Parcelable or as a Serializable. The parcel path writes and reads both strings in
 * one fixed order, so writeToParcel and the parcel constructor must change together.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A course a next activity belongs to.
 */
public class Course implements Serializable, Parcelable {

    /**
     * Android rebuilds instances from a parcel through this static field; newArray only sizes an
     * empty array.
     */
    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel in) {
            return new Course(in);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };

    @SerializedName("id")
    @Expose()
    private String id;
    @SerializedName("name")
    @Expose()
    private String name;

    public Course() {
    }

    // Reads the fields in the order writeToParcel writes them.
    protected Course(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // It returns 0 because no file descriptors are written, so no special contents flag
        // applies.
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
