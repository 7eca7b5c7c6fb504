/*
 * Describes a practice chapter with its question count, language and optional PracticeStat, and
 * classifies its progress from that stat. It implements Parcelable so it can pass between Android
 * components. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.dornerio.tbapp.models.misc;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Chapter implements Parcelable {
    public String chapterId;
    public String chapterName;
    public String section;
    public int qcount;
    public PracticeStat stat;
    public String lang;

    public Chapter() {
    }

    /**
     * True exactly when lang is null or empty.
     */
    public boolean hasBothLanguages() {
        if (TextUtils.isEmpty(lang)) {
            return true;
        }

        return false;
    }

    public int getAttemptedQuestions() {
        return stat == null ? 0 : stat.getAttemptedQuestions();
    }

    /**
     * With no stat a chapter counts as unseen, and never as ongoing or completed.
     */
    public boolean isUnseen() {
        return stat == null || stat.getSeenQuestions() == 0;
    }

    /**
     * With qcount 20, 5 seen and 12 attempted it is ongoing. At 20 attempted it stops being
     * ongoing and becomes completed.
     */
    public boolean isOngoing() {
        return stat == null ? false : stat.getSeenQuestions() > 0 && stat.getAttemptedQuestions() < qcount;
    }

    /**
     * Uses an exact match, so a chapter with qcount 0 and no attempts counts as completed while
     * also being unseen.
     */
    public boolean isCompleted() {
        return stat == null ? false : stat.getAttemptedQuestions() == qcount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chapterId);
        dest.writeString(this.chapterName);
        dest.writeString(this.section);
        dest.writeString(this.lang);
        dest.writeInt(this.qcount);
        dest.writeParcelable(this.stat, flags);
    }

    protected Chapter(Parcel in) {
        this.chapterId = in.readString();
        this.chapterName = in.readString();
        this.section = in.readString();
        this.lang = in.readString();
        this.qcount = in.readInt();
        // Uses PracticeStat's class loader so the nested parcelable can be rebuilt.
        this.stat = in.readParcelable(PracticeStat.class.getClassLoader());
    }

    public static final Parcelable.Creator<Chapter> CREATOR = new Parcelable.Creator<Chapter>() {
        @Override
        public Chapter createFromParcel(Parcel source) {
            return new Chapter(source);
        }

        @Override
        public Chapter[] newArray(int size) {
            return new Chapter[size];
        }
    };
}
