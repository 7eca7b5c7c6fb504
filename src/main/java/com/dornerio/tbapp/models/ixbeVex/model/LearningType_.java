/*
 * Holds a learning type's id and name, which Gson reads from JSON, and it can travel as a
 * Parcelable or a Serializable. Both parcel methods handle id and then name in that fixed order,
 * so writeToParcel and the parcel constructor must change together.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The learning type of a next activity.
 */
public class LearningType_ implements Serializable, Parcelable {

    /**
     * Android rebuilds instances from a parcel through this static field; newArray only sizes an
     * empty array.
     */
    public static final Creator<LearningType_> CREATOR = new Creator<LearningType_>() {
        @Override
        public LearningType_ createFromParcel(Parcel in) {
            return new LearningType_(in);
        }

        @Override
        public LearningType_[] newArray(int size) {
            return new LearningType_[size];
        }
    };

    @SerializedName("id")
    @Expose()
    private String id;
    @SerializedName("name")
    @Expose()
    private String name;

    public LearningType_() {
    }

    // Reads the fields in the order writeToParcel writes them.
    protected LearningType_(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id or name is written as null and read back as null.
        dest.writeString(id);
        dest.writeString(name);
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
}
