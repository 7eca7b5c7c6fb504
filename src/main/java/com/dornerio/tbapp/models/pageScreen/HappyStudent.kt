package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A successful student shown on the pass page, with a video of their story.
 */
@Keep
data class HappyStudent(
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("videoThumbnailUrl") val videoThumbnailUrl: String?
)
