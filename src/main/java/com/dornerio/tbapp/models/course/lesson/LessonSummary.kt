/*
 * Sums up lesson progress with ids, an optional last activity and an optional list of progress
 * modules.
 */
package com.dornerio.tbapp.models.course.lesson

import androidx.annotation.Keep
import com.dornerio.tbapp.models.selvoLia.LastActivity
import com.dornerio.tbapp.models.selvoLia.ProgressModule

@Keep
data class LessonSummary(
    val _id: String,
    val sid: String,
    val lastActivity: LastActivity?,
    val lid: String,
    val modules: ArrayList<ProgressModule>?
)
