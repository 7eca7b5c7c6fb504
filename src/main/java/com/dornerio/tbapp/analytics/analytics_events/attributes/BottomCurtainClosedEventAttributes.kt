/*
 * Mirrors the clicked event's attributes without clickText; every field is a mutable string
 * defaulting to empty.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
data class BottomCurtainClosedEventAttributes(
    var goalID: String = "",
    var goalName: String = "",
    var productID: String = "",
    var productName: String = "",
    var type: String = "",
    var screen: String = "",
)
