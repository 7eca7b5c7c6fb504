/*
 * Wraps a read-only list of TestSeries entries, used as the PririRiaResponse data.
 */
package com.dornerio.tbapp.models.testSeries.enrolledTest

import androidx.annotation.Keep
import com.dornerio.tbapp.models.livePanel.model.TestSeries

@Keep
data class PririRia( val testSeries: List<TestSeries>)
