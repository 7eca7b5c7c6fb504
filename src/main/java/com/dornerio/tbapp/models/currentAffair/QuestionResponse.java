/*
 * An answer record for one question, mapped by Gson to the keys qid, mo and isbm; servesOn has no
 * @SerializedName, so it keeps its own field name.
 */
package com.dornerio.tbapp.models.currentAffair;

import com.google.gson.annotations.SerializedName;

public class QuestionResponse {

    @SerializedName("qid")
    public String questionId;

    /**
     * For Question.getQuestionState, null means unseen and an empty string means skipped.
     */
    @SerializedName("mo")
    public String markedOption;

    @SerializedName("isbm")
    public boolean bookmarked;
    public String servesOn;

    public QuestionResponse(String questionId, String markedOption, String servesOn, boolean bookmarked) {
        this.questionId = questionId;
        this.markedOption = markedOption;
        this.servesOn = servesOn;
        this.bookmarked = bookmarked;
    }
}
