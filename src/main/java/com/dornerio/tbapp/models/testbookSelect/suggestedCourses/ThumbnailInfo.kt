/*
 * Gson model of a thumbnail: its url with a title and description, each null when the JSON lacks
 * it.
 */
package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ThumbnailInfo(
    @SerializedName("description")
    val description: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?
)
