/*
 * Groups the overall cut-offs with two boolean flags read from the JSON.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * overAll nests the OverAll object, which holds the list of CutOff bands.
 */
@Keep
data class CutOffs (
    @SerializedName("isAdminNotified")val isAdminNotified : Boolean,
    @SerializedName("isSectionalCutOffsAbsent")val isSectionalCutOffsAbsent : Boolean,
    @SerializedName("overAll")val overAll : OverAll
)
