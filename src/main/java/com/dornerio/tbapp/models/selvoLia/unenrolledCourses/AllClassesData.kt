package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The student's enrolled and unenrolled courses, in the app's response envelope.
 */
@Keep
data class AllClassesData(
    @c_2("success") val success: Boolean?,
    @c_2("message") val message: String?,
    @c_2("curTime") val curTime: String?,
    @c_2("data") val data: Data?
)
