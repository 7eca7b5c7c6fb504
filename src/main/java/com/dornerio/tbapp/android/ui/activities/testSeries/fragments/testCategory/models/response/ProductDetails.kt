package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.testCategory.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Prices are whole integers; oldCost sits beside cost, and features may be an empty list.
 */
@Keep
data class ProductDetails(
    @c_2("cost")
    val cost: Int,
    @c_2("features")
    val features: List<String>,
    @c_2("oldCost")
    val oldCost: Int,
    @c_2("showSyllabus")
    val showSyllabus: Boolean
)
