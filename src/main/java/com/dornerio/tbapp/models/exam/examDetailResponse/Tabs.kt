/*
 * Shares Entities' section types, swapping Free and Latest for Exam.
 */
package com.dornerio.tbapp.models.exam.examDetailResponse

import androidx.annotation.Keep

@Keep
data class Tabs(
    val Courses: Courses,
    val Exam: ExamInfo,
    val Quizes: Quizes,
    val Test: TestSeries,
    val Videos: Videos
)
