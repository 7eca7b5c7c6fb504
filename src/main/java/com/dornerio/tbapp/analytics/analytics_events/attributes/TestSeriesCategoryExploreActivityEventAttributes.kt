/*
 * Holds mutable string attributes of an explore event, each defaulting to empty, and compares and
 * copies by value as a data class.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
data class TestSeriesCategoryExploreActivityEventAttributes(
    var category: String = "",
    var userType: String = "",
    var categoryName: String = "",
    var type: String = "",
    var testSeriesName: String = ""
) {
    /**
     * The Constants companion declares no members.
     */
    companion object Constants {
    }
}
