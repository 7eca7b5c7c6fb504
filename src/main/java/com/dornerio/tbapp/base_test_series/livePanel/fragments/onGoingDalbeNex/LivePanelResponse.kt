package com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON field data is mapped to dalbeNexData.
 */
@Keep
data class LivePanelResponse(
    val curTime: String,
    @SerializedName("data")
    val dalbeNexData: DalbeNexData,
    val message: String,
    val success: Boolean
)
