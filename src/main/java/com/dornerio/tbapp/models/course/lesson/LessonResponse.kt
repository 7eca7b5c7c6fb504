/*
 * Holds what one lesson screen needs: access state, modules, UI components, next activity, section
 * and course details, scroll hints, lesson status flags, targets, instructor details and optional
 * start and end times.
 */
package com.dornerio.tbapp.models.course.lesson

import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.SectionInfo
import com.dornerio.tbapp.models.stateHandling.course.response.Target

/**
 * The var fields, such as hasAccess, moduleList and the status flags, can be changed after
 * construction, while the val fields cannot. As a data class, its equality and copy cover every
 * constructor field. Because moduleList is a List<Any>?, readers must check each element's type
 * before use.
 */
data class LessonResponse(
    var hasAccess: Boolean,
    var moduleList: List<Any>?,
    val uiComponents: LessonUiComponents?,
    val nextActivity: NextActivity?,
    val sectionInfo: SectionInfo?,
    val courseName: String?,
    val posToScroll: Int?,
    val shouldWaitBeforeScroll: Boolean?,
    val isLastToScroll: Boolean?,
    var shouldShowLessonCompletion: Boolean? = false,
    var isCoursePremium: Boolean? = false,
    var isLessonResumed: Boolean? = false,
    var isLessonStarted: Boolean? = false,
    var isLessonCompleted: Boolean? = false,
    var targets: List<Target>?,
    var shouldWaitBeforeLessonCompletionPopup: Boolean = false,
    var isDemoLesson: Boolean? = false,
    var instructorName: String = "",
    var instructorImageUrl: String = "",
    var reminderFlag: Boolean = false,
    var startTime: String? = null,
    var endTime: String? = null
)
