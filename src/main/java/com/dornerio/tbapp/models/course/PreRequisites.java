/*
 * Holds a text entry and its list of comment strings. Gson fills them from the JSON keys "text"
 * and "comments", and the object is flattened to or rebuilt from an Android Parcel so it can pass
 * between components.
 */
package com.dornerio.tbapp.models.course;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreRequisites implements Parcelable {

    @Expose
    @SerializedName("text")
    private String text = null;
    @Expose
    @SerializedName("comments")
    private List<String> comments = null;

    /**
     * Reads text first and comments second, the same order writeToParcel writes them; swapping
     * either side would misread the stream.
     */
    protected PreRequisites(Parcel in) {
        text = in.readString();
        // A null list written by writeStringList comes back as null here, not as an empty list.
        comments = in.createStringArrayList();
    }

    public static final Creator<PreRequisites> CREATOR = new Creator<PreRequisites>() {
        @Override
        public PreRequisites createFromParcel(Parcel in) {
            return new PreRequisites(in);
        }

        @Override
        public PreRequisites[] newArray(int size) {
            return new PreRequisites[size];
        }
    };

    public List<String> getComments() {
        return comments;
    }

    public void setComments(List<String> comments) {
        this.comments = comments;
    }

    public String getText() {
        return text;
    }

    public  void setText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeStringList(comments);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
