package com.dornerio.tbapp.models.questionAnswersPage

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only some fields carry c_2, so question reads "value" while options uses its own name.
 */
data class LanguageSpecificQuestionsData(
    @c_2("co")
    val correctAnswer: String?,
    @c_2("value")
    val question: String,
    val options: List<AnswersOptions>?,
    @c_2("sol")
    val detailedSolution: List<DetailedSolution>?
)
