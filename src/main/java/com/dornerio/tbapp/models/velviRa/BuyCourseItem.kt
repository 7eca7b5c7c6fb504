/*
 * Purchase listing for a course: nullable metadata, an offer flag, three Int prices and four dates
 * kept as unparsed strings.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

import com.dornerio.tbapp.models.course.CourseMetadata

@Keep
data class BuyCourseItem(
    val courseMetadata: CourseMetadata?,
    val isOffer: Boolean,
    val oldCost: Int,
    val minCost: Int,
    val cost:Int,
    val releaseDate: String,
    val availTill: String,
    val offerStart: String,
    val offerEnd: String
)
