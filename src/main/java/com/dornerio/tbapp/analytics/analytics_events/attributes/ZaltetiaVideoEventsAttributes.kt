/*
 * Mutable attribute holder for video events where productId, unlike in the sibling holders, is
 * non-null and every field starts as an empty string.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class ZaltetiaVideoEventsAttributes {
    var productId: String = ""
    var entityID: String = ""
    var type: String = ""
    var screen: String = ""
    var entityName: String = ""
    var clickText: String = ""
    var target: String = ""
    var goalId: String = ""
    var productName: String = ""
    var goalName: String = ""
}
