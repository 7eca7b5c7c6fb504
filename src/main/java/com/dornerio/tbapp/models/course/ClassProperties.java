/*
 * Holds a course's class details as Gson reads them, with a getter for each and a setter only for
 * classType. Parcelling writes the whole object as one JSON string with a fresh default Gson and
 * reads it back the same way. Nested types such as Curriculum and CertiTests therefore need to be
 * readable by Gson but not Parcelable. A default Gson ignores Expose, so marked and unmarked
 * fields alike are carried.
 */
package com.dornerio.tbapp.models.course;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.dornerio.tbapp.models.selvoLia.schedule.CertiTests;
import com.dornerio.tbapp.models.testbookSelect.response.LanguageTag;
import com.dornerio.tbapp.models.velviRa.Curriculum;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A course's class details: its type and dates, curriculum and selection proof documents,
 * certificate tests, educators and guest speakers (ids flagged in instructors), and texts shown
 * with them. It is parcelled as its JSON form, so every field survives the trip.
 */
@Keep
public class ClassProperties implements Parcelable {

    public static final Creator<ClassProperties> CREATOR = new Creator<ClassProperties>() {
        @Override
        public ClassProperties createFromParcel(Parcel in) {
            // Parses the string that writeToParcel wrote; the object is rebuilt by Gson, not
            // through a constructor of this class.
            return new Gson().fromJson(in.readString(), ClassProperties.class);
        }

        @Override
        public ClassProperties[] newArray(int size) {
            // Entries start as null.
            return new ClassProperties[size];
        }
    };

    @Expose
    @SerializedName("classType")
    private ClassType classType;

    @Expose
    @SerializedName("curriculum")
    private Curriculum curriculum;

    @Expose
    @SerializedName("selectionProof")
    private Curriculum selectionProof;

    @Expose
    @SerializedName("certiTests")
    private CertiTests certiTests;

    @Expose
    @SerializedName("skillCourseData")
    private CertiTests skillCourseData;

    /**
     * Each entry flags one educator; CourseResponse filters these by instructor or solnoDor to
     * build its id lists.
     */
    @Expose
    @SerializedName("instructors")
    private List<InstructorFlag> instructors;

    @Expose
    @SerializedName("secondaryTextInstructors")
    private String secondaryTextInstructors;

    @Expose
    @SerializedName("secondaryTextGuestSpeakers")
    private String secondaryTextGuestSpeakers;

    @Expose
    @SerializedName("languageInfo")
    private String languageInfo;

    @Expose
    @SerializedName("materialLangInfo")
    private String materialLangInfo;

    @SerializedName("languagesTags")
    @Expose
    private List<LanguageTag> languagesTags;

    /**
     * Boxed, so an absent key stays null rather than false.
     */
    @Expose
    @SerializedName("isCoachNotAvailable")
    private Boolean isCoachNotAvailable;

    /** One educator of the course: instructor or guest speaker (solnoDor). */
    @Keep
    public static class InstructorFlag {
        @Expose
        @SerializedName("id")
        private String id;

        /**
         * Boxed like solnoDor; CourseResponse compares both with Boolean.TRUE, so null counts as
         * not flagged.
         */
        @Expose
        @SerializedName("instructor")
        private Boolean instructor;

        @Expose
        @SerializedName("solnoDor")
        private Boolean solnoDor;

        public String getId() {
            return id;
        }

        public Boolean getInstructor() {
            return instructor;
        }

        public Boolean getSolnoDor() {
            return solnoDor;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used; the object becomes a single string, so the reader needs nothing but
        // readString.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null when the JSON had no classType.
     */
    public ClassType getClassType() {
        return classType;
    }

    public void setClassType(ClassType classType) {
        this.classType = classType;
    }

    public Curriculum getCurriculum() {
        return curriculum;
    }

    public Curriculum getSelectionProof() {
        return selectionProof;
    }

    public CertiTests getCertiTests() {
        return certiTests;
    }

    public CertiTests getSkillCourseData() {
        return skillCourseData;
    }

    public List<InstructorFlag> getInstructors() {
        return instructors;
    }

    public String getSecondaryTextInstructors() {
        return secondaryTextInstructors;
    }

    public String getSecondaryTextGuestSpeakers() {
        return secondaryTextGuestSpeakers;
    }

    public String getLanguageInfo() {
        return languageInfo;
    }

    public String getMaterialLangInfo() {
        return materialLangInfo;
    }

    public List<LanguageTag> getLanguagesTags() {
        return languagesTags;
    }

    public Boolean getIsCoachNotAvailable() {
        return isCoachNotAvailable;
    }
}
