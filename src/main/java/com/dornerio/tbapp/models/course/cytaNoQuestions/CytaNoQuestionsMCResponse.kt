/*
 * Gson model of a question-list reply: data holds the questions, curTime is the server time kept
 * as a string, message is optional, and success is a flag.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.google.gson.annotations.SerializedName

data class CytaNoQuestionsMCResponse(
        @SerializedName("data") var cytaNoQuestions: Questions,
        @SerializedName("curTime") var curTime: String,
        @SerializedName("message") var message: String? = null,
        @SerializedName("success") var success: Boolean
) {
    /**
     * This nested Questions holds only the list and is a different type from
     * com.dornerio.tbapp.models.misc.Questions.
     */
    data class Questions(
            @SerializedName("questions") val questions: List<CytaNoQuestion>
    )
}
