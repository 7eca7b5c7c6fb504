package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.entitiesSkipped

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the "activities left" dialog and sheet show: the lesson by module and lesson id, or in
 * course-based mode the lessons of the source (parent type) and source tag (parent id).
 */
@Parcelize
data class EntitiesLeftDialogParams(
    val moduleId: String,
    val lessonId: String?,
    val isPurchased: Boolean,
    val isCourseBased: Boolean,
    val source: String?,
    val sourceTag: String?,
    val batchSlug: String?,
    val isAnimating: Boolean,
    val lessonName: String?,
    val isEnrolled: Boolean,
    val goalId: String,
    val isDarkTheme: Boolean,
    val isLive: Boolean = false
) : Parcelable
