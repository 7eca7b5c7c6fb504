/*
 * Same shape as LightningDeal, but its image data decodes into ImageInfoX instead of ImageInfo.
 */
package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NormalDeal(
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("imageInfo")
    val imageInfo: ImageInfoX?,
    @SerializedName("startTime")
    val startTime: String?
)
