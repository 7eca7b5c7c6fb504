package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Counts arrive as strings, so parse them before any arithmetic and expect null or non-numeric
 * text.
 */
@Keep
data class OnlineCourses(
    @field:c_2("count") val count: String?,
    @field:c_2("title") val title: String?
)
