package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a response without "subjects" gives null rather than failing.
 */
@Keep
data class WhatIsCoveredCourseSubjectData(
    @c_2("subjects")
    val subjects: List<WhatIsCoveredSubject>?
)
