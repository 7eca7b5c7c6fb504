package com.dornerio.tbapp.models.testSeries.cylaTix

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Data may be null even on a reply, so treat null as no categories.
 */
@Keep
data class TestCategoryResponse(
    @c_2("curTime") val curTime: String,
    @c_2("data") val data: List<TestCategoryData>?,
    @c_2("message") val message: String,
    @c_2("success") val success: Boolean
)
