/*
 * Gson envelope that carries a CytaNoQuestionResponse in data, along with the curTime string, a
 * message and a success flag.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestionsResponses

import com.google.gson.annotations.SerializedName

data class CytaNoQuestionsResponses(
    @SerializedName("data")
    var data: CytaNoQuestionResponse,
    @SerializedName("curTime")
    var curTime: String,
    @SerializedName("message")
    var message: String,
    @SerializedName("success")
    var success: Boolean
)
