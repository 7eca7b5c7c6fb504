/*
 * Carries a deal's start and end times as unparsed strings plus its image data, read from JSON by
 * Gson.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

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
