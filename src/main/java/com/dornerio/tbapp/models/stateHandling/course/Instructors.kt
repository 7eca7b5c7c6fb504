package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The annotation string here is a fixed literal id, not the property name, so only that one entry
 * is held.
 */
@Keep
data class Instructors(
    @c_2("5d4a6158fdb8bb4cf6d681bb")
    val instructorProfile: InstructorProfile?
)
