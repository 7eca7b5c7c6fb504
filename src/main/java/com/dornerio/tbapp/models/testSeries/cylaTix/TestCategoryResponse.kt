/*
 * Models a category response: server time, message, success flag and a list of categories.
 */
package com.dornerio.tbapp.models.testSeries.cylaTix

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The data list may be null, so check it before iterating.
 */
@Keep
data class TestCategoryResponse(
    @SerializedName("curTime") val curTime: String,
    @SerializedName("data") val data: List<TestCategoryData>?,
    @SerializedName("message") val message: String,
    @SerializedName("success") val success: Boolean
)
