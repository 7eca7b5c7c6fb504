/*
 * Mutable attribute holder for a notes-read event where every field starts as an empty string, and
 * @Keep preserves names under shrinking.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class ZaltetiaNotesReadEventAttributes {
    var entityId: String = ""
    var type: String = ""
    /**
     * This is the only nullable field here, and it defaults to empty rather than null.
     */
    var productId: String? = ""
    var screen: String = ""
    var clickText: String = ""
    var entityName: String = ""
    var productName: String = ""
    var goalId: String = ""
    var goalName: String = ""
}
