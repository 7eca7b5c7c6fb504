/*
 * Holds two cut-off flags and the overall cut-off object; every field is nullable, so absent JSON
 * keys stay null.
 */
package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CutOffs (
    @SerializedName("isAdminNotified") val isAdminNotified: Boolean?,
    @SerializedName("isSectionalCutOffsAbsent") val isSectionalCutOffsAbsent: Boolean?,
    @SerializedName("overAll") val overAll: OverAll?
)
