/*
 * Wraps an instructors object in which only the literal key below is bound.
 */
package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Instructors(
    @SerializedName("5d4a6158fdb8bb4cf6d681bb")
    val instructorProfile: InstructorProfile?
)
