/*
 * Holds the enrolled and unenrolled class lists read by Gson; keys match case-sensitively, so
 * "UnenrolledClasses" needs its capital U, and an absent list stays null.
 */
package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class Data(
    @SerializedName("enrolledClasses") val enrolledClasses: ArrayList<EnrolledClassData>?,
    @SerializedName("UnenrolledClasses") val unenrolledClasses: ArrayList<UnenrolledClasses>?
)
