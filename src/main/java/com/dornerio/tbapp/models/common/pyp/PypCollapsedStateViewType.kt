/*
 * Holds one year row's view state, which starts collapsed with no loading shown and with
 * yearWiseTest null until it is set.
 */
package com.dornerio.tbapp.models.common.pyp

data class PypCollapsedStateViewType(
    var yearFilters: IndividualYearFiltersTargetResponse.Data.YearFilter?,
    var yearWiseTest: IndividualYearFiltersTargetResponse.Data.YearWiseTest? = null,
    var expanded: Boolean = false,
    var showLoading: Boolean = false
)
