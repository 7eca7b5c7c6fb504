/*
 * One test pass category entry: its id, name, count and ordering value.
 */
package com.dornerio.tbapp.models.testPassSeries

import androidx.annotation.Keep

@Keep
data class TestPassSeriesData(
    val categoryId: String,
    val categoryName: String,
    val count: Int,
    val order: Int
)
