/*
 * Gson model of the filter reply, where JSON data maps to filterCategoryData and the other fields
 * match their own names.
 */
package com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FilterDataResponse(
    val curTime: String,
    @SerializedName("data")
    val filterCategoryData: FilterCategoryData,
    val message: String,
    val success: Boolean
)
