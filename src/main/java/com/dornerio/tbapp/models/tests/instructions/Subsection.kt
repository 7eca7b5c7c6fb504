package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.dornerio.tbapp.models.tests.attempt.QuestionDetails
import com.google.gson.annotations.SerializedName as c_2

/**
 * sSSNo and title come from the server; lastVisitedQuestionIndex starts null and questions starts
 * empty.
 */
@Keep
data class Subsection(
    @c_2("SSSNo") val sSSNo: Int?,
    @c_2("title") val title: String?,
    var lastVisitedQuestionIndex: Int? = null,
    var questions: List<QuestionDetails>? = ArrayList()
)
