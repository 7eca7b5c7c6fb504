/*
 * Maps a JSON object with keys _id, isPrimary and title, and every field is nullable, so absent
 * keys become null.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Target(
    @SerializedName("_id") val id: String?,
    @SerializedName("isPrimary") val isPrimary: Boolean?,
    @SerializedName("title") val title: String?
)
