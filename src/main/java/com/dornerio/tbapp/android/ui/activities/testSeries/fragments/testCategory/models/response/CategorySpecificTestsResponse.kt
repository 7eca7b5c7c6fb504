package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.testCategory.models.response

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeries.testSeriesDashBoard.TestSeriesListData
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response model kept from shrinking so its field names survive; each field is bound by the key in
 * its c_2 annotation.
 */
@Keep
data class CategorySpecificTestsResponse (
    @c_2("curTime")
    val curTime: String,
    @c_2("data")
    val `data`: TestSeriesListData,
    @c_2("success")
    val success: Boolean
)
