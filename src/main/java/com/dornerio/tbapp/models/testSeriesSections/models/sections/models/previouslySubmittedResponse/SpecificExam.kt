package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Plain id and title pair, matched to JSON keys of the same name.
 */
@Keep
data class SpecificExam(
    @c_2("id")
    val id: String,
    @c_2("title")
    val title: String
)
