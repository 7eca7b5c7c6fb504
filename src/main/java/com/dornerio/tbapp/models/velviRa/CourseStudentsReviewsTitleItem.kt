/*
 * Holds an Int title with optional rating texts and image strings, each defaulting to empty.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

@Keep
data class CourseStudentsReviewsTitleItem(val title: Int, val ratingText: String? = "", val averageRatingText: String? = "", val images: MutableList<String>? = arrayListOf())
