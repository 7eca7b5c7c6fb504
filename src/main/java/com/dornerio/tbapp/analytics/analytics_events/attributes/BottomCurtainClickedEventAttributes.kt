/*
 * Holds a bottom curtain click event's attributes as mutable strings, each defaulting to empty,
 * plus the clickText.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
data class BottomCurtainClickedEventAttributes(
    var goalID: String = "",
    var goalName: String = "",
    var productID: String = "",
    var productName: String = "",
    var type: String = "",
    var screen: String = "",
    var clickText: String = "",
)
