/*
 * Groups an OverAll value with two Boolean flags, isAdminNotified and isSectionalCutOffsAbsent,
 * all read by Gson from JSON keys of the same names.
 */
package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CutOffs(
    @SerializedName("isAdminNotified")
    val isAdminNotified: Boolean,
    @SerializedName("isSectionalCutOffsAbsent")
    val isSectionalCutOffsAbsent: Boolean,
    @SerializedName("overAll")
    val overAll: OverAll
)
