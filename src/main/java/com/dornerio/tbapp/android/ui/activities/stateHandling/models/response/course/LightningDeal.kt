package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Times stay raw strings; nothing here parses or orders start against end.
 */
@Keep
data class LightningDeal(
    @c_2("endTime")
    val endTime: String?,
    @c_2("imageInfo")
    val imageInfo: ImageInfo?,
    @c_2("startTime")
    val startTime: String?
)
