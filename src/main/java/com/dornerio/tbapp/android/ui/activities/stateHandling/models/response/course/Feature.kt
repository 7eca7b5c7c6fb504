/*
 * Describes one course feature as Gson reads it from JSON: its name, type, count, description and
 * whether it shows in a summary.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so an absent key gives null rather than a default.
 */
@Keep
data class Feature(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("showInSummary")
    val showInSummary: Boolean?,
    @SerializedName("type")
    val type: String?
)
