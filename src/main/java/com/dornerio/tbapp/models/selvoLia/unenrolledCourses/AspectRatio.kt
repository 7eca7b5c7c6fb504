package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The width and height of a live video.
 */
@Keep
data class AspectRatio(
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?
)
