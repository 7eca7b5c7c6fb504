package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A category of the videos page with how many videos it holds; categories sort by their order.
 */
@Keep
data class VideoCategories(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("count")
    val count: Int,
    @SerializedName("order")
    val order: Int = 0
) : Comparable<VideoCategories> {
    override fun compareTo(other: VideoCategories): Int = order.compareTo(other.order)
}
