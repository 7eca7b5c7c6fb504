/*
 * One series entry joining its id and count with its pricing and descriptive properties.
 */
package com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries

import androidx.annotation.Keep

@Keep
data class TestSeries(
    val _id: String,
    val count: Int,
    val productDetails: ProductDetails,
    val properties: Properties
)
