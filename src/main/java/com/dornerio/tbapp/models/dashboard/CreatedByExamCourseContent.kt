/*
 * Holds a single nullable string field named on; @Keep retains the class under code shrinking.
 */
package com.dornerio.tbapp.models.dashboard

import androidx.annotation.Keep

@Keep
data class CreatedByExamCourseContent(
    val on: String?
)
