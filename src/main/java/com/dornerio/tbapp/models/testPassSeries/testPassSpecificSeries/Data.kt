/*
 * Holds the test series list inside a specific category response.
 */
package com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries

import androidx.annotation.Keep

@Keep
data class Data(
    val testSeries: ArrayList<TestSeries>
)
