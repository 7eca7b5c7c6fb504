package com.dornerio.tbapp.models.exam.popularVideosReponse

import androidx.annotation.Keep

/**
 * A course a video belongs to.
 */
@Keep
data class Course(
    val id: String,
    val title: String
)
