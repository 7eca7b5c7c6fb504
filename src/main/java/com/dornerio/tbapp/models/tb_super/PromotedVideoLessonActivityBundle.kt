package com.dornerio.tbapp.models.tb_super

import androidx.annotation.Keep

/**
 * Asks a module to open a promoted video lesson: the goal, the course (or educator) it belongs to,
 * the video entity, the lesson and the parent's type ("class" or "promotionalEntity").
 */
@Keep
data class PromotedVideoLessonActivityBundle(
    val goalId: String?,
    val courseId: String?,
    val entityId: String?,
    val promoEntityLessonId: String?,
    val parentType: String
)
