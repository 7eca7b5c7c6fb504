/*
 * Carries a syllabus text with its comment strings, mapped by Gson from the "text" and "comments"
 * keys and passed between Android components as a Parcelable whose constructor and writeToParcel
 * mirror each other field for field.
 */
package com.dornerio.tbapp.models.course;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectWiseSyllabus implements Parcelable {

    @Expose
    @SerializedName("text")
    private String text = null;
    @Expose
    @SerializedName("comments")
    private List<String> comments = null;

    protected SubjectWiseSyllabus(Parcel in) {
        text = in.readString();
        comments = in.createStringArrayList();
    }

    /**
     * Android finds this static CREATOR when unparcelling; createFromParcel hands the Parcel to
     * the protected constructor, and newArray returns an array of the asked size whose slots are
     * all null.
     */
    public static final Creator<SubjectWiseSyllabus> CREATOR = new Creator<SubjectWiseSyllabus>() {
        @Override
        public SubjectWiseSyllabus createFromParcel(Parcel in) {
            return new SubjectWiseSyllabus(in);
        }

        @Override
        public SubjectWiseSyllabus[] newArray(int size) {
            return new SubjectWiseSyllabus[size];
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
        // Written after text to match the read order; a null list is marked so that
        // createStringArrayList returns null for it.
        dest.writeStringList(comments);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
