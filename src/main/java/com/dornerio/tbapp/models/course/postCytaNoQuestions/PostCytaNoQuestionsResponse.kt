/*
 * Holds a reply's time, message and success flag, which Gson reads from the named JSON keys, plus
 * optional question responses.
 */
package com.dornerio.tbapp.models.course.postCytaNoQuestions

import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.Response
import com.google.gson.annotations.SerializedName

data class PostCytaNoQuestionsResponse(
        @SerializedName("curTime") var curTime: String,
        @SerializedName("message") var message:String,
        @SerializedName("success") var success: Boolean
){
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var questionsResponses: ArrayList<Response>? = null
}
