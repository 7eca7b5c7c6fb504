/*
 * Gson data model for a response whose "data" array is parsed into a list of CytaNoQuestion,
 * alongside the curTime, message and success fields.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.google.gson.annotations.SerializedName

data class CytaNoQuestionsResponse(
    @field:SerializedName("data")
    var cytaNoQuestions: List<CytaNoQuestion>,
    @field:SerializedName("curTime")
    var curTime: String,
    @field:SerializedName("message")
    var message: String,
    @field:SerializedName("success")
    var success: Boolean
)
