package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep

/**
 * One watched stretch of a lesson video: the video positions where watching started and stopped
 * and the wall-clock seconds when it did, posted to the server in batches.
 */
@Keep
data class VideoProgress(
    val moduleId: String,
    val classId: String,
    val startPosition: Long,
    val stopPosition: Long,
    val watchStartTime: Long,
    val watchStopTime: Long,
    val lessonId: String?,
    val parentType: String?
)
