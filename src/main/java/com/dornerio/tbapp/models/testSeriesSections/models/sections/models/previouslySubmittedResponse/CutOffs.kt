package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

/**
 * overAll is non-null in Kotlin, yet reflective parsing may still leave it null.
 */
@Keep
data class CutOffs(
    @c_2("isAdminNotified")
    val isAdminNotified: Boolean,
    @c_2("isSectionalCutOffsAbsent")
    val isSectionalCutOffsAbsent: Boolean,
    @c_2("overAll")
    val overAll: OverAll
)
