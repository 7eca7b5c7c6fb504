/*
 * Immutable value pairing a TestSeries list with heading texts, an image URL and display flags.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

/**
 * Only testSeries and imageUrl lack defaults, and mockTestCount alone may be null.
 */
@Keep
data class TestSeriesList(
    val heading: String = "",
    val subHeading: String = "",
    val testSeries: List<TestSeries>,
    val imageUrl: String,
    val showPassPitch: Boolean = true,
    val mockTestCount: String? = "",
    val shouldShowPerMonthInCTA: Boolean = false
)
