/*
 * Gson-mapped body holding a feedback count and a list of Form entries, each read and replaced
 * through plain getters and setters.
 */
package com.dornerio.tbapp.models.commonFeedback;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * A primitive int, so it reads 0 when the JSON omits the key.
     */
    @Expose
    @SerializedName("feedbacksCount")
    private int feedbacksCount;
    /**
     * Stays null, not empty, when the JSON has no forms key or sets it to null, so callers that
     * iterate it must check first.
     */
    @Expose
    @SerializedName("forms")
    private List<Form> forms = null;

    /**
     * @return The feedbacksCount
     */
    public int getFeedbacksCount() {
        return feedbacksCount;
    }

    /**
     * @param feedbacksCount The feedbacksCount
     */
    public void setFeedbacksCount(int feedbacksCount) {
        this.feedbacksCount = feedbacksCount;
    }

    /**
     * @return The forms
     */
    public List<Form> getForms() {
        return forms;
    }

    /**
     * @param forms The forms
     */
    public void setForms(List<Form> forms) {
        this.forms = forms;
    }
}
