package com.dornerio.tbapp.models.misc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A course (exam) as the student object names it: the current course, an enrolment's course and a
 * subscription's courses. An inactive course is one the student is no longer registered for.
 */
public class Course implements Parcelable {

    public String id;

    public boolean isInactive;

    public Course() {
    }

    protected Course(Parcel in) {
        id = in.readString();
        isInactive = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByte((byte) (isInactive ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
}
