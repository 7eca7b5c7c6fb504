package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

/**
 * Here the key is "id", not "_id" as in Target.
 */
@Keep
data class Course(
    @c_2("id")
    val id: String,
    @c_2("title")
    val title: String
)
