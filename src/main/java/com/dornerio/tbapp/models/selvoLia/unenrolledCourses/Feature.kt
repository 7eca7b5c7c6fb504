/*
 * Describes one feature read by Gson; its nullable count and showInSummary stay null, not zero or
 * false, when their keys are absent.
 */
package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Feature(
    @SerializedName("count") val count: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("showInSummary") val showInSummary: Boolean?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?
)
