package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.google.gson.annotations.SerializedName

/**
 * The videos page: live and latest videos, the categories by id and each category's videos.
 */
@Keep
data class VideoData(
    @SerializedName("categories")
    val categories: Map<String, VideoCategories>,
    @SerializedName("videos")
    val videos: Map<String, List<Entity>>,
    @SerializedName("latestLiveVideos")
    val latestLiveVideos: List<Entity>?,
    @SerializedName("latestVideos")
    val latestVideos: List<Entity>?
)
