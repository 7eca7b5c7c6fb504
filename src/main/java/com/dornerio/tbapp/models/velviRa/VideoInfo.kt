package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * An educator's intro video: its title, thumbnail and where it is hosted (a YouTube embed url or
 * an m3u8 stream).
 */
@Keep
data class VideoInfo(
    @SerializedName("name")
    val name: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("m3u8")
    val m3u8: String?,
    @SerializedName("hostingMedium")
    val hostingMedium: String?
)
