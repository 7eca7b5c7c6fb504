/*
 * Holds an optional mutable list of InstructorData and a secondary text that defaults to empty.
 */
package com.dornerio.tbapp.models.course.instructorAndGuestSpeakers

import androidx.annotation.Keep

@Keep
data class InstructorDataList(
    var list: MutableList<InstructorData>? = null,
    var secondaryText: String = ""
)
