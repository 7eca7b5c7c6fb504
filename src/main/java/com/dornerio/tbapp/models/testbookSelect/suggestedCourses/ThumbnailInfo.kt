package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable; a missing url must be handled before loading.
 */
@Keep
data class ThumbnailInfo(
    @c_2("description")
    val description: String?,
    @c_2("title")
    val title: String?,
    @c_2("url")
    val url: String?
)
