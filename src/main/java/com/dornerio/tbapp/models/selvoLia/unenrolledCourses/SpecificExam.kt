/*
 * Maps a JSON object holding an id and a name, both nullable strings.
 */
package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SpecificExam(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
)
