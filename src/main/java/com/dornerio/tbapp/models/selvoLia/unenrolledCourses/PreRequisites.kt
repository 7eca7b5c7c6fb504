package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds a text plus optional comment list; either may be null.
 */
@Keep
data class PreRequisites(
    @c_2("comments") val comments: List<String>?,
    @c_2("text") val text: String?
)
