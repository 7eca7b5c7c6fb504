package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Reply of api/v2/videos/app-sync (the watch-progress upload); its callers only wait for it. */
@Keep
data class VideoModuleProgressResponse(
    @SerializedName("curTime") val curTime: String? = "",
    @SerializedName("success") val success: Boolean? = false,
    @SerializedName("message") val message: String? = ""
)
