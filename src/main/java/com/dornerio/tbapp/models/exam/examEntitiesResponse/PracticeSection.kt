package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

/**
 * A practice subject of an exam: its title, how many chapters it has, and the course it opens.
 */
@Keep
data class PracticeSection(
    val title: String,
    val chapterCount: Int,
    val details: Details
) {
    /** The course behind the practice subject. */
    @Keep
    data class Details(
        val courseId: String,
        val title: String
    )
}
