/*
 * Holds a lesson's live-status values; data-class equality covers all seven, and only the first
 * three are read-only.
 */
package com.dornerio.tbapp.models.course.lesson

data class LessonLiveStatus constructor(
        val status: String?,
        val time: Long?,
        val isLiveIn1Hr: Boolean,
        var completedEntitiesMetaData: String,
        var shouldShowMetaData: Boolean,
        var isNonLiveLessonNotAvailable: Boolean,
        var lessonStartTime: String = ""
)
