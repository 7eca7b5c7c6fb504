/*
 * Holds the view state of a row's year-wise tests, where expanded defaults to true, unlike the
 * collapsed type.
 */
package com.dornerio.tbapp.models.common.pyp

data class PypExpandedStateViewType(
    var yearWiseTests: IndividualYearFiltersTargetResponse.Data.YearWiseTest?,
    var expanded: Boolean = true,
    var showLoading: Boolean = false
)
