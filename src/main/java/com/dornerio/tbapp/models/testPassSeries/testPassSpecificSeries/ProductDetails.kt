/*
 * Series pricing, with current and previous cost, plus feature texts and a syllabus flag.
 */
package com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries

import androidx.annotation.Keep

@Keep
data class ProductDetails(
    val cost: Int,
    val features: List<String>,
    val oldCost: Int,
    val showSyllabus: Boolean
)
