/*
 * Timed deal decoded by Gson: start and end times stay unparsed strings, with image data in
 * ImageInfo.
 */
package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LightningDeal(
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("imageInfo")
    val imageInfo: ImageInfo?,
    @SerializedName("startTime")
    val startTime: String?
)
