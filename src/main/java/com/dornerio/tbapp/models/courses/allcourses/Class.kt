package com.dornerio.tbapp.models.courses.allcourses

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testbookSelect.response.ClassInfo
import com.dornerio.tbapp.models.testbookSelect.response.ClassProperties
import com.dornerio.tbapp.models.testbookSelect.response.CourseCardBadge
import com.google.gson.annotations.SerializedName

/**
 * A course card of a goal's course lists: its title, logo, coaching name, class details and
 * features.
 */
@Keep
data class Class(
    @SerializedName("_id")
    val id: String,
    @SerializedName("titles")
    val titles: String?,
    @SerializedName("courseLogo")
    val courseLogo: String?,
    @SerializedName("coachingName")
    val coachingName: String?,
    @SerializedName("classProperties")
    val classProperties: ClassProperties,
    @SerializedName("classInfo")
    val classInfo: ClassInfo?
) {
    /** The badge drawn on the given course's card, from its class details. */
    fun getCardBadgeDetails(course: Class): CourseCardBadge? = course.classProperties.courseCardBadgeDetails
}
