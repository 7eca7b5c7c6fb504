/*
 * Maps a JSON object with an id, an isPrimary flag and a title.
 */
package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key _id is read into the Kotlin property id.
 */
@Keep
data class Target(
    @SerializedName("_id") val id: String?,
    @SerializedName("isPrimary") val isPrimary: Boolean?,
    @SerializedName("title") val title: String?
)
