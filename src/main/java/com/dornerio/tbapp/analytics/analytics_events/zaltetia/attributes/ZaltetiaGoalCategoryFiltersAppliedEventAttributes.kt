/*
 * Holds the click text, screen and type of a goal category filters applied analytics event; @Keep
 * keeps it through code shrinking.
 */
package com.dornerio.tbapp.analytics.analytics_events.zaltetia.attributes

import androidx.annotation.Keep

@Keep
data class ZaltetiaGoalCategoryFiltersAppliedEventAttributes(
    val clickText: String,
    val screen: String,
    val type: String,
)
