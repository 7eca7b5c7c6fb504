/*
 * Pairs a PririRia payload with the server time and a success flag.
 */
package com.dornerio.tbapp.models.testSeries.enrolledTest

import androidx.annotation.Keep

@Keep
data class PririRiaResponse(
    val curTime: String,
    val data: PririRia,
    val success: Boolean
)
