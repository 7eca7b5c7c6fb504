/*
 * Gson model wrapping the nullable, mutable list of Response entries stored under "responses".
 */
package com.dornerio.tbapp.models.course.cytaNoQuestionsResponses

import com.google.gson.annotations.SerializedName

data class CytaNoQuestionResponse(
    @SerializedName("responses")
    var responses: MutableList<Response>?
)
