package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.testCategory.models.response

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeries.testSeriesDashBoard.TestSeriesListData
import com.google.gson.annotations.SerializedName

/**
 * Response model kept from shrinking so its field names survive; each field is bound by the key in
 * its SerializedName annotation.
 */
@Keep
data class CategorySpecificTestsResponse (
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val `data`: TestSeriesListData,
    @SerializedName("success")
    val success: Boolean
)
