/*
 * Holds a nullable id and name parsed by Gson from matching JSON keys.
 */
package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Subject(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
)
