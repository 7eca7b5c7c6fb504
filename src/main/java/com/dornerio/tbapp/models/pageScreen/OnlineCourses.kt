/*
 * Gson fills a nullable count and title from the matching JSON keys, with the count arriving as a
 * string.
 */
package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OnlineCourses(
    @field:SerializedName("count") val count: String?,
    @field:SerializedName("title") val title: String?
)
