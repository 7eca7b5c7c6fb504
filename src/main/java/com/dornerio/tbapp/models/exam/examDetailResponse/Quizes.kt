/*
 * Holds DefaultCount, reused by both Entities and Tabs as Quizes.
 */
package com.dornerio.tbapp.models.exam.examDetailResponse

import androidx.annotation.Keep

@Keep
data class Quizes(
    val DefaultCount: Int
)
