package com.dornerio.tbapp.models.testSeries.explore

import androidx.annotation.StringRes

/**
 * The heading of the enrolled test series section; showNew hides its "view all" action.
 */
data class EnrolledExamsSectionTitleViewAllViewType(
    @StringRes val title: Int,
    val showNew: Boolean = false
)
