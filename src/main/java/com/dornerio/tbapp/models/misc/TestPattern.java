/*
 * Describes a test pattern: its title, flags for section reordering and shared time, courses,
 * sections and a time value. It can be passed between Android components as a Parcelable.
 * getTotalQuestions and getTotalMarks walk the sections array and add up each section's qCount or
 * maxM. writeToParcel and the Parcel constructor must keep the same field order, and the nested
 * Section does the same for its four fields. courses and sections travel as typed arrays, so the
 * CREATOR of each element type rebuilds them.
 */
package com.dornerio.tbapp.models.misc;

import android.os.Parcel;
import android.os.Parcelable;

public class TestPattern implements Parcelable {
    public String _id;
    public String title;
    public boolean canReorderSections;
    public boolean isSharedTime;
    public Course[] courses;
    public Section[] sections;
    public String pid;
    public int sectionCount;
    public String createdOn;
    public int time;



    public int getTime() {
        return time;
    }


    /**
     * Adds qCount across sections; for example, sections of 25 and 50 questions give 75. sections
     * must be set, as the loop reads its length.
     */
    public int getTotalQuestions() {
        int qCount = 0;
        for (int i = 0; i < sections.length; i++)
            qCount = qCount + sections[i].qCount;
        return qCount;
    }

    /**
     * Adds maxM the same way, so sections worth 100 and 200 marks total 300.
     */
    public int getTotalMarks() {
        int maxMarks = 0;
        for (int i = 0; i < sections.length; i++)
            maxMarks = maxMarks + sections[i].maxM;
        return maxMarks;
    }


    public static class Section implements Parcelable {

        public String title;
        public int maxM;
        public int qCount;
        public int SNo;


        protected Section(Parcel in) {
            title = in.readString();
            maxM = in.readInt();
            qCount = in.readInt();
            SNo = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeInt(maxM);
            dest.writeInt(qCount);
            dest.writeInt(SNo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Section> CREATOR = new Creator<Section>() {
            @Override
            public Section createFromParcel(Parcel in) {
                return new Section(in);
            }

            @Override
            public Section[] newArray(int size) {
                return new Section[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        // Each boolean is written as one byte, 1 or 0, and the constructor reads any nonzero byte
        // as true.
        dest.writeByte((byte) (canReorderSections ? 1 : 0));
        dest.writeByte((byte) (isSharedTime ? 1 : 0));
        dest.writeTypedArray(courses, flags);
        dest.writeTypedArray(sections, flags);
        dest.writeString(pid);
        dest.writeInt(sectionCount);
        // time is written before createdOn, unlike the field declaration order. The reading
        // constructor follows this write order, not the declarations.
        dest.writeInt(time);
        dest.writeString(createdOn);
    }

    public static final Creator<TestPattern> CREATOR = new Creator<TestPattern>() {
        @Override
        public TestPattern createFromParcel(Parcel in) {
            return new TestPattern(in);
        }

        @Override
        public TestPattern[] newArray(int size) {
            return new TestPattern[size];
        }
    };

    protected TestPattern(Parcel in) {
        _id = in.readString();
        title = in.readString();
        canReorderSections = in.readByte() != 0;
        isSharedTime = in.readByte() != 0;
        courses = in.createTypedArray(Course.CREATOR);
        sections = in.createTypedArray(Section.CREATOR);
        pid = in.readString();
        sectionCount = in.readInt();
        time = in.readInt();
        createdOn = in.readString();
    }

    /**
     * No-argument constructor for filling the fields one by one without a Parcel.
     */
    public TestPattern() {}
}
