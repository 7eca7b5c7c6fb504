/*
 * Mutable holder for six string attributes of an analytics event, each empty until a caller sets
 * it.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class GalveVanVideoResumedEventAttributes {
    var entityID: String = ""
    var screen: String = ""
    var clickText: String = ""
    var target: String = ""
    var type: String = ""
    var entityName: String = ""
}
