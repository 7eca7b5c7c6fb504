/*
 * Holds a nullable list of lessons to revise, empty by default.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class ReviseLessonsResponse(
    val lessons: ArrayList<Lesson>? = ArrayList()
)
