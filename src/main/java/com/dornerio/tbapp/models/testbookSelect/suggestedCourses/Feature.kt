/*
 * Holds one course feature's count, description, name, type and a flag for showing it in a
 * summary, each nullable and tagged with SerializedName under its own name.
 */
package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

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
