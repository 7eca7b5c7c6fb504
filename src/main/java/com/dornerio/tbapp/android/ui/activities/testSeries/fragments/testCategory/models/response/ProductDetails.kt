/*
 * Pricing and feature list for one TestSeries; cost and oldCost are Ints, so Gson rejects a
 * fractional number under those keys.
 */
package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.testCategory.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductDetails(
    @SerializedName("cost")
    val cost: Int,
    @SerializedName("features")
    val features: List<String>,
    @SerializedName("oldCost")
    val oldCost: Int,
    @SerializedName("showSyllabus")
    val showSyllabus: Boolean
)
