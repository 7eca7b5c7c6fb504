/*
 * One named filter group: a type string and its Category items.
 */
package com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex

import androidx.annotation.Keep

@Keep
data class FilterCategory(
    val type: String,
    val items: List<Category>
)
