/*
 * One element of the TestSeriesData list; the JSON key "_id" fills id, and count, productDetails
 * and properties come from keys of the same object.
 */
package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.testCategory.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TestSeries(
    @SerializedName("count")
    val count: Int,
    @SerializedName("_id")
    val id: String,
    @SerializedName("productDetails")
    val productDetails: ProductDetails,
    @SerializedName("properties")
    val properties: Properties
)
