/*
 * Holds an educator's id, name, photo and short bio, which Gson fills from JSON. It moves between
 * screens as a Parcelable or a Serializable. writeToParcel and the parcel constructor handle the
 * four strings in the same order: id, name, photo, shortBio. Adding a field to one without the
 * other shifts every later read.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An educator of a next activity.
 */
public class Instructor_ implements Serializable, Parcelable {

    public static final Creator<Instructor_> CREATOR = new Creator<Instructor_>() {
        @Override
        public Instructor_ createFromParcel(Parcel in) {
            return new Instructor_(in);
        }

        @Override
        public Instructor_[] newArray(int size) {
            return new Instructor_[size];
        }
    };

    /**
     * The JSON key is _id while the getter is getId, so Gson maps this field by the annotation,
     * not by its name.
     */
    @SerializedName("_id")
    @Expose()
    private String id;
    @SerializedName("name")
    @Expose()
    private String name;
    @SerializedName("photo")
    @Expose()
    private String photo;
    @SerializedName("shortBio")
    @Expose()
    private String shortBio;

    public Instructor_() {
    }

    // Reads the fields in the order writeToParcel writes them.
    protected Instructor_(Parcel in) {
        id = in.readString();
        name = in.readString();
        photo = in.readString();
        shortBio = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these strings may be null; writeString records the null, so readString gives back
        // null on the other side.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeString(shortBio);
    }

    @Override
    public int describeContents() {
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getShortBio() {
        return shortBio;
    }

    public void setShortBio(String shortBio) {
        this.shortBio = shortBio;
    }
}
