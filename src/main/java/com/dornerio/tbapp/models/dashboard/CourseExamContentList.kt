/*
 * Response envelope with a time string, content data, message and success flag, all nullable so
 * each may be absent.
 */
package com.dornerio.tbapp.models.dashboard

import androidx.annotation.Keep

@Keep
data class CourseExamContentList(
    val curTime: String?,
    val data: ExamCourseContentData?,
    val message: String?,
    val success: Boolean?
)
