/*
 * Gson maps the keys SSSNo and title; when built in Kotlin, lastVisitedQuestionIndex starts null
 * and questions starts as an empty list.
 */
package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.dornerio.tbapp.models.tests.attempt.QuestionDetails
import com.google.gson.annotations.SerializedName

@Keep
data class Subsection(
    @SerializedName("SSSNo") val sSSNo: Int?,
    @SerializedName("title") val title: String?,
    var lastVisitedQuestionIndex: Int? = null,
    var questions: List<QuestionDetails>? = ArrayList()
)
