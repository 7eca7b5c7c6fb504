/*
 * Maps a JSON object with a text string and a list of comment strings.
 */
package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PreRequisites(
    @SerializedName("comments") val comments: List<String>?,
    @SerializedName("text") val text: String?
)
