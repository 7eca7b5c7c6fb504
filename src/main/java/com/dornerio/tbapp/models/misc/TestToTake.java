/*
 * Holds one test as a participant takes it: identity, duration, course, language, display flags,
 * sections of questions, cut-off marks and target lists. It is filled from JSON field names, two
 * of them remapped by @SerializedName, or rebuilt from an Android Parcel. writeToParcel and the
 * Parcel constructor form a matched pair that copies a subset of the fields in one fixed order,
 * with nullable Booleans packed as three-state bytes. The language checks walk every section's
 * questions and stop at the first match. The nested ExamCutOff, CutOffValue and CutOff classes
 * resolve a cut-off by section title and then by category, and format its bounds for display
 * through a placeholder template.
 */
package com.dornerio.tbapp.models.misc;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class TestToTake implements Parcelable {

    /**
     * Debug text covers only the id, title and showCalculator.
     */
    @Override
    public String toString() {
        return "TestToTake{" +
                "_id='" + _id + '\'' +
                ", title='" + title + '\'' +
                ", showCalculator=" + showCalculator +
                '}';
    }

    public String _id;
    public int duration;
    public String title;
    @SerializedName("course")
    public String courseName;
    public boolean sectionTimeSharedFlag;
    public String lang;
    @SerializedName("courseid")
    public String courseId;
    /**
     * Boxed Booleans can stay null when no value is set, and the Parcel code keeps that third
     * state.
     */
    public Boolean isSectionalSubmit, showCalculator, showNormalCalculator;
    /**
     * Chained assignment: both optionalQuesPresent and showNormalCalculator start as false rather
     * than null when an instance is constructed.
     */
    public Boolean optionalQuesPresent = showNormalCalculator = false;
    public String editorNote;
    public boolean ContainMAMCQ;
    public boolean tipsTricksPresent;
    public Section[] sections;
    public ExamCutOff examCutOffs;
    public TestToTakeMetaData metadata;
    public Target[] target;
    public TargetGroup[] targetGroup;
    public SuperGroup[] targetSuperGroup;
    public String servesOn;

    public ArrayList<String> languages;

    public TestToTake() {
    }

    /**
     * Builds a minimal instance holding only the id, a fixed title, the time-sharing flag and the
     * given sections. Every other field keeps its default, so duration is 0 and isSectionalSubmit
     * and showCalculator stay null.
     */
    public static TestToTake getInstanceForTest(String testId, boolean timeSharing, Section[] sections) {
        TestToTake test = new TestToTake();
        test._id = testId;
        test.title = "Test for Testing";
        test.sectionTimeSharedFlag = timeSharing;
        test.sections = sections;
        return test;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field; moving, adding or
        // removing a write here without the same change there shifts every later read.
        dest.writeString(this._id);
        dest.writeInt(this.duration);
        dest.writeString(this.title);
        dest.writeString(this.courseName);
        dest.writeByte(this.sectionTimeSharedFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.lang);
        dest.writeString(this.courseId);
        // Three-state byte: 0 for null, 1 for true, 2 for false, so a false value written here
        // reads back as false, not null.
        dest.writeByte((byte) (isSectionalSubmit == null ? 0 : isSectionalSubmit ? 1 : 2));
        dest.writeByte((byte) (showCalculator == null ? 0 : showCalculator ? 1 : 2));
        dest.writeByte((byte) (showNormalCalculator == null ? 0 : showNormalCalculator ? 1 : 2));
        dest.writeString(this.editorNote);
        dest.writeByte(this.ContainMAMCQ ? (byte) 1 : (byte) 0);
        dest.writeByte(this.tipsTricksPresent ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.languages);
        // writeTypedArray and createTypedArray rely on each element type's own Parcelable writer
        // and CREATOR.
        dest.writeTypedArray(this.target, flags);
        dest.writeTypedArray(this.targetGroup, flags);
        dest.writeTypedArray(this.targetSuperGroup, flags);
        dest.writeString(this.servesOn);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; fields that are not written,
     * such as sections, examCutOffs and metadata, come back null after a round trip.
     */
    protected TestToTake(Parcel in) {
        this._id = in.readString();
        this.duration = in.readInt();
        this.title = in.readString();
        this.courseName = in.readString();
        this.sectionTimeSharedFlag = in.readByte() != 0;
        this.lang = in.readString();
        this.courseId = in.readString();

        byte tmpIsSectionalSubmit = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value such as 2
        // gives false.
        this.isSectionalSubmit = tmpIsSectionalSubmit == 0 ? null : tmpIsSectionalSubmit == 1;

        byte tmpShowCalculator = in.readByte();
        this.showCalculator = tmpShowCalculator == 0 ? null : tmpShowCalculator == 1;

        byte tmpShowNormalCalculator = in.readByte();
        this.showNormalCalculator = tmpShowNormalCalculator == 0 ? null : tmpShowNormalCalculator == 1;

        this.editorNote = in.readString();
        this.ContainMAMCQ = in.readByte() != 0;
        this.tipsTricksPresent = in.readByte() != 0;
        this.languages = in.createStringArrayList();
        this.target = in.createTypedArray(Target.CREATOR);
        this.targetGroup = in.createTypedArray(TargetGroup.CREATOR);
        this.targetSuperGroup = in.createTypedArray(SuperGroup.CREATOR);
        this.servesOn = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<TestToTake> CREATOR = new Creator<TestToTake>() {
        @Override
        public TestToTake createFromParcel(Parcel source) {
            return new TestToTake(source);
        }

        @Override
        public TestToTake[] newArray(int size) {
            return new TestToTake[size];
        }
    };

    /** Return {@code true} if the Test has questions in both English and Hindi */
    public boolean containsBothLanguages() {
        // No sections means no questions, so the answer is false.
        if (this.sections == null) {
            return false;
        }
        for(Section section : this.sections) {
            for(TestQuestion question : section.questions) {
                // Returns on the first question that holds both languages; later questions and
                // sections are not visited.
                if (question.containsBothLanguages()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Return {@code true} if the Test has any question in the given language */
    public boolean containsLanguage(boolean hindi) {
        // Same walk as containsBothLanguages, but each question is asked about the requested
        // language only.
        if (this.sections == null) {
            return false;
        }
        for (Section section : this.sections) {
            for (TestQuestion question : section.questions) {
                if (question.containsLanguage(hindi)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Wraps a single rangeDeviation value, which toString prints.
     */
    public class TestToTakeMetaData {
        float rangeDeviation;
        @Override
        public String toString() {
            return "TestToTakeMetaData{" +
                    "rangeDeviation=" + rangeDeviation +
                    '}';
        }
    }

    /**
     * Cut-off marks for the exam: one overall CutOffValue plus an optional per-section list, each
     * holding cut-offs per category.
     */
    public class ExamCutOff {
        public CutOffValue overAll;
        public ArrayList<CutOffValue> sectional;
        public boolean isAdminNotified;
        public boolean isSectionalCutOffsAbsent;

        public CutOffValue getCutOffValue(String sectionTitle) {
            // An absent or empty sectional list yields null, even when overAll is set.
            if (sectional == null || sectional.size() == 0) {
                return null;
            }
            // Falls back to overAll when no section title matches, compared ignoring case. For
            // example, with sections titled Reasoning and English, sectionTitle "english" returns
            // the English entry while "Maths" returns overAll.
            CutOffValue cutOffValue = overAll;
            for (CutOffValue cutOffValue1: sectional) {
                if (cutOffValue1 != null && cutOffValue1.title.equalsIgnoreCase(sectionTitle)) {
                    cutOffValue = cutOffValue1;
                    break;
                }
            }
            return cutOffValue;
        }

        public CutOffValue getCutOffValueForOverall() {
            return overAll;
        }

        /**
         * One row of cut-offs, either overall or for one section, with a cut-off per category.
         */
        public class CutOffValue {
            public int SNo;
            public String title;
            public ArrayList<CutOff> cutOffs;

            /**
             * When category is found, it returns that CutOff object
             * When not found, that would return default = general category object
             */
            public CutOff getCutOff(String cutOffValueType) {
                // An empty or null category goes straight to the General entry.
                if (TextUtils.isEmpty(cutOffValueType)) {
                    return this.getCutOff();
                }
                if (cutOffs == null) {
                    return null;
                }

                // The first cut-off whose category matches ignoring case wins; entries that are
                // null or have an empty category are skipped.
                CutOff cutOffForCategory = null;
                for (CutOff cutOff : cutOffs) {
                    if (cutOff != null && !TextUtils.isEmpty(cutOff.category) && cutOffValueType.equalsIgnoreCase(cutOff.category)) {
                        cutOffForCategory = cutOff;
                        break;
                    }
                }
                // An unknown category falls back to General, and the result is still null when no
                // General entry exists.
                if (cutOffForCategory == null) {
                    cutOffForCategory = this.getCutOff();
                }
                return cutOffForCategory;

            }

            /**
             * Returns categories in order of first appearance, with duplicates dropped and null
             * categories skipped. contains is exact, so "OBC" and "obc" both stay. An absent list
             * gives an empty list, never null.
             */
            public ArrayList<String> getCutOffCategories() {
                ArrayList<String> categories = new ArrayList<>();
                if (cutOffs == null) {
                    return categories;
                }

                for (CutOff cutOff: cutOffs) {
                    if (cutOff.category == null || categories.contains(cutOff.category)) {
                        continue;
                    }
                    categories.add(cutOff.category);
                }
                return categories;
            }

            /**
             * Looks up the entry whose category equals General ignoring case, and returns null
             * when there is none.
             */
            private CutOff getCutOff() {
                CutOff cutOffForCategory = null;
                for (CutOff cutOff : cutOffs) {
                    if (cutOff != null && !TextUtils.isEmpty(cutOff.category) && "General".equalsIgnoreCase(cutOff.category)) {
                        cutOffForCategory = cutOff;
                        break;
                    }
                }
                return cutOffForCategory;
            }

            public class CutOff {

                public String category;
                /**
                 * Either bound may be null; getBoundsString and getLowerBound branch on which ones
                 * are present.
                 */
                private Float upperBound,lowerBound;

                /**
                 * Fills a template containing {lb} and {ub}. Each bound is printed with two
                 * decimals in Locale.US, and a trailing .00 is dropped. With template "{lb}-{ub}",
                 * bounds 40 and 55.5 give "40-55.50", only upper 60 gives "60", only lower 40
                 * gives "40", and no bounds give "N/A".
                 */
                public String getBoundsString(String template) {
                    String bounds ;
                    if (lowerBound == null && upperBound == null) {
                        bounds = "N/A";
                    }
                    else if (lowerBound == null) {
                        //  only upper exists
                        String ub = String.format(Locale.US, "%.2f", upperBound);
                        if (ub.endsWith(".00")) {
                            ub = ub.replace(".00","");
                        }
                        // Single-bound cases need the hyphen directly before {ub} in the template,
                        // because the text "-{ub}" is what gets replaced; a template written
                        // otherwise keeps its placeholder.
                        bounds = template.replace("{lb}", "");
                        bounds = bounds.replace("-{ub}", ub);
                    }
                    else if (upperBound == null) {
                        // only lower exists
                        String lb = String.format(Locale.US, "%.2f", lowerBound);
                        if (lb.endsWith(".00")) {
                            lb = lb.replace(".00","");
                        }
                        bounds = template.replace("{lb}", lb);
                        bounds = bounds.replace("-{ub}", "");
                    }
                    else {
                        // both exists
                        if (lowerBound.equals(upperBound) ) {
                            // only upper
                            String ub = String.format(Locale.US, "%.2f", upperBound);
                            if (ub.endsWith(".00")) {
                                ub = ub.replace(".00","");
                            }
                            // Equal bounds print as the single upper value, so 50 and 50 give "50"
                            // with the template "{lb}-{ub}".
                            bounds = template.replace("{lb}", "");
                            bounds = bounds.replace("-{ub}", ub);
                        }
                        else {
                            // both
                            String lb = String.format(Locale.US, "%.2f", lowerBound);
                            String ub = String.format(Locale.US, "%.2f", upperBound);
                            if (lb.endsWith(".00")) {
                                lb = lb.replace(".00","");
                            }
                            if (ub.endsWith(".00")) {
                                ub = ub.replace(".00","");
                            }
                            bounds = template.replace("{lb}", lb);
                            // Both placeholders are replaced separately here, so any separator
                            // written between them in the template is kept.
                            bounds = bounds.replace("{ub}", ub);
                        }
                    }
                    return bounds;
                }

                public Float getLowerBound() {
                    // Uses the upper bound when no lower bound is set, and is null only when both
                    // are absent.
                    return lowerBound == null ? upperBound : lowerBound;
                }

                @Override
                public String toString() {
                    return "CutOff{" +
                            "category='" + category + '\'' +
                            ", upperBound=" + upperBound +
                            ", lowerBound=" + lowerBound +
                            '}';
                }
            }

            @Override
            public String toString() {
                return "CutOffValue{" +
                        "SNo=" + SNo +
                        ", title='" + title + '\'' +
                        ", cutOffs=" + cutOffs +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "ExamCutOff{" +
                    "overAll=" + overAll +
                    ", sectional=" + sectional +
                    ", isAdminNotified=" + isAdminNotified +
                    ", isSectionalCutOffsAbsent=" + isSectionalCutOffsAbsent +
                    '}';
        }
    }
}
