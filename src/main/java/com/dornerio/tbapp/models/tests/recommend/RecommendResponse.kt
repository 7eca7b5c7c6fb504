/*
 * Top-level recommendation reply carrying server time, message, success flag and the RecommendData
 * payload.
 */
package com.dornerio.tbapp.models.tests.recommend

import androidx.annotation.Keep

@Keep
data class RecommendResponse
(
    val curTime: String,
    val data: RecommendData,
    val message: String,
    val success: Boolean
)
