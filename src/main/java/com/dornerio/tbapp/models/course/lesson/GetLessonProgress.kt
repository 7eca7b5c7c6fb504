/*
 * Pairs a required Data payload with a curTime string that defaults to empty.
 */
package com.dornerio.tbapp.models.course.lesson

import androidx.annotation.Keep

@Keep
data class GetLessonProgress(
    val data: Data,
    val curTime: String = ""
)
