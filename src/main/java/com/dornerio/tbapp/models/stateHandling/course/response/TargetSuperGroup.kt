/*
 * Has the same shape as Target: an id read from _id, plus a nullable isPrimary flag and title,
 * with no defaults.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TargetSuperGroup(
    @SerializedName("_id") val id: String?,
    @SerializedName("isPrimary") val isPrimary: Boolean?,
    @SerializedName("title") val title: String?
)
