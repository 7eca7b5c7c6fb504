package com.dornerio.tbapp.models.testSeries.explore

import androidx.annotation.StringRes

/**
 * The heading of the live tests panel; screen is "QUIZ" on the quiz screen.
 */
data class LivePanelSectionTitleViewType(
    @StringRes val title: Int,
    val screen: String = ""
)
