/*
 * Holds an instructor's id, name, short and full biography read by Gson; a missing key leaves that
 * property null.
 */
package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Instructor(
    @SerializedName("fullBio") val fullBio: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("shortBio") val shortBio: String?
)
