/*
 * An id and name pair, the same shape as Exam but a distinct type.
 */
package com.dornerio.tbapp.models.exam.liveVideosReponse

import androidx.annotation.Keep

@Keep
data class SpecificExam(
    val id: String,
    val name: String
)
