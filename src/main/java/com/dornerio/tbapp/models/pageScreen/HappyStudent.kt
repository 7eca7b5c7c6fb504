package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * A successful student shown on the pass page, with a video of their story.
 */
@Keep
data class HappyStudent(
    @field:c_2("name") val name: String?,
    @field:c_2("description") val description: String?,
    @field:c_2("videoThumbnailUrl") val videoThumbnailUrl: String?
)
