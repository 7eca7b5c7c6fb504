/*
 * Mutable holder for the attributes of a PDF downloaded analytics event, with every field starting
 * as an empty string.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class SelectPdfDownloadedEventAttributes {
    /**
     * Only productId is nullable here, so code that reads it must handle null.
     */
    var productId: String? = ""
    var productName = ""
    var screen = ""
    var clickText: String = ""
    var target: String = ""
    var type: String = ""
    var entityName: String = ""
    var entityId: String = ""
}
