package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

/**
 * Bounds are plain Ints; nothing here checks lowerBound against upperBound.
 */
@Keep
data class CutOff(
    @c_2("category")
    val category: String,
    @c_2("lowerBound")
    val lowerBound: Int,
    @c_2("upperBound")
    val upperBound: Int
)
