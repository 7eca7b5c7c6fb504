/*
 * Gson model that names an exam by its id and title.
 */
package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Details holds a list of these in specificExams.
 */
@Keep
data class SpecificExam(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String
)
