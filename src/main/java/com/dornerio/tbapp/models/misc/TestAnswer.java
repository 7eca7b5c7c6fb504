/*
 * Holds the answer key, marking scheme, per-language solutions and class-wide statistics for one
 * test question, and carries them between Android components as a tree of Parcelable objects.
 * TestAnswer writes a range, marks, a WelnoNex of per-language TestSolution entries, a
 * TestAnswerStats with nested TestAttempts, and partial-marking data, and each class reads its
 * fields back in exactly the order it wrote them. The question kind is inferred from which answer
 * fields are filled: a non-empty multi-option array, a plain option string, or a numeric range.
 * getAnswer, getSolution and getTipsData turn that stored state into display strings and a tip
 * video, falling back to the English solution when a language is missing.
 */
package com.dornerio.tbapp.models.misc;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dornerio.tbapp.libs.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class TestAnswer implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild TestAnswer objects from a parcel; it
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<TestAnswer> CREATOR = new Creator<TestAnswer>() {
        @Override
        public TestAnswer createFromParcel(Parcel in) {
            return new TestAnswer(in);
        }

        @Override
        public TestAnswer[] newArray(int size) {
            return new TestAnswer[size];
        }
    };

    /**
     * Groups one TestSolution per language field, any of which may be null; getSolution picks one
     * by language display name and stripAll edits them all in place.
     */
    public static class WelnoNex implements Parcelable {
        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<WelnoNex> CREATOR = new Creator<WelnoNex>() {
            @Override
            public WelnoNex createFromParcel(Parcel in) {
                return new WelnoNex(in);
            }

            @Override
            public WelnoNex[] newArray(int size) {
                return new WelnoNex[size];
            }
        };

        /**
         * One solution text in value, tagged with a type; only type and value go through the
         * parcel, so videoSol and tips are null on an instance rebuilt from one.
         */
        public static class TestSolution implements Parcelable {
            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<TestSolution> CREATOR = new Creator<TestSolution>() {
                @Override
                public TestSolution createFromParcel(Parcel in) {
                    return new TestSolution(in);
                }

                @Override
                public TestSolution[] newArray(int size) {
                    return new TestSolution[size];
                }
            };

            protected TestSolution(Parcel in) {
                type = in.readString();
                value = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(type);
                dest.writeString(value);
            }

            public String videoSol;
            public String type;
            public String value;
            /**
             * Only the English entry's list is consulted, by getTipsData, which returns its first
             * element.
             */
            public ArrayList<TipsAndTricksData> tips;

            @Override
            public String toString() {
                return "TestSolutionQuestionItem{" +
                        "type='" + type + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }

        /**
         * writeToParcel and the Parcel constructor handle these in this declaration order; adding
         * a language means adding it at the same position in both, plus a case in getSolution and
         * an entry in stripAll.
         */
        public TestSolution en, hn, te, bn, mr, as, gu, kn, ks, kok, ml, mni, ne, or, pa, sa, sd, ta, ur, sat, mai, brx, doi;

        /**
         * Reads the 23 entries in the order writeToParcel emits them; a null field is written as a
         * null parcelable and read back as null, so missing languages stay null after the round
         * trip.
         */
        protected WelnoNex(Parcel in) {
            en = in.readParcelable(TestSolution.class.getClassLoader());
            hn = in.readParcelable(TestSolution.class.getClassLoader());
            te = in.readParcelable(TestSolution.class.getClassLoader());
            bn = in.readParcelable(TestSolution.class.getClassLoader());
            mr = in.readParcelable(TestSolution.class.getClassLoader());
            as = in.readParcelable(TestSolution.class.getClassLoader());
            gu = in.readParcelable(TestSolution.class.getClassLoader());
            kn = in.readParcelable(TestSolution.class.getClassLoader());
            ks = in.readParcelable(TestSolution.class.getClassLoader());
            kok = in.readParcelable(TestSolution.class.getClassLoader());
            ml = in.readParcelable(TestSolution.class.getClassLoader());
            mni = in.readParcelable(TestSolution.class.getClassLoader());
            ne = in.readParcelable(TestSolution.class.getClassLoader());
            or = in.readParcelable(TestSolution.class.getClassLoader());
            pa = in.readParcelable(TestSolution.class.getClassLoader());
            sa = in.readParcelable(TestSolution.class.getClassLoader());
            sd = in.readParcelable(TestSolution.class.getClassLoader());
            ta = in.readParcelable(TestSolution.class.getClassLoader());
            ur = in.readParcelable(TestSolution.class.getClassLoader());
            sat = in.readParcelable(TestSolution.class.getClassLoader());
            mai= in.readParcelable(TestSolution.class.getClassLoader());
            brx = in.readParcelable(TestSolution.class.getClassLoader());
            doi = in.readParcelable(TestSolution.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(en, flags);
            dest.writeParcelable(hn, flags);
            dest.writeParcelable(te, flags);
            dest.writeParcelable(bn, flags);
            dest.writeParcelable(mr, flags);
            dest.writeParcelable(as, flags);
            dest.writeParcelable(gu, flags);
            dest.writeParcelable(kn, flags);
            dest.writeParcelable(ks, flags);
            dest.writeParcelable(kok, flags);
            dest.writeParcelable(ml, flags);
            dest.writeParcelable(mni, flags);
            dest.writeParcelable(ne, flags);
            dest.writeParcelable(or, flags);
            dest.writeParcelable(pa, flags);
            dest.writeParcelable(sa, flags);
            dest.writeParcelable(sd, flags);
            dest.writeParcelable(ta, flags);
            dest.writeParcelable(ur, flags);
            dest.writeParcelable(sat, flags);
            dest.writeParcelable(mai, flags);
            dest.writeParcelable(brx, flags);
            dest.writeParcelable(doi, flags);
        }

        @Override
        public String toString() {
            return "WelnoNex{" +
                    "en=" + en +
                    ", hn=" + hn +
                    ", te=" + te +
                    ", bn=" + bn +
                    ", mr=" + mr +
                    ", as=" + as +
                    ", gu=" + gu +
                    ", kn=" + kn +
                    ", ks=" + ks +
                    ", kok=" + kok +
                    ", ml=" + ml +
                    ", mni=" + mni +
                    ", ne=" + ne +
                    ", or=" + or +
                    ", pa=" + pa +
                    ", sa=" + sa +
                    ", sd=" + sd +
                    ", ta=" + ta +
                    ", ur=" + ur +
                    ", sat=" + sat +
                    ", mai=" + mai +
                    ", brx=" + brx +
                    ", doi=" + doi +
                    '}';
        }
    }

    /**
     * Counts of correct, incorrect and skipped attempts, parcelled as three ints in that order.
     */
    public static class TestAttempts implements Parcelable {
        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TestAttempts> CREATOR = new Creator<TestAttempts>() {
            @Override
            public TestAttempts createFromParcel(Parcel in) {
                return new TestAttempts(in);
            }

            @Override
            public TestAttempts[] newArray(int size) {
                return new TestAttempts[size];
            }
        };

        public int correct, incorrect, skipped;

        protected TestAttempts(Parcel in) {
            correct = in.readInt();
            incorrect = in.readInt();
            skipped = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(correct);
            dest.writeInt(incorrect);
            dest.writeInt(skipped);
        }

        @Override
        public String toString() {
            return "TestAttempts{" +
                    "correct=" + correct +
                    ", incorrect=" + incorrect +
                    ", skipped=" + skipped +
                    '}';
        }
    }

    /**
     * The parcel holds the nested attempts object first, then averageTime, bestTime and
     * correctAnsAvgTime as doubles, then totalStudents as an int; the constructor must read them
     * back in that order.
     */
    public static class TestAnswerStats implements Parcelable {
        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TestAnswerStats> CREATOR = new Creator<TestAnswerStats>() {
            @Override
            public TestAnswerStats createFromParcel(Parcel in) {
                return new TestAnswerStats(in);
            }

            @Override
            public TestAnswerStats[] newArray(int size) {
                return new TestAnswerStats[size];
            }
        };

        public TestAttempts attempts;
        public double averageTime;
        public double bestTime;
        public double correctAnsAvgTime;
        public int totalStudents;

        protected TestAnswerStats(Parcel in) {
            attempts = in.readParcelable(TestAttempts.class.getClassLoader());
            averageTime = in.readDouble();
            bestTime = in.readDouble();
            correctAnsAvgTime = in.readDouble();
            totalStudents = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(attempts, flags);
            dest.writeDouble(averageTime);
            dest.writeDouble(bestTime);
            dest.writeDouble(correctAnsAvgTime);
            dest.writeInt(totalStudents);
        }

        @Override
        public String toString() {
            return "TestAnswerStats{" +
                    "attempts=" + attempts +
                    ", averageTime=" + averageTime +
                    ", bestTime=" + bestTime +
                    ", correctAnsAvgTime=" + correctAnsAvgTime +
                    ", totalStudents=" + totalStudents +
                    '}';
        }
    }

    /**
     * Describes a tip video by id, url, duration, hosting medium, m3u8 and ytid; the Parcel
     * constructor replaces the empty-string and zero initialisers with whatever the parcel holds,
     * which can include null strings.
     */
    public static class TipsAndTricksData implements Parcelable {

        public String videoId = "";
        public String url = "";
        public long duration = 0;
        public String hostingMedium = "";
        public String m3u8 = "";
        public String ytid ="";

        /**
         * Reads the five strings and the long duration in the order writeToParcel writes them;
         * swapping any two reads would shift every later value.
         */
        protected TipsAndTricksData(Parcel in) {
            videoId = in.readString();
            url = in.readString();
            duration = in.readLong();
            hostingMedium = in.readString();
            m3u8 = in.readString();
            ytid = in.readString();
        }

        public static final Creator<TipsAndTricksData> CREATOR = new Creator<TipsAndTricksData>() {
            @Override
            public TipsAndTricksData createFromParcel(Parcel in) {
                return new TipsAndTricksData(in);
            }

            @Override
            public TipsAndTricksData[] newArray(int size) {
                return new TipsAndTricksData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(videoId);
            dest.writeString(url);
            dest.writeLong(duration);
            dest.writeString(hostingMedium);
            dest.writeString(m3u8);
            dest.writeString(ytid);
        }
    }


    /**
     * Set for single-option questions; when it is null or empty and there is no multi-option
     * array, a non-null range makes the question numerical.
     */
    private String correctOption;
    public Questions.NumericalRange range;
    /**
     * getMarks returns posMarks for a correct answer and negMarks for a wrong one, each exactly as
     * stored.
     */
    public double negMarks, posMarks;
    public WelnoNex sol;
    public TestAnswerStats stats;
    public int votes;
    /**
     * A non-empty array marks the question as multi-correct; getMultiCorrectAnswersCommaSeparated
     * sorts it in place.
     */
    public String[] multiCorrectOptions;
    public PartialMarks partialM;
    public boolean isPartialMarking;

    /**
     * Reads in the order writeToParcel writes, which is not the declaration order: correctOption
     * and votes come last. createStringArray returns null when a null array was written, so
     * isNumerical still holds after the round trip; the boolean travels as a byte, with any
     * nonzero value read as true.
     */
    protected TestAnswer(Parcel in) {
        range = in.readParcelable(Questions.NumericalRange.class.getClassLoader());
        negMarks = in.readDouble();
        posMarks = in.readDouble();
        sol = in.readParcelable(WelnoNex.class.getClassLoader());
        stats = in.readParcelable(TestAnswerStats.class.getClassLoader());
        multiCorrectOptions = in.createStringArray();
        partialM = in.readParcelable(PartialMarks.class.getClassLoader());
        isPartialMarking = in.readByte() != 0;
        correctOption = in.readString();
        votes = in.readInt();
    }

    /**
     * Placed between range.start and range.end in getAnswer, so the two bounds can be recovered by
     * splitting the string on it.
     */
    private static String OPTIONS_SEPARATOR = "~!!~";
    //getters and setters
    public String getAnswer(){
        // Checks the numerical case first: a range gives its start, then ~!!~, then its end; a
        // non-empty multi-option array gives its sorted, comma-joined list such as "A, C";
        // anything else, including an empty array, returns correctOption, which may be null.
        if(isNumerical())
            return range.start+OPTIONS_SEPARATOR+range.end;
        else if(isMamcq())
            return getMultiCorrectAnswersCommaSeparated();
        else
            return correctOption;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    /**
     * Any state other than CORRECT or WRONG scores 0.
     */
    public double getMarks(Questions.QuestionState questionState) {
        if(questionState == Questions.QuestionState.CORRECT)
            return posMarks;
        else if(questionState == Questions.QuestionState.WRONG)
            return negMarks;

        return 0;
    }

    public String[] getMultiCorrectAnswers(){
        return multiCorrectOptions;
    }

    /**
     * Sorts multiCorrectOptions itself, so the field keeps the sorted order afterwards, then puts
     * ", " between items and none after the last: {"C","A"} becomes {"A","C"} and yields "A, C".
     * An empty array gives "" and a null array makes Arrays.sort throw, which is why getAnswer
     * calls this only after isMamcq.
     */
    public String getMultiCorrectAnswersCommaSeparated(){
        StringBuilder out = new StringBuilder();
        int count = 0;
        Arrays.sort(multiCorrectOptions);
        for(String option : multiCorrectOptions){
            count = count + 1;
            out.append(option);
            if (count < multiCorrectOptions.length)
                out.append(", ");
        }
        return out.toString();
    }

    /**
     * Maps a language display name to its WelnoNex field and returns that translation, falling
     * back to the English value when the name is unknown or the translation is missing, null or
     * empty: "Tamil" with sol.ta null ends as sol.en.value. lang must not be null, since a switch
     * on a null String throws NullPointerException; sol must be set, and sol.en must be set
     * whenever English is requested or the fallback runs.
     */
    public String getSolution(String lang){
        String ret = "";
        switch (lang){
            case "English":
                ret = sol.en.value;
                break;
            case "Hindi":
                ret = sol.hn!= null?sol.hn.value:"";
                break;
            case "Telugu":
                ret = sol.te != null?sol.te.value:"";
                break;
            case "Bengali":
                ret = sol.bn != null?sol.bn.value:"";
                break;
            case "Marathi":
                ret = sol.mr != null?sol.mr.value:"";
                break;
            case "Assamese":
                ret = sol.as != null?sol.as.value:"";
                break;
            case "Gujarati":
                ret = sol.gu != null?sol.gu.value:"";
                break;
            case "Kannada":
                ret = sol.kn != null?sol.kn.value:"";
                break;
            case "Kashmiri":
                ret = sol.ks != null?sol.ks.value:"";
                break;
            case "Konkani":
                ret = sol.kok != null?sol.kok.value:"";
                break;
            case "Malayalam":
                ret = sol.ml != null?sol.ml.value:"";
                break;
            case "Manipuri":
                ret = sol.mni != null?sol.mni.value:"";
                break;
            case "Nepali":
                ret = sol.ne != null?sol.ne.value:"";
                break;
            case "Oria":
                ret = sol.or != null?sol.or.value:"";
                break;
            case "Punjabi":
                ret = sol.pa != null?sol.pa.value:"";
                break;
            case "Sanskrit":
                ret = sol.sa != null?sol.sa.value:"";
                break;
            case "Sindhi":
                ret = sol.sd != null?sol.sd.value:"";
                break;
            case "Tamil":
                ret = sol.ta != null?sol.ta.value:"";
                break;
            case "Urdu":
                ret = sol.ur != null?sol.ur.value:"";
                break;
            case "Santhali":
                ret = sol.sat != null ? sol.sat.value:"";
                break;
            case "Maithili":
                ret = sol.mai != null ? sol.mai.value:"";
                break;
            case "Bodo":
                ret = sol.brx != null ? sol.brx.value:"";
                break;
            case "Dogri":
                ret = sol.doi != null ? sol.doi.value:"";
                break;

            // Unknown names leave ret empty so the English fallback below takes over.
            default:
                ret = "";
        }

        // Also catches a language entry whose value is null or empty; the result can still be null
        // when sol.en.value is null.
        if(ret == null || ret.length() == 0)
            ret = sol.en.value;

        return ret;
    }

    /**
     * Looks only at the English solution's tips and returns the first, or null when the list is
     * null or empty; tips is not parcelled, so an instance rebuilt from a parcel returns null here
     * unless tips is assigned afterwards.
     */
    public TipsAndTricksData getTipsData() {
        if(sol.en.tips != null && sol.en.tips.size() > 0)
            return sol.en.tips.get(0);
        else
            return null;
    }

    public int getVotes(){
        return votes;
    }



    /**
     * Only a non-null array with at least one entry counts; an empty array is treated as not
     * multi-correct.
     */
    public boolean isMamcq(){
        return (multiCorrectOptions != null && multiCorrectOptions.length > 0) ;
    }


    /**
     * True only when there is no multi-option array at all, correctOption is null or empty, and a
     * range exists; a non-null empty array therefore makes the question neither numerical nor
     * multi-correct.
     */
    public boolean isNumerical(){
        return (multiCorrectOptions == null && TextUtils.isEmpty(correctOption) && range != null);
    }


    public void setCorrectOption(String option) { correctOption = option; }
    public void setVotes(int v) { votes = v; }

    /**
     * Runs each non-null solution value through AppUtils.stripTrailingBreaks and writes the result
     * back into the existing TestSolution objects; sol must be non-null, while missing language
     * entries or null values are skipped.
     */
    public void stripAll(){
        WelnoNex.TestSolution[] welnoNex = {sol.en, sol.hn, sol.bn, sol.mr, sol.te, sol.as, sol.gu, sol.kn, sol.ks, sol.kok, sol.ml, sol.mni, sol.ne, sol.or, sol.pa, sol.sa, sol.sd, sol.ta, sol.ur, sol.sat, sol.mai, sol.brx, sol.doi};
        for (WelnoNex.TestSolution s: welnoNex) {
            if(s != null && s.value != null)
                s.value = AppUtils.stripTrailingBreaks(s.value);
        }
    }

    @Override
    public String toString() {
        return "TestAnswer{" +
                "correctOption='" + correctOption + '\'' +
                ", range=" + range +
                ", negMarks=" + negMarks +
                ", posMarks=" + posMarks +
                ", sol=" + sol +
                ", stats=" + stats +
                '}';
    }

    /**
     * Field order here is the parcel contract with the protected constructor; a new field must be
     * written and read at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(range, flags);
        dest.writeDouble(negMarks);
        dest.writeDouble(posMarks);
        dest.writeParcelable(sol, flags);
        dest.writeParcelable(stats, flags);
        dest.writeStringArray(multiCorrectOptions);
        dest.writeParcelable(partialM, flags);
        dest.writeByte((byte) (isPartialMarking ? 1 : 0));
        dest.writeString(correctOption);
        dest.writeInt(votes);
    }
}
