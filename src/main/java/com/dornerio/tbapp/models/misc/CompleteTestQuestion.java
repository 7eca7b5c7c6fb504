/*
 * Joins a test question with its answer key, the user's optional response and optional test
 * settings, and derives per-question results from them. A missing response means the question was
 * skipped: state SKIPPED, zero time, zero partial marks and no time state. getTimeState compares
 * time spent with an average from the answer's stats, widened by a percentage band. The class is
 * Parcelable and writes its four parts in the order the Parcel constructor reads them.
 */
package com.dornerio.tbapp.models.misc;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class CompleteTestQuestion implements Parcelable {

    private final TestQuestion question;
    private final @Nullable
    TestResponse response;
    private final TestAnswer answer;
    private final @Nullable
    TestToTake testToTake;

    public CompleteTestQuestion(TestQuestion question, @Nullable TestResponse response, TestAnswer answer, @Nullable TestToTake testToTake) {
        this.question = question;
        this.response = response;
        this.answer = answer;
        this.testToTake = testToTake;
    }

    public int getPosition() {
        return question.position;
    }

    public TestQuestion getQuestion() {
        return question;
    }

    public TestAnswer getAnswer() {
        return answer;
    }

    public @Nullable TestResponse getResponse() {
        return response;
    }

    /**
     * Without a response the state is SKIPPED. Otherwise the response decides its state by
     * checking itself against the answer.
     */
    public Questions.QuestionState getState() {
        if (response == null) {
            return Questions.QuestionState.SKIPPED;
        }
        return response.getState(answer);
    }

    /**
     * A skipped question, with no response, earns zero partial marks.
     */
    public double getPartialMarksEarned() {
        if (response == null) {
            return 0;
        }
        return TestQuizPracticeUtils.Companion.getTotlaPartialMarksEarned(question.partialMarks, this.response.multiMarkedOptions ,answer.multiCorrectOptions,answer.posMarks);
    }

    /**
     * Delegates to the answer with the derived state, so skipped questions also get whatever the
     * answer assigns to SKIPPED.
     */
    public double getMarks() {
        return answer.getMarks(getState());
    }

    public double getCorrectMarks() {
        return answer.posMarks;
    }

    public double getIncorrectMarks() {
        return answer.negMarks;
    }

    /**
     * showCalculator is a boxed Boolean. The null check avoids an unboxing exception, and the
     * result defaults to false.
     */
    public boolean getShoulShowCalculator() {
        if (testToTake != null && testToTake.showCalculator != null) {
            return testToTake.showCalculator;
        }
        return false;
    }

    public int getTimeSpent() {
        if (response == null) {
            return 0;
        }
        return response.time;
    }

    public boolean isBookmarked() {
        return question.isBookmarked;
    }

    /**
     * Returns null when the answer, its stats or the response is missing.
     */
    public Questions.TimeState getTimeState() {
        int timeSpent = getTimeSpent();
        if (getAnswer() == null || getAnswer().stats == null || response == null) {
            return null;
        } else {
            // The band is 10 percent of the average unless the test's metadata supplies
            // rangeDeviation.
            double rangeDeviation = 10;
            if (testToTake != null && testToTake.metadata != null) {
                rangeDeviation = testToTake.metadata.rangeDeviation;
            }

            // Falls back to the overall averageTime when the correct-answer average is 0.
            double averageTime = getAnswer().stats.correctAnsAvgTime == 0 ? getAnswer().stats.averageTime : getAnswer().stats.correctAnsAvgTime;

            // With an average of 60 and a deviation of 10, the range is 6, so the band is 54 to
            // 66. A time of 50 is SUPERFAST, 60 or 66 is ONTIME, and 67 is SLOW.
            double range = averageTime * rangeDeviation / 100;
            double rangeMax = averageTime + range;
            double rangeMin = averageTime - range;
            if (timeSpent < rangeMin) {
                return Questions.TimeState.SUPERFAST;
            }
            if (timeSpent <= rangeMax) {
                return Questions.TimeState.ONTIME;
            }
            return Questions.TimeState.SLOW;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.question, flags);
        dest.writeParcelable(this.response, flags);
        dest.writeParcelable(this.answer, flags);
        dest.writeParcelable(this.testToTake, flags);
    }

    protected CompleteTestQuestion(Parcel in) {
        this.question = in.readParcelable(TestQuestion.class.getClassLoader());
        this.response = in.readParcelable(TestResponse.class.getClassLoader());
        this.answer = in.readParcelable(TestAnswer.class.getClassLoader());
        this.testToTake = in.readParcelable(TestToTake.class.getClassLoader());
    }

    public static final Parcelable.Creator<CompleteTestQuestion> CREATOR = new Parcelable.Creator<CompleteTestQuestion>() {
        @Override
        public CompleteTestQuestion createFromParcel(Parcel source) {
            return new CompleteTestQuestion(source);
        }

        @Override
        public CompleteTestQuestion[] newArray(int size) {
            return new CompleteTestQuestion[size];
        }
    };
}
