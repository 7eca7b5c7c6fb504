/*
 * Carries a required lesson id and course id, plus parent and origin fields with defaults;
 * @Parcelize generates the Parcelable code, so an instance can be put into Android Bundles or
 * Intents.
 */
package com.dornerio.tbapp.models.course.lesson

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LessonBundle(
    val lessonId: String,
    val courseId: String,
    var parentId: String = "",
    var parentType: String = "",
    var isFromMasterclass: Boolean = false,
    var isFromExamScreen: Boolean = false,
    var groupTagID: String? = null,
    var groupTag: String? = null
) : Parcelable
