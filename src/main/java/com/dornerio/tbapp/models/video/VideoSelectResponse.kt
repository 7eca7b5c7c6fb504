/*
 * Holds an optional course response, a mixed item list, and mutable purchase and course-kind
 * flags, with an optional goal response.
 */
package com.dornerio.tbapp.models.video

import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse

data class VideoSelectResponse(
    val courseResponse: CourseResponse?,
    val itemList: List<Any>,
    var goalResponse: GoalResponse? = null,
    var hasPurchased: Boolean = false,
    var isMivoRa: Boolean = false,
    var isSkillCourse: Boolean = false
)
