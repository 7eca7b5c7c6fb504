/*
 * Holds one student's response to one question and judges it. The mo and mmo fields hold the
 * chosen single or multiple options, while co, mco and range hold what they are checked against.
 * getQuestionState turns these into unseen, skipped, correct, partial or wrong. merge combines two
 * responses by filling only empty fields. Instances travel between Android components as
 * Parcelables, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.dornerio.tbapp.models.misc;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class QuestionResponse implements Parcelable {
    public static final String VALUE_CLIENT = "android";

    public static final String SKIPPED = "skipped";
    public String qid;
    public String mo;
    public String[] mco;
    public String co;
    public String[] mmo;
    public Questions.NumericalRange range;
    public long time;

    //time at which the student recorded his/her response
    public String recOn;
    public String updatedOn;

    public String lang = "en";
    /**
     * Package-private and defaults to VALUE_CLIENT; a value read from a Parcel can replace it, and
     * setClient restores the default.
     */
    String client = VALUE_CLIENT;


    //tracking info
    public String sid;
    public String chapterId;
    public String testId;
    public String exam;

    public String prevState;
    public long prevTime;

    public QuestionResponse(String qid, String answer) {
        this.qid = qid;
        this.co = answer;
    }

    /**
     * Adds to the stored seconds rather than replacing them.
     */
    public void addTime(int timeInSeconds) {
        this.time += timeInSeconds;
    }

    /**
     * With an empty co and a range present, the answer becomes start and end joined by
     * Questions.OPTIONS_SEPARATOR, which isAnswerCorrect reads back as numeric bounds.
     */
    public String getAnswer() {
        if (TextUtils.isEmpty(co) && range != null) {
            return range.start + Questions.OPTIONS_SEPARATOR + range.end;
        } else
            return co;
    }

    /**
     * With neither mo nor mmo set, the state is unseen when recOn is empty and skipped once a
     * record time exists. When mco is set, the multi-correct state decides, and any unrecognised
     * state counts as skipped. Otherwise the single-answer check decides.
     */
    public Questions.QuestionState getQuestionState() {
        if (TextUtils.isEmpty(mo) && (mmo == null || mmo.length == 0)) {
            if (TextUtils.isEmpty(recOn))
                return Questions.QuestionState.UNSEEN;
            else
                return Questions.QuestionState.SKIPPED;
        } else if (mco != null) {
            int state = TestQuizPracticeUtils.Companion.getMultiCorrectState(mmo, mco);
            if (state == TestQuizPracticeUtils.Companion.getMAMCQ_STATE_ALLCORRECT()) {
                return Questions.QuestionState.CORRECT;
            } else if (state == TestQuizPracticeUtils.Companion.getMAMCQ_STATE_PARTIALCORRECT()) {
                return Questions.QuestionState.PARTIAL;
            } else if (state == TestQuizPracticeUtils.Companion.getMAMCQ_STATE_INCORRECT()) {
                return Questions.QuestionState.WRONG;
            } else {
                return Questions.QuestionState.SKIPPED;
            }
        } else {
            return isAnswerCorrect() ? Questions.QuestionState.CORRECT : Questions.QuestionState.WRONG;
        }
    }

    /**
     * An empty answer is reported to Crashlytics and counted as wrong. With co set, the response
     * is correct only when mo equals it exactly. Otherwise mo is parsed as a number and must lie
     * within the bounds, inclusive. Example: bounds 2.5 and 3.0 with mo "2.8" give true, while mo
     * "3.1" gives false.
     */
    public boolean isAnswerCorrect() {
        String answer = getAnswer();
        if (TextUtils.isEmpty(answer)) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Unexpected Question Response: " + answer + " for question " + qid));
            return false;

        } else if (!TextUtils.isEmpty(co)) {
            if (mo != null && mo.equals(answer))
                return true;
        } else {
            String[] range = Questions.getNumericalBounds(answer);
            double modelAnswer = Double.parseDouble(mo);
            if (range.length != 0) {
                if (Double.parseDouble(range[0]) > modelAnswer
                        || Double.parseDouble(range[1]) < modelAnswer)
                    ;
                else
                    return true;
            } else {
                // Empty bounds are reported to Crashlytics and counted as wrong.
                FirebaseCrashlytics.getInstance().recordException(new Exception("Unexpected Question Response " + answer + " for question " + qid));
            }
        }

        return false;
    }

    /**
     * Fills each empty field from the other response and keeps values already present. range is
     * the exception: it takes the other's range whenever that range is non-null. Example: this
     * time 0 with the other's 40 gives 40, while this time 15 keeps 15.
     */
    public void merge(QuestionResponse questionResponse) {
        if (questionResponse == null)
            return;
        if (TextUtils.isEmpty(this.mo))
            this.mo = questionResponse.mo;
        if (mmo == null || mmo.length == 0)
            this.mmo = questionResponse.mmo;
        if (TextUtils.isEmpty(this.co))
            this.co = questionResponse.co;
        if (this.mco == null)
            this.mco = questionResponse.mco;
        if (this.range == null || questionResponse.range != null)
            this.range = questionResponse.range;
        if (this.time == 0)
            this.time = questionResponse.time;
        if (TextUtils.isEmpty(this.recOn))
            this.recOn = questionResponse.recOn;
        if (TextUtils.isEmpty(this.updatedOn))
            this.updatedOn = questionResponse.updatedOn;
    }

    public void setClient(){
        this.client = VALUE_CLIENT;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field; a new field has to go
        // in at the same position in both.
        dest.writeString(this.qid);
        dest.writeString(this.mo);
        dest.writeStringArray(this.mmo);
        dest.writeString(this.co);
        dest.writeStringArray(this.mco);
        dest.writeParcelable(this.range, flags);
        dest.writeLong(this.time);
        dest.writeString(this.recOn);
        dest.writeString(this.updatedOn);
        dest.writeString(this.lang);
        dest.writeString(this.sid);
        dest.writeString(this.chapterId);
        dest.writeString(this.testId);
        dest.writeString(this.exam);
        dest.writeString(this.prevState);
        dest.writeLong(this.prevTime);
        dest.writeString(this.client);
    }

    public QuestionResponse(String qid, String[] multiCorrectAnswers) {
        this.qid = qid;
        this.mco = multiCorrectAnswers;
    }

    public QuestionResponse(String qid, Questions.NumericalRange numericalAnswer) {
        this.qid = qid;
        this.range = numericalAnswer;
    }

    public QuestionResponse() {
    }

    protected QuestionResponse(Parcel in) {
        this.qid = in.readString();
        this.mo = in.readString();
        this.mmo = in.createStringArray();
        this.co = in.readString();
        this.mco = in.createStringArray();
        this.range = in.readParcelable(Questions.NumericalRange.class.getClassLoader());
        this.time = in.readLong();
        this.recOn = in.readString();
        this.updatedOn = in.readString();
        this.lang = in.readString();
        this.sid = in.readString();
        this.chapterId = in.readString();
        this.testId = in.readString();
        this.exam = in.readString();
        this.prevState = in.readString();
        this.prevTime = in.readLong();
        this.client = in.readString();

    }


    public static final Creator<QuestionResponse> CREATOR = new Creator<QuestionResponse>() {
        @Override
        public QuestionResponse createFromParcel(Parcel source) {
            return new QuestionResponse(source);
        }

        @Override
        public QuestionResponse[] newArray(int size) {
            return new QuestionResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
