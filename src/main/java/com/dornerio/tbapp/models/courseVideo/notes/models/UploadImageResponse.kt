package com.dornerio.tbapp.models.courseVideo.notes.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Reply to an image upload (a note's screenshot or a report's picture): where the image now lives.
 */
@Keep
data class UploadImageResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String?,
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val imageUrl: ImageUrl
) {
    @Keep
    data class ImageUrl(
        @SerializedName("url")
        val url: String
    )
}
