/*
 * Holds counts of correct, incorrect and skipped answers, read by Gson from JSON keys of the same
 * names and passed between Android components as a Parcelable. Each nullable count goes into the
 * Parcel as a marker byte, followed by the int only when the count is present. The Parcel
 * constructor reads the three counts back in the same order. The Parcel constructor is the only
 * one declared.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttemptInfo implements Parcelable {

private final static long serialVersionUID = 5258234600474633597L;
@SerializedName("correct")
@Expose()
private Integer correct;
@SerializedName("incorrect")
@Expose
private Integer incorrect;
@SerializedName("skipped")
@Expose
private Integer skipped;

/**
 * Reads must match writeToParcel field for field: correct, then incorrect, then skipped, each a
 * byte that is 0 for null or 1 followed by an int. Reordering either side shifts every later
 * value.
 */
protected AttemptInfo(Parcel in) {
    if (in.readByte() == 0) {
        correct = null;
    } else {
        correct = in.readInt();
    }
    if (in.readByte() == 0) {
        incorrect = null;
    } else {
        incorrect = in.readInt();
    }
    if (in.readByte() == 0) {
        skipped = null;
    } else {
        skipped = in.readInt();
    }
}

public static final Creator<AttemptInfo> CREATOR = new Creator<AttemptInfo>() {
    @Override
    public AttemptInfo createFromParcel(Parcel in) {
        return new AttemptInfo(in);
    }

    @Override
    public AttemptInfo[] newArray(int size) {
        return new AttemptInfo[size];
    }
};

public Integer getCorrect() {
    return correct;
}

public void setCorrect(Integer correct) {
    this.correct = correct;
}

public Integer getIncorrect() {
    return incorrect;
}

public void setIncorrect(Integer incorrect) {
    this.incorrect = incorrect;
}

public Integer getSkipped() {
    return skipped;
}

public void setSkipped(Integer skipped) {
    this.skipped = skipped;
}

@Override
public int describeContents() {
    return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
    // A null Integer would throw when unboxed by writeInt, so the byte records its presence first.
    // For example, correct=null and incorrect=3 write 0, then 1 and 3.
    if (correct == null) {
        dest.writeByte((byte) 0);
    } else {
        dest.writeByte((byte) 1);
        dest.writeInt(correct);
    }
    if (incorrect == null) {
        dest.writeByte((byte) 0);
    } else {
        dest.writeByte((byte) 1);
        dest.writeInt(incorrect);
    }
    if (skipped == null) {
        dest.writeByte((byte) 0);
    } else {
        dest.writeByte((byte) 1);
        dest.writeInt(skipped);
    }
}
}
