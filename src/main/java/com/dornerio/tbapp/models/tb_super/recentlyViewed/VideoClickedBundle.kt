/*
 * Immutable details of a clicked video; only lessonId may be null.
 */
package com.dornerio.tbapp.models.tb_super.recentlyViewed

data class VideoClickedBundle(
    val courseId: String,
    val goalId: String,
    val videoId: String,
    val parentType: String,
    val lessonId: String?
)
