/*
 * Mutable attribute holder for a practice-started event whose fields are all non-null strings
 * defaulting to empty, kept intact by @Keep.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class ZaltetiaPracticeStartedEventAttributes {
    var entityId: String = ""
    var type: String = ""
    var screen: String = ""
    var entityName: String = ""
    var clickText: String = ""
    var label: String = ""
    var goalId: String = ""
    var goalTitle: String = ""
}
