/*
 * Keeps a text with its list of comment strings. Gson fills them from JSON by the "text" and
 * "comments" keys, and a Parcel can carry them between Android components in the same two-field
 * order.
 */
package com.dornerio.tbapp.models.course;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WhyTakeThisCourse implements Parcelable {

    @Expose
    @SerializedName("text")
    private String text = null;
    @Expose
    @SerializedName("comments")
    private List<String> comments = null;

    /**
     * Must read fields in the order writeToParcel writes them: text, then comments.
     */
    protected WhyTakeThisCourse(Parcel in) {
        text = in.readString();
        // createStringArrayList builds a new ArrayList; if null was written, it yields null.
        comments = in.createStringArrayList();
    }

    public static final Creator<WhyTakeThisCourse> CREATOR = new Creator<WhyTakeThisCourse>() {
        @Override
        public WhyTakeThisCourse createFromParcel(Parcel in) {
            return new WhyTakeThisCourse(in);
        }

        @Override
        public WhyTakeThisCourse[] newArray(int size) {
            return new WhyTakeThisCourse[size];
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

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeStringList(comments);
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
