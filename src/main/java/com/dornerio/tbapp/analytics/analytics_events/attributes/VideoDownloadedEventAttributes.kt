/*
 * Mutable attributes for a video download event; all nine fields start as empty strings and are
 * assigned individually.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class VideoDownloadedEventAttributes {
    var entityId = ""
    var productId = ""
    var type = ""
    var screen = ""
    var clickText = ""
    var productType = ""
    var target = ""
    var productName = ""
    var entityName = ""
}
