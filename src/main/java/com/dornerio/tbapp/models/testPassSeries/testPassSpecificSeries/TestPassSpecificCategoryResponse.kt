/*
 * Response envelope for one category's series; data is nullable while the status fields are not.
 */
package com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries

import androidx.annotation.Keep

@Keep
data class TestPassSpecificCategoryResponse(
    val curTime: String,
    val data: Data?,
    val message: String,
    val success: Boolean
)
