/*
 * Summarizes one module's id, attempt counts, status and completion time, read by Gson from JSON
 * and passed between Android components as a Parcelable. Only the three string fields go through
 * the Parcel. They are written by writeToParcel and read back by the protected constructor in the
 * same order.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModuleSummary implements Parcelable {

private final static long serialVersionUID = 1355990022067442381L;
@SerializedName("id")
@Expose()
private String id;
@SerializedName("attemptInfo")
@Expose()
private AttemptInfo attemptInfo;
@SerializedName("status")
@Expose()
private String status;
@SerializedName("completedOn")
@Expose()
private String completedOn;

/**
 * Reads id, status and completedOn in the order writeToParcel writes them. attemptInfo is not part
 * of the Parcel, so it is null on an object recreated from one, even though AttemptInfo is itself
 * Parcelable.
 */
protected ModuleSummary(Parcel in) {
    id = in.readString();
    status = in.readString();
    completedOn = in.readString();
}

public static final Creator<ModuleSummary> CREATOR = new Creator<ModuleSummary>() {
    @Override
    public ModuleSummary createFromParcel(Parcel in) {
        return new ModuleSummary(in);
    }

    @Override
    public ModuleSummary[] newArray(int size) {
        return new ModuleSummary[size];
    }
};

public String getId() {
    return id;
}

public void setId(String id) {
    this.id = id;
}

public AttemptInfo getAttemptInfo() {
    return attemptInfo;
}

public void setAttemptInfo(AttemptInfo attemptInfo) {
    this.attemptInfo = attemptInfo;
}

public String getStatus() {
    return status;
}

public void setStatus(String status) {
    this.status = status;
}

public String getCompletedOn() {
        return completedOn;
        }

public void setCompletedOn(String completedOn) {
        this.completedOn = completedOn;
        }

@Override
public int describeContents() {
    return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
    // This order must mirror the Parcel constructor. A new field has to be written and read at the
    // same position on both sides, or every later value shifts.
    dest.writeString(id);
    dest.writeString(status);
    dest.writeString(completedOn);
}
}
