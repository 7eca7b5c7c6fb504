/*
 * Records a student's response to one test question: bookmark flag, single or multiple marked
 * options, time and a list of visits. It grades the response against a correct answer. getState
 * first decides whether the question was seen and answered, then grades numerical answers by a
 * range, multi-answer questions through TestQuizPracticeUtils and the rest by exact string match.
 * Each Visit collects timed Log entries measured from its own start time. TestResponse, Visit and
 * Log are all Parcelable, and each writeToParcel must keep the order its Parcel constructor reads
 * in.
 */
package com.dornerio.tbapp.models.misc;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class TestResponse implements Parcelable {

    public boolean isBookmarked;
    public String markedOption;
    public String[] multiMarkedOptions;
    public int time;
    public ArrayList<Visit> visits;
    /**
     * Defaults to the empty string. The constructor leaves it unset, so it is otherwise filled by
     * direct assignment or from a Parcel.
     */
    public String lang = "";

    /**
     * markedOption and time are always set, while multiMarkedOptions is set only when non-empty;
     * the second updateResponse call writes the same time again. visits always ends up as a
     * non-null list, holding the given visit if there is one.
     */
    public TestResponse(boolean isBookmarked, String markedOption, int time, Visit visit, String[] multiMarkedOptions) {
        this.isBookmarked = isBookmarked;
        updateResponse(markedOption, time);

        visits = new ArrayList<>();
        if (visit != null)
            visits.add(visit);

        if (multiMarkedOptions != null && multiMarkedOptions.length > 0)
            updateResponse(multiMarkedOptions, time);
    }

    /**
     *
     * Check if this question has any recorded visit
     *
     */
    private boolean isTestVisible() { return visits != null && visits.size() > 0; }
    public String getMarkedOption() {
        return markedOption;
    }

    /**
     * Pulls the correct answer, the numerical flag and the multi-correct options out of the
     * TestAnswer and passes them to the three-argument getState.
     */
    public Questions.QuestionState getState(TestAnswer answer) {
        return getState(
                answer.getAnswer(), answer.isNumerical(), answer.multiCorrectOptions
        );
    }

    /*
     * Whether a single option or at least one of multiple options is marked.
     * The correctness of the response cannot be determined here
     */
    public boolean isAnswered() {
        return !TextUtils.isEmpty(markedOption) || (multiMarkedOptions != null && multiMarkedOptions.length > 0);
    }

    /**
     * A response counts as seen when time is above 0, an option is marked, or at least one visit
     * is recorded. So a question that was visited but not answered grades as SKIPPED rather than
     * UNSEEN.
     */
    public boolean isSeen() {
        return time > 0 || isAnswered() || isTestVisible();
    }

    /**
     * @param correctAnswer Question's correctOptions
     */
    public Questions.QuestionState getState(String correctAnswer, boolean question_isInteger, String[] correctMultiCorrectOptions) {
        Questions.QuestionState currentQuestionState;

        if (isSeen()) {
            /*
             * The question has been seen.
             * We will now check if the user has skipped it or answered it correctly or wrongly.
             */
            if (!isAnswered()) {
                currentQuestionState = Questions.QuestionState.SKIPPED;
            } else {
                // Numerical answers are graded by range: getNumericalBounds turns correctAnswer
                // into bounds. The response passes only when at least two bounds exist and lower
                // <= value <= upper.
                if (question_isInteger) {
                    // Get the correctAnswer as an array
                    String[] correctAnswerInBounds = Questions.getNumericalBounds(correctAnswer);

                    // A "nan" response counts as wrong.
                    if (this.markedOption.toLowerCase().equals("nan")) {
                        currentQuestionState = Questions.QuestionState.WRONG;
                    } else {
                        double responseValue;
                        try {
                            responseValue = 0;
                            // An empty marked option is treated as 0 here.
                            if (markedOption != null && !markedOption.isEmpty())
                                responseValue = Double.parseDouble(markedOption);


                            // For example, bounds "2.5" and "3.5" grade a response of "3" as
                            // CORRECT and "4" as WRONG. Both ends are inclusive, so "3.5" is
                            // CORRECT.
                            if (correctAnswerInBounds.length > 1 && Double.parseDouble(correctAnswerInBounds[0]) <= responseValue
                                    && responseValue <= Double.parseDouble(correctAnswerInBounds[1])) {
                                currentQuestionState = Questions.QuestionState.CORRECT;
                            } else {
                                currentQuestionState = Questions.QuestionState.WRONG;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            // A response or bound that Double.parseDouble cannot read grades as
                            // WRONG instead of letting the exception escape.
                            currentQuestionState = Questions.QuestionState.WRONG;
                        }
                    }

                } else {
                    // The multi-answer path is taken whenever correct multi options are given. The
                    // helper's all-correct, partial and incorrect states map to CORRECT, PARTIAL
                    // and WRONG, and any other value falls back to SKIPPED.
                    if (correctMultiCorrectOptions != null && correctMultiCorrectOptions.length > 0) {
                        int multiCorrectState = TestQuizPracticeUtils.Companion.getMultiCorrectState(multiMarkedOptions, correctMultiCorrectOptions);
                        if (multiCorrectState == TestQuizPracticeUtils.Companion.getMAMCQ_STATE_ALLCORRECT())
                            currentQuestionState = Questions.QuestionState.CORRECT;
                        else if (multiCorrectState == TestQuizPracticeUtils.Companion.getMAMCQ_STATE_PARTIALCORRECT())
                            currentQuestionState = Questions.QuestionState.PARTIAL;
                        else if (multiCorrectState == TestQuizPracticeUtils.Companion.getMAMCQ_STATE_INCORRECT())
                            currentQuestionState = Questions.QuestionState.WRONG;
                        else
                            currentQuestionState = Questions.QuestionState.SKIPPED;
                    } else {


                        // Single-answer questions need an exact, case-sensitive string match. An
                        // empty correctAnswer always grades WRONG, even when an option is marked.
                        if (!TextUtils.isEmpty(correctAnswer) && correctAnswer.equals(markedOption)) {
                            currentQuestionState = Questions.QuestionState.CORRECT;
                        } else {
                            currentQuestionState = Questions.QuestionState.WRONG;
                        }
                    }
                }
            }
        } else {
            currentQuestionState = Questions.QuestionState.UNSEEN;
        }

        return currentQuestionState;
    }

    public void setMarkedOption(String markedOption) {
        this.markedOption = markedOption;
    }

    @Override
    public String toString() {
        // Only the bookmark flag, marked option, time and visits appear; multiMarkedOptions and
        // lang are left out.
        return "TestResponse{" +
                "isBookmarked=" + isBookmarked +
                ", markedOption='" + markedOption + '\'' +
                ", time=" + time +
                ", visits=" + visits +
                '}';
    }

    /**
     * Both overloads overwrite time, so the time from the last call holds for the whole response.
     */
    public void updateResponse(String markedOption, int time) {
        this.markedOption = markedOption;
        this.time = time;
    }

    public void updateResponse(String[] multiMarkedOptions, int time) {
        this.multiMarkedOptions = multiMarkedOptions;
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isBookmarked ? 1 : 0));
        dest.writeString(markedOption);
        dest.writeInt(time);
        // In both this method and the Parcel constructor, visits goes through Visit.CREATOR, and
        // multiMarkedOptions comes after visits and before lang.
        dest.writeTypedList(visits);
        dest.writeStringArray(multiMarkedOptions);
        dest.writeString(lang);
    }

    protected TestResponse(Parcel in) {
        isBookmarked = in.readByte() != 0;
        markedOption = in.readString();
        time = in.readInt();
        visits = in.createTypedArrayList(Visit.CREATOR);
        multiMarkedOptions = in.createStringArray();
        lang = in.readString();
    }

    public static final Creator<TestResponse> CREATOR = new Creator<TestResponse>() {
        @Override
        public TestResponse createFromParcel(Parcel in) {
            return new TestResponse(in);
        }

        @Override
        public TestResponse[] newArray(int size) {
            return new TestResponse[size];
        }
    };


@SuppressWarnings("unused")
    public static class Visit implements Parcelable
    {
        /**
         * Incremented once per addAnsweredLog call, whether one option or several were logged.
         */
        private int attempts;
        public ArrayList<Log> logs;
        public String nextqid;
        public int time;

        /**
         * Epoch milliseconds set by start() or startForTest(). It is not parcelled, so a Visit
         * rebuilt from a Parcel holds 0 here until one of them is called.
         */
        private long startTime;

        public Visit()
        {
            this.logs = new ArrayList<>();
        }

        /**
         * Whole seconds since startTime; for example, a start 4500 ms ago gives 4. Before start()
         * it counts from the epoch.
         */
        private long getCurrentTime() {
            return (System.currentTimeMillis() - startTime) / 1000;
        }

        /**
         * Short codes written into each Log. The type codes name the event, and the value codes
         * record bookmark on or off, side pane open or closed, and the language.
         */
        private static String typeBookmark = "b";
        private static String typeAnswered = "mo";
        private static String typeSideBar = "sb";
        private static String typeLang = "l";

        private static String langHindi = "dh";
        private static String langEnglish = "de";
        private static String bookmarkTrue = "bt";
        private static String bookmarkFalse = "bf";
        private static String open = "o";
        private static String close = "c";


        // Logging functionalities and APIs

        public void addBookmarkLog(boolean isBookMarked) {
            logs.add(new Log(typeBookmark, getCurrentTime(), (isBookMarked ? bookmarkTrue : bookmarkFalse)));
        }

        /**
         * With several options, the log list is cleared first, which drops this visit's earlier
         * bookmark, side-pane and language entries, and one answered entry is added per option.
         * Otherwise a single entry with markedOptionsId is appended.
         */
        public void addAnsweredLog(String markedOptionsId, String[] multiCorrectOptionIds) {

            if(multiCorrectOptionIds != null && multiCorrectOptionIds.length > 0) {
                logs.clear();
                for(String multiCorrectOptionId: multiCorrectOptionIds)
                    logs.add(new Log(typeAnswered, getCurrentTime(), multiCorrectOptionId));
            }
            else
                logs.add(new Log(typeAnswered, getCurrentTime(), markedOptionsId));
            attempts++;
        }

        public void addSidePaneLog(boolean isSidePaneOpen) {
            logs.add(new Log(typeSideBar, getCurrentTime(), (isSidePaneOpen ? open : close)));
        }

        public void addLanguageLog(boolean isEnglish) {
            logs.add(new Log(typeLang, getCurrentTime(), (isEnglish ? langEnglish : langHindi)));
        }

        public void start() {
            startTime = System.currentTimeMillis();
        }

        public void startForTest(long timestamp){
            startTime = timestamp;
        }

        /**
         * Stores the whole seconds since startTime in time, so start() must run first.
         */
        public void end() {
            time = (int) (System.currentTimeMillis() - startTime) / 1000;
        }

        public void endForTest(long timestamp){
            // Same as end(), measured up to the given timestamp instead of the current time.
            time = (int) (timestamp - startTime) / 1000;
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "Visit{" +
                    "attempts=" + attempts +
                    ", nextqid='" + nextqid + '\'' +
                    ", time=" + time +
                    ", startTime=" + startTime +
                    ", logs=" + logs +
                    '}';
        }

        /**
         * startTime is not written. The constructor below reads attempts, nextqid, time and logs
         * in this same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(attempts);
            dest.writeString(nextqid);
            dest.writeInt(time);
            dest.writeTypedList(logs);
        }

        protected Visit(Parcel in) {
            attempts = in.readInt();
            nextqid = in.readString();
            time = in.readInt();
            logs = in.createTypedArrayList(Log.CREATOR);
        }

        public static final Creator<Visit> CREATOR = new Creator<Visit>() {
            @Override
            public Visit createFromParcel(Parcel in) {
                return new Visit(in);
            }

            @Override
            public Visit[] newArray(int size) {
                return new Visit[size];
            }
        };


        /**
         * Parcelable event record of a type code, a seconds offset from the visit start and a
         * value. Visit's add methods create entries through the private constructor.
         */
        private static class Log implements Parcelable {
            private String type;
            private long timestamp;
            private String value;

            @Override
            public String toString() {
                return "Log{" +
                        "t='" + type + '\'' +
                        ", at=" + timestamp +
                        ", v='" + value + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(type);
                dest.writeLong(timestamp);
                dest.writeString(value);
            }

            private Log(String type, long timestamp, String value) {
                this.type = type;
                this.timestamp = timestamp;
                this.value = value;

            }

            protected Log(Parcel in) {
                type = in.readString();
                timestamp = in.readLong();
                value = in.readString();
            }

            public static final Creator<Log> CREATOR = new Creator<Log>() {
                @Override
                public Log createFromParcel(Parcel in) {
                    return new Log(in);
                }

                @Override
                public Log[] newArray(int size) {
                    return new Log[size];
                }
            };
        }
    }

}
