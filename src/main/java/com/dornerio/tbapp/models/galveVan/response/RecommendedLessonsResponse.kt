/*
 * Holds a nullable list of recommended lessons, empty by default.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class RecommendedLessonsResponse(
    val lessons: ArrayList<Lesson>? = ArrayList()
)
