package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Maps a single fixed JSON key to one instructor; an instructor under any other key is never read
 * and leaves this null.
 */
@Keep
data class Instructors(
    @SerializedName("5d4a6158fdb8bb4cf6d681bb")
    val instructor: InstructorProfile?
) {
    // Output uses the field label derived from the JSON key
    override fun toString(): String = "Instructors(d4a6158fdb8bb4cf6d681bb=$instructor)"
}
