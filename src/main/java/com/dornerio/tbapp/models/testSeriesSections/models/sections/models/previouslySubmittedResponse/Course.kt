/*
 * Read-only course id and title, which Gson fills from JSON keys of the same names.
 */
package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Course(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String
)
