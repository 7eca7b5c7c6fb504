/*
 * Gson model wrapping the subjects list, which stays null when JSON omits it.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WhatIsCoveredCourseSubjectData(
    @SerializedName("subjects")
    val subjects: List<WhatIsCoveredSubject>?
)
