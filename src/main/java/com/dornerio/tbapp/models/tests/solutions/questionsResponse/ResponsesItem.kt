/*
 * Pairs one question with its answer under the question number, mapped from JSON by Gson.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse

import androidx.annotation.Keep

import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Answer
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.Question

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin name questionNumber maps to the JSON key quesNum, and no field has a default, so all
 * three must be given.
 */
@Keep
data class ResponsesItem(
    @SerializedName("quesNum")
    val questionNumber: String,
    @SerializedName("answer")
    val answer: Answer,
    @SerializedName("question")
    val question: Question
)
