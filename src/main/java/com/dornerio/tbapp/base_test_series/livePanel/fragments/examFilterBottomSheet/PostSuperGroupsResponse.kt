/*
 * Gson model of a reply that carries a success flag, a data string and a curTime string.
 */
package com.dornerio.tbapp.base_test_series.livePanel.fragments.examFilterBottomSheet

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostSuperGroupsResponse(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("data")
    var data: String,
    @SerializedName("curTime")
    var curTime: String
)
