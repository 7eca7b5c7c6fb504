/*
 * Wraps the response payload as a nullable list of nullable exam super groups.
 */
package com.dornerio.tbapp.models.dashboard.examsCovered

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CoveredExamsData(
    @SerializedName("superGroup")
    val superGroup: List<SuperGroup?>?
)
