/*
 * Holds the result summary of one test attempt: marks, accuracy, timing strings, strength and
 * weakness groups of scored tags with their questions, and per-subject analysis. Only
 * SubjectAnalysis is Parcelable; the outer class and the performance types are plain holders.
 * SubjectAnalysis writes and reads id, tag, score and time in the same order, with score as a
 * float and time as a long.
 */
package com.dornerio.tbapp.models.misc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TestSummary {
    public String SID;
    public float marks;
    public String proposedEndTime;
    public String actualEndTime;
    public String startTime;
    public String client;
    public boolean isIgnored;

    public double accuracy;

    /**
     * Each group has a title and tags. Each tag carries a score, a time and its linked questions,
     * identified by id, status, QSNo and SSNo.
     */
    public TestPerformanceType[] strengthAndWeaknesses;
    public ArrayList<SubjectAnalysis> subjectAnalysis;

    public static class TestPerformanceType {
        public String title;

        public Tag[] tags;

        public static class Tag {
            public String tag;
            public float score;
            public int time;
            public TagQuestion[] questions;
        }

        public static class TagQuestion {
            public String id;
            public String status;
            public int QSNo;
            public int SSNo;
        }
    }

    public static class SubjectAnalysis implements Parcelable {
        public String id;
        public String tag;
        public float score;
        public long time;

        protected SubjectAnalysis(Parcel in) {
            id = in.readString();
            tag = in.readString();
            score = in.readFloat();
            time = in.readLong();

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(tag);
            dest.writeFloat(score);
            dest.writeLong(time);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SubjectAnalysis> CREATOR = new Creator<SubjectAnalysis>() {
            @Override
            public SubjectAnalysis createFromParcel(Parcel in) {
                return new SubjectAnalysis(in);
            }

            @Override
            public SubjectAnalysis[] newArray(int size) {
                return new SubjectAnalysis[size];
            }
        };
    }

}
