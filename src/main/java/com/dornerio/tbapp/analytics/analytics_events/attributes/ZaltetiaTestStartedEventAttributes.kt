/*
 * Mutable attribute holder for a test-started event whose seven fields are non-null strings
 * starting empty, preserved by @Keep.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class ZaltetiaTestStartedEventAttributes {
    var entityId: String = ""
    var type: String = ""
    var category: String = ""
    var screen: String = ""
    var entityName: String = ""
    var clickText: String = ""
    var target: String = ""
}
