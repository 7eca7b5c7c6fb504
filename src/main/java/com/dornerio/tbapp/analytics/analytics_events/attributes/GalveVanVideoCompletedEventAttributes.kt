/*
 * Mutable holder for an analytics event's attributes: six strings that default to empty, plus a
 * numeric watch time that starts at 0.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class GalveVanVideoCompletedEventAttributes {
    var watchTime: Long = 0L
    var entityID: String = ""
    var screen: String = ""
    var clickText: String = ""
    var target: String = ""
    var type: String = ""
    var entityName: String = ""
}
