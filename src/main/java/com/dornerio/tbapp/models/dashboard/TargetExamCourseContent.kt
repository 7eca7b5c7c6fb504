/*
 * Holds one exam course content record whose other fields are all nullable, while isEnrolled and
 * studentImages are mutable and default to false and an empty list.
 */
package com.dornerio.tbapp.models.dashboard

import androidx.annotation.Keep
import com.dornerio.tbapp.models.passes.models.EntityCount

@Keep
data class TargetExamCourseContent(

    val _id: String?,
    val createdBy: CreatedByExamCourseContent?,
    val entityCount: EntityCount?,
    val pageProperties: PagePropertiesExamCourseContent?,
    val properties: PropertiesExamCourseContent?,
    val slug: String?,
    val stats: StatsExamCourseContent?,
    var isEnrolled: Boolean = false,
    var studentImages: List<String>? = emptyList()
)
