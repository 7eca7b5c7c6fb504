/*
 * Gson fills this envelope by its serialized names, and the quizzes sit one level down, so readers
 * reach them through quizzesData.quizzes.
 */
package com.dornerio.tbapp.models.dailyQuiz.model

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.google.gson.annotations.SerializedName

/**
 * A page of quizzes, in the app's response envelope.
 */
@Keep
data class QuizzesResponse(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val quizzesData: QuizzesData,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean
) {
    /**
     * This is a nested object so that the quizzes key inside data maps to it; quizzes is nullable
     * in case the reply leaves it out.
     */
    @Keep
    data class QuizzesData(
        @SerializedName("quizzes")
        val quizzes: List<TestSeriesSectionTest>?
    )
}
