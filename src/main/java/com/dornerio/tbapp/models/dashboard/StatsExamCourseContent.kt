/*
 * Holds nullable popularity and studentCount integers, and @Keep stops shrinking from removing the
 * class.
 */
package com.dornerio.tbapp.models.dashboard

import androidx.annotation.Keep

@Keep
data class StatsExamCourseContent(
    val popularity: Int?,
    val studentCount: Int?
)
