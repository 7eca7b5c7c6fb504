/*
 * Immutable ids for a demo video; `goalId` and `promoEntityLessonId` may be null.
 */
package com.dornerio.tbapp.models.params

data class SuperFreeDemoVideoActivityParams(
    val goalId: String?,
    val courseId: String,
    val entityId: String,
    val promoEntityLessonId: String? = null,
    val parentType: String
)
