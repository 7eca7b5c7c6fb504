/*
 * Collects coupon curtain attributes as mutable strings; plural product fields hold one string
 * each, and client alone defaults to "Android".
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
data class CouponBottomCurtainEventAttributes(
    var goalID: String = "",
    var goalName: String = "",
    var productIDs: String = "",
    var productNames: String = "",
    var productType: String = "",
    var couponCode: String = "",
    var discountValuePercent: String = "",
    var client: String = "Android",
    var screen: String = "",
    var category: String = "",
)
