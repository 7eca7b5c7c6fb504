package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.testCategory.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The id binds to the "_id" key, not "id"; renaming the annotation breaks parsing.
 */
@Keep
data class TestSeries(
    @c_2("count")
    val count: Int,
    @c_2("_id")
    val id: String,
    @c_2("productDetails")
    val productDetails: ProductDetails,
    @c_2("properties")
    val properties: Properties
)
