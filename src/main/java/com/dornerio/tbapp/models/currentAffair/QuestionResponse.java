package com.dornerio.tbapp.models.currentAffair;

import yj.c_2;

public class QuestionResponse {

    @c_2("qid")
    public String questionId;

    @c_2("mo")
    public String markedOption;

    /**
     * A primitive, so it defaults to false when the key is absent.
     */
    @c_2("isbm")
    public boolean bookmarked;
    /**
     * Has no serialized name annotation, unlike the other fields.
     */
    public String servesOn;

    public QuestionResponse(String questionId, String markedOption, String servesOn, boolean bookmarked) {
        this.questionId = questionId;
        this.markedOption = markedOption;
        this.servesOn = servesOn;
        this.bookmarked = bookmarked;
    }
}
