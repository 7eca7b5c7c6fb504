/*
 * Has exactly the closed event's six fields; being a data class, equality compares all six values.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
data class BottomCurtainViewedEventAttributes(
    var goalID: String = "",
    var goalName: String = "",
    var productID: String = "",
    var productName: String = "",
    var type: String = "",
    var screen: String = "",
)
