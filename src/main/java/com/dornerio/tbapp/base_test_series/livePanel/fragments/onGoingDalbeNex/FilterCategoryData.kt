/*
 * Wraps the list of FilterCategory groups found under the JSON key filter.
 */
package com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex

import androidx.annotation.Keep

@Keep
data class FilterCategoryData(
    val filter: ArrayList<FilterCategory>
)
