/*
 * Holds a text string and a list of Feature items. Gson fills it from JSON, and it is passed
 * between Android components as a Parcelable.
 */
package com.dornerio.tbapp.models.course;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassFeature implements Parcelable {

    @Expose
    @SerializedName("text")
    private String text="";

    @Expose
    @SerializedName("features")
    private List<Feature> features = null;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    /**
     * Reads text and then features, the same order in which writeToParcel writes them. Changing
     * either side alone misaligns the stream.
     */
    protected ClassFeature(Parcel in) {
        text = in.readString();
        // A null list written by writeTypedList comes back here as null, not as an empty list.
        features = in.createTypedArrayList(Feature.CREATOR);
    }

    public static final Creator<ClassFeature> CREATOR = new Creator<ClassFeature>() {
        @Override
        public ClassFeature createFromParcel(Parcel in) {
            return new ClassFeature(in);
        }

        @Override
        public ClassFeature[] newArray(int size) {
            return new ClassFeature[size];
        }
    };

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeTypedList(features);
    }

}
