/*
 * Mutable product, target and screen attributes for an analytics event, empty by default.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class TestSeriesUnenrolledAtrributes {
    var productID = ""
    var productName = ""
    var target = ""
    var screen = ""
}
