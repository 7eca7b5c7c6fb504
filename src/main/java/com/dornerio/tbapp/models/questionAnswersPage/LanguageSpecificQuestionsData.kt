package com.dornerio.tbapp.models.questionAnswersPage

import com.google.gson.annotations.SerializedName

/**
 * Only some fields carry SerializedName, so question reads "value" while options uses its own name.
 */
data class LanguageSpecificQuestionsData(
    @SerializedName("co")
    val correctAnswer: String?,
    @SerializedName("value")
    val question: String,
    val options: List<AnswersOptions>?,
    @SerializedName("sol")
    val detailedSolution: List<DetailedSolution>?
)
