package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep holds this name through shrinking. activityDate stays an unparsed String.
 */
@Keep
data class LastActivity(
    @c_2("activityDate") val activityDate: String?,
    @c_2("moduleId") val moduleId: String?,
    @c_2("sectionId") val sectionId: String?
)
