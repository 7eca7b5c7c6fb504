package com.dornerio.tbapp.models.misc;

import com.google.gson.annotations.SerializedName;

public class TestState {
    public boolean isActive;

    public boolean isRefresh;

    /**
     * The serialised key for this field is "remT".
     */
    @SerializedName("remT")
    public int remainingTimeInSec;

    private String currentQuestion;


    TestState(String currentQuestion)
    {
        this.currentQuestion = currentQuestion;
    }

    public int getSectionPosition() {
        // currentQuestion is split on the separator. Index 1 is the section and index 3 is the
        // question. Missing parts default to 1, and non-numeric parts throw NumberFormatException.
        String[] parts = currentQuestion.split(Test.TEST_STATE_SEPERATOR);
        if (parts.length < 2) {
            return 1;
        }
        return Integer.parseInt(parts[1]);
    }

    public int getQuestionPosition() {
        String[] parts = currentQuestion.split(Test.TEST_STATE_SEPERATOR);
        if (parts.length < 4) {
            return 1;
        }
        return Integer.parseInt(parts[3]);
    }

    /**
     *
     * This function does not tell whether user retries are allowed or not
     *
     *
     * @return whether the test is no longer active
     */
    public boolean isAttempted() { return !isActive; }

}
