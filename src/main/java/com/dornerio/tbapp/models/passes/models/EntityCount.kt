/*
 * Holds eight nullable strings, one per content type such as classes, quiz, notes or video.
 */
package com.dornerio.tbapp.models.passes.models

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class EntityCount(
    val classes: String?,
    val discussionForum: String?,
    val doubtClass: String?,
    val liveClass: String?,
    val notes: String?,
    val quiz: String?,
    val test: String?,
    val video: String?
)
