/*
 * Models one question that has two QuestionContent variants, en and hn, and moves it between
 * Android components as a Parcelable. Static helpers flatten an Options array into a single
 * ~!!~-delimited string and split it back again. getOptionsString picks a variant by comparing a
 * language code with ExamConfig, and getQuestionState compares a saved QuestionResponse with the
 * correct option of the chosen variant to label the question skipped, unseen, right or wrong.
 */
package com.dornerio.tbapp.models.currentAffair;

import app.exam.ExamConfig;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Question implements Parcelable {

    public static final String QuestionTypeMCQ = "mcq";

    public static final String CASE_SKIPPED = "skipped";
    public static final String CASE_UNSEEN = "unseen";
    public static final String CASE_ATTEMPTED_RIGHT = "right_answer";
    public static final String CASE_ATTEMPTED_WRONG = "wrong_answer";

    public static final int CASE_SKIPPED_INT = 1;
    public static final int CASE_UNSEEN_INT = 0;
    public static final int CASE_ATTEMPTED_RIGHT_INT = 2;
    public static final int CASE_ATTEMPTED_WRONG_INT = 3;

    public String _id;
    public String type;
    public String servesOn;

    public QuestionContent en;
    public QuestionContent hn;

    public Question() {

    }


    /**
     * Returns null for null or empty input and otherwise splits on the delimiter and pairs the
     * pieces. For "A~!!~x~!!~B~!!~y~!!~", split drops the trailing empty piece and leaves
     * [A,x,B,y], which gives two Options, (A,x) and (B,y). For an odd count such as [A,x,B], the
     * array has size 1 and B is dropped. A prompt or value that itself contains ~!!~ shifts every
     * later pair.
     */
    public static Options[] stringToArray(String opStr) {
        if (TextUtils.isEmpty(opStr)) return null;
        String splitStr[] = opStr.split("~!!~");
        Options mOptions[] = new Options[splitStr.length / 2];
        // [0,1,2,3]
        // [0/2, 1/2]
        for (int i = 0; i < splitStr.length - 1; i++) {
            // Only even indexes start a pair, and the loop bound i < length - 1 keeps i + 1 inside
            // the array.
            if (i % 2 == 0)
                mOptions[i / 2] = new Options(splitStr[i], splitStr[i + 1]);
        }
        return mOptions;
    }

    /**
     * Each option adds its prompt, the delimiter, its value and the delimiter, so the result ends
     * with the delimiter, which stringToArray's split discards. An empty array gives "", which
     * reads back as null rather than as an empty array. A null prompt is appended as the text
     * "null", and a null element throws.
     */
    public static String arrayToString(Options[] options) {
        StringBuilder sb = new StringBuilder();
        if (options == null) return "";
        for (Options opt : options) {
            sb.append(opt.prompt);
            sb.append("~!!~");
            sb.append(opt.value);
            sb.append("~!!~");
        }
        return sb.toString();
    }

    /**
     * The chosen variant must be non-null, since its co field is read directly.
     */
    public String getCorrectOption(boolean isEnglish) {
        if (isEnglish) return this.en.co;
        else return this.hn.co;
    }

    /**
     * lang must be non-null; a code matching neither ExamConfig code yields "".
     */
    public String getOptionsString(String lang) {
        if (lang.equals(ExamConfig.languageCode)) {
            return arrayToString(en.options);
        } else if (lang.equals(ExamConfig.secondaryLanguageCode)) {
            return arrayToString(hn.options);
        }
        return "";
    }

    /**
     * Only the exact code "hn" selects hn, and every other non-null code falls back to en; this
     * check does not consult ExamConfig.
     */
    public QuestionContent getQuestionContent(String lang) {
        if (lang.equals("hn"))
            return hn;
        else
            return en;
    }

    public void stripAll() {
        if (en != null) en.stripAll();
        if (hn != null) hn.stripAll();
    }

    /**
     * A null response or a null markedOption means unseen, and an empty mark means skipped.
     * Otherwise the mark is compared case-sensitively with co: for a mark of "2", a co of "2"
     * gives right and a co of "3" gives wrong. A null co also gives wrong.
     */
    public String getQuestionState(QuestionResponse response, boolean en) {
        if (response != null && response.markedOption != null) {
            if (TextUtils.isEmpty(response.markedOption)) {
                // Already attempted and is skipped.
                return CASE_SKIPPED;
            } else {
                // Already attempted and is not skipped.
                final String markedOption = response.markedOption;
                final String correctOption = getCorrectOption(en);
                if (markedOption.equals(correctOption)) {
                    return CASE_ATTEMPTED_RIGHT;
                }
                // Whenever this line is reached, the test is the negation of the one just above,
                // so a non-empty mark never falls through to unseen.
                if (!markedOption.equals(correctOption)) {
                    return CASE_ATTEMPTED_WRONG;
                }
            }
        }
        return CASE_UNSEEN;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order _id, type, en, hn, servesOn must mirror the private constructor exactly; a
        // null variant is written as null and comes back as null.
        dest.writeString(this._id);
        dest.writeString(this.type);
        dest.writeParcelable(this.en, flags);
        dest.writeParcelable(this.hn, flags);
        dest.writeString(this.servesOn);
    }


    private Question(Parcel in) {
        this._id = in.readString();
        this.type = in.readString();
        this.en = in.readParcelable(QuestionContent.class.getClassLoader());
        this.hn = in.readParcelable(QuestionContent.class.getClassLoader());
        this.servesOn = in.readString();
    }
}
