package com.dornerio.tbapp.models.livePanel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The overall cutoff is non-null, while sectional cutoffs may be flagged absent.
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
