package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.dornerio.tbapp.models.course.allCourses.ClassProperties
import com.google.gson.annotations.SerializedName

/**
 * A course the student is not enrolled in, as the all-classes list shows it.
 */
@Keep
data class UnenrolledClasses(
    @SerializedName("class") val classX: UnenrolledClass?
) {
    @Keep
    data class UnenrolledClass(
        @SerializedName("_id") val id: String?,
        @SerializedName("titles") val titles: String?,
        @SerializedName("courseLogo") val courseLogo: String?,
        @SerializedName("isDemoModuleAvail") val isDemoModuleAvail: Boolean?,
        @SerializedName("classProperties") val classProperties: ClassProperties?
    )
}
