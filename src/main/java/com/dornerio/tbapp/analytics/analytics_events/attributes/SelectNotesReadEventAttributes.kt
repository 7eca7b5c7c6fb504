/*
 * Mutable holder for the attributes of a notes read analytics event, with every field starting as
 * an empty string.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class SelectNotesReadEventAttributes {
    var entityId: String = ""
    /**
     * Only productId is nullable here, so code that reads it must handle null.
     */
    var productId: String? = ""
    var type: String = ""
    var screen: String = ""
    var target: String = ""
    var clickText: String = ""
    var productName = ""
    var entityName: String = ""
}
