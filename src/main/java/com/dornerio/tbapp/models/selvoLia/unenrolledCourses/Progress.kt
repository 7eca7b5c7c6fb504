package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields are nullable; count and totalCount can each be absent, so derive any ratio only after
 * null checks.
 */
@Keep
data class Progress(
    @c_2("classId") val classId: String?,
    @c_2("count") val count: Int?,
    @c_2("lastActivity") val lastActivity: LastActivity?,
    @c_2("purchaseThrough") val purchaseThrough: String?,
    @c_2("totalCount") val totalCount: Int?,
    @c_2("unEnrolled") val unEnrolled: Boolean?
)
