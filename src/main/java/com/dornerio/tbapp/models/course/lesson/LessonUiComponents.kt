/*
 * Groups a lesson's display values in a mutable data class; sharingUrl is the only non-null field
 * without a default.
 */
package com.dornerio.tbapp.models.course.lesson

data class LessonUiComponents(
    var lessonName: String?,
    var studentsEnrolled: Int?,
    var showLiveTag: Boolean = false,
    var wasLessonLive: Boolean = false,
    var liveTime: String?,
    var tags: List<String>?,
    var sharingUrl: String,
    var bgUrl: String?,
    var isSaved: Boolean? = false
)
