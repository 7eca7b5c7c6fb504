/*
 * Carries the DefaultCount parsed for the Latest entry of Entities.
 */
package com.dornerio.tbapp.models.exam.examDetailResponse

import androidx.annotation.Keep

@Keep
data class LatestAnnouncements(
    val DefaultCount: Int
)
