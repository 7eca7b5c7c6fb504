/*
 * Gson model of a student's answer: one marked option, a list of multi-marked options, and the
 * time taken.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StudentResponse(
    @SerializedName("markedOption")
    val markedOption: String?,
    @SerializedName("time")
    val time: Double = 0.0,
    @SerializedName("multiMarkedOptions")
    val multiMarkedOptions: ArrayList<String>?
)
