/*
 * Describes a class's type and its date window: type, classFrom, classTill and lastEnrollmentDate,
 * all kept as raw strings that Gson maps from the same-named JSON keys. It is Parcelable, writing
 * and reading the four strings in one fixed order through writeValue and readValue, which both
 * allow null.
 */
package com.dornerio.tbapp.models.course.demo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ClassType implements Parcelable {

    public final static Parcelable.Creator<ClassType> CREATOR = new Creator<ClassType>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ClassType createFromParcel(Parcel in) {
            return new ClassType(in);
        }

        public ClassType[] newArray(int size) {
            return (new ClassType[size]);
        }

    };

    /**
     * Reads type, classFrom, classTill and lastEnrollmentDate in exactly the order writeToParcel
     * writes them. All four are Strings, so a swap would not fail a cast but would silently put
     * one date in another field.
     */
    protected ClassType(Parcel in) {
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        this.classFrom = ((String) in.readValue((String.class.getClassLoader())));
        this.classTill = ((String) in.readValue((String.class.getClassLoader())));
        this.lastEnrollmentDate = ((String) in.readValue((String.class.getClassLoader())));
    }

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Dates stay unparsed strings; no ordering between classFrom, classTill and lastEnrollmentDate
     * is checked here.
     */
    @Expose
    @SerializedName("classFrom")
    private String classFrom;
    @Expose
    @SerializedName("classTill")
    private String classTill;
    @Expose
    @SerializedName("lastEnrollmentDate")
    private String lastEnrollmentDate;

    /**
     * No args constructor for use in serialization
     *
     */
    public ClassType() {
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeValue(classFrom);
        dest.writeValue(classTill);
        dest.writeValue(lastEnrollmentDate);
    }

    /**
     * 0 since only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
