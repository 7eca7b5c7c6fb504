package com.dornerio.tbapp.models.testSeries.explore

import androidx.annotation.StringRes

/**
 * A section heading in a list: a string resource, or a plain text such as a date.
 */
data class TestSeriesExploreSectionTitle(
    @StringRes val titleResId: Int = 0,
    val title: String? = null
)
