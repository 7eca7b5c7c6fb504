/*
 * Plain mutable class of ten defaulted attributes; unlike a data class, it gets no generated
 * equals, hashCode or toString.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class InterestedInSelectCourseAttributes(
    var productID: String = "",
    var productName: String = "",
    var target: String = "",
    var superGroupId: String = "",
    var screen: String = "",
    var category: String = "",
    var productType: String = "",
    var isCostAvailable: String = "",
    var value: Int = -1,
    var clickText: String = ""
)
