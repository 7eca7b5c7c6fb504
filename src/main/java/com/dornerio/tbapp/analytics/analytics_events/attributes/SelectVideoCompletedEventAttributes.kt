/*
 * Mutable holder for the attributes of a video completed analytics event; all eight fields are
 * non-null strings that start empty until a caller assigns them.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class SelectVideoCompletedEventAttributes {
    var productId: String = ""
    var entityID: String = ""
    var screen: String = ""
    var clickText: String = ""
    var target: String = ""
    var type: String = ""
    var productName: String = ""
    var entityName: String = ""
}
