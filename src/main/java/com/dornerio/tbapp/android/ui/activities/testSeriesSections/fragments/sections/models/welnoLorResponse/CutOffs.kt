/*
 * Groups a test's cutoff data: two flags, isAdminNotified and isSectionalCutOffsAbsent, and an
 * OverAll object that carries the list of CutOff bands.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse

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
