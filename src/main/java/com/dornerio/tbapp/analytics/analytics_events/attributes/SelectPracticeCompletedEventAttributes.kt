/*
 * Mutable holder for the attributes of a practice completed analytics event; all seven fields are
 * non-null strings defaulting to empty.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class SelectPracticeCompletedEventAttributes {
    var productID: String = ""
    var entityID: String = ""
    var screen: String = ""
    var target: String = ""
    var productName: String = ""
    var type: String = ""
    var entityName: String = ""
}
