package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.dornerio.tbapp.models.course.allCourses.ClassProperties
import com.google.gson.annotations.SerializedName as c_2

/**
 * A course the student is not enrolled in, as the all-classes list shows it.
 */
@Keep
data class UnenrolledClasses(
    @c_2("class") val classX: UnenrolledClass?
) {
    @Keep
    data class UnenrolledClass(
        @c_2("_id") val id: String?,
        @c_2("titles") val titles: String?,
        @c_2("courseLogo") val courseLogo: String?,
        @c_2("isDemoModuleAvail") val isDemoModuleAvail: Boolean?,
        @c_2("classProperties") val classProperties: ClassProperties?
    )
}
