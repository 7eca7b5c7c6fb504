/*
 * Optional marketing data attached to each GoalFaculty: links, reviews, a slug, pitches and
 * similar-educator strings, all defaulting to null.
 */
package com.dornerio.tbapp.models.tb_super.faculty

import androidx.annotation.Keep

@Keep
data class GoalFacultyMarketingProperties(
    val links: Links? = null,
    val review: List<Review>? = null,
    val slug: String? = null,
    val pitch: List<GoalFacultyMarketingPitch>? = null,
    val similarEducator: List<String>? = null,
)
