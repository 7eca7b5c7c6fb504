/*
 * Shaped like LightningDeal but typed with ImageInfoX, so its image object parses into a different
 * class.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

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
