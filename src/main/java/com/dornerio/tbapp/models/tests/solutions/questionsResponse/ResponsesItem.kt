package com.dornerio.tbapp.models.tests.solutions.questionsResponse

import androidx.annotation.Keep

import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Answer
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.Question

import com.google.gson.annotations.SerializedName as c_2

/**
 * The wire key quesNum maps to questionNumber, so renaming the property leaves parsing intact;
 * answer and question have no defaults.
 */
@Keep
data class ResponsesItem(
    @c_2("quesNum")
    val questionNumber: String,
    @c_2("answer")
    val answer: Answer,
    @c_2("question")
    val question: Question
)
