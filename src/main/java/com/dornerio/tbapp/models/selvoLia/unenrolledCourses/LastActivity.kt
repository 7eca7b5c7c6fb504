/*
 * Records the date, module id and section id of a last activity; the date stays an unparsed
 * string.
 */
package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LastActivity(
    @SerializedName("activityDate") val activityDate: String?,
    @SerializedName("moduleId") val moduleId: String?,
    @SerializedName("sectionId") val sectionId: String?
)
