/*
 * Wraps the category list with status fields; the list itself may be null.
 */
package com.dornerio.tbapp.models.testPassSeries

import androidx.annotation.Keep

@Keep
data class TestPassSeriesResponse(
    val curTime: String,
    val data: ArrayList<TestPassSeriesData>?,
    val message: String,
    val success: Boolean
)
