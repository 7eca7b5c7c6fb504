package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as LightningDeal except imageInfo uses ImageInfoX instead of ImageInfo.
 */
@Keep
data class NormalDeal(
    @c_2("endTime")
    val endTime: String?,
    @c_2("imageInfo")
    val imageInfo: ImageInfoX?,
    @c_2("startTime")
    val startTime: String?
)
