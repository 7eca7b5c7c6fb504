package com.dornerio.tbapp.models.dailyQuiz.model

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.google.gson.annotations.SerializedName as c_2

/**
 * A page of quizzes, in the app's response envelope.
 */
@Keep
data class QuizzesResponse(
    @c_2("curTime")
    val curTime: String,
    @c_2("data")
    val quizzesData: QuizzesData,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean
) {
    @Keep
    data class QuizzesData(
        @c_2("quizzes")
        val quizzes: List<TestSeriesSectionTest>?
    )
}
