/*
 * Mutable holder for ten string attributes of an analytics event; every field defaults to an empty
 * string.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class GalveVanPracticeReattemptedEventAttributes {
    var entityID: String = ""
    var type: String = ""
    var screen: String = ""
    var entityName: String = ""
    var clickText: String = ""
    var target: String = ""
    var label: String = ""
    var category: String = ""
    var productType: String = ""
    var userType: String = ""
}
