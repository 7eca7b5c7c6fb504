/*
 * Mutable holder for the attributes of a video started analytics event; all thirteen fields are
 * non-null strings defaulting to empty, which adds previous screen, pitched product and group tag
 * fields.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class SelectVideoStartedEventAttributes {
    var productId: String = ""
    var entityID: String = ""
    var screen: String = ""
    var previousScreen: String = ""
    var clickText: String = ""
    var target: String = ""
    var type: String = ""
    var productName: String = ""
    var entityName: String = ""
    /**
     * The pitched product fields stay empty unless a caller sets them.
     */
    var pitchedProductID: String = ""
    var pitchedProductName: String = ""
    var groupTag: String = ""
    var groupTagID: String = ""
}
