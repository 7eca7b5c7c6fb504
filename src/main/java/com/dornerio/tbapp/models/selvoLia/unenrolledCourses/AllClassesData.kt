package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The student's enrolled and unenrolled courses, in the app's response envelope.
 */
@Keep
data class AllClassesData(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("message") val message: String?,
    @SerializedName("curTime") val curTime: String?,
    @SerializedName("data") val data: Data?
)
