/*
 * Pairs a language string with a value string, read by Gson from JSON and made Parcelable by
 * writing and reading the two strings in a fixed order.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Description_ implements Parcelable {

private final static long serialVersionUID = -8828130701180116322L;
@SerializedName("language")
@Expose()
private String language;
@SerializedName("value")
@Expose()
private String value;

/**
 * Must read language and then value, the order writeToParcel writes them. Parcel strings may be
 * null, so a null field comes back as null.
 */
protected Description_(Parcel in) {
    language = in.readString();
    value = in.readString();
}

public static final Creator<Description_> CREATOR = new Creator<Description_>() {
    @Override
    public Description_ createFromParcel(Parcel in) {
        return new Description_(in);
    }

    @Override
    public Description_[] newArray(int size) {
        return new Description_[size];
    }
};

public String getLanguage() {
    return language;
}

public void setLanguage(String language) {
    this.language = language;
}

public String getValue() {
    return value;
}

public void setValue(String value) {
    this.value = value;
}

@Override
public int describeContents() {
    return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(language);
    dest.writeString(value);
}
}
