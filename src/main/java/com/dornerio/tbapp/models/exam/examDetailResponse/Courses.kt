/*
 * Holds one DefaultCount value read from a JSON DefaultCount key.
 */
package com.dornerio.tbapp.models.exam.examDetailResponse

import androidx.annotation.Keep

@Keep
data class Courses(
    val DefaultCount: Int
)
