package com.dornerio.tbapp.models.course.instructorAndGuestSpeakers

import androidx.annotation.Keep

@Keep
data class InstructorDataList(
    var list: List<InstructorData>? = null,
    var secondaryText: String = ""
)
