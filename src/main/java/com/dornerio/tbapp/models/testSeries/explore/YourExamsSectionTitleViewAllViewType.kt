package com.dornerio.tbapp.models.testSeries.explore

import androidx.annotation.StringRes

/**
 * The heading of the suggested test series section.
 */
data class YourExamsSectionTitleViewAllViewType(
    @StringRes val title: Int
)
