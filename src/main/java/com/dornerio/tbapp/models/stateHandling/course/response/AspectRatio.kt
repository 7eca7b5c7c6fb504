/*
 * Holds a height and width pair of integers that Gson reads from a course response.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AspectRatio(
    @SerializedName("height")
    val height: Int,
    @SerializedName("width")
    val width: Int
)
