/*
 * Mutable holder for seven string attributes of an analytics event; any field left unset stays an
 * empty string.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class GalveVanPdfDownloadedEventAttributes {
    var screen: String = ""
    var clickText: String = ""
    var target: String = ""
    var type: String = ""
    var entityName: String = ""
    var entityId: String = ""
    var label: String = ""
}
