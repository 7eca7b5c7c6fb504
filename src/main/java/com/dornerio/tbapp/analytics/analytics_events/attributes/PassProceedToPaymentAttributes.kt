package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

/**
 * Attributes of the pass proceed-to-payment event: the pass, its price and discount, and how the
 * user got there (medium).
 */
@Keep
class PassProceedToPaymentAttributes(
    var screen: String,
    var productID: String,
    var productName: String,
    var amount: String,
    var discountPrice: String,
    var couponCode: String?,
    var duration: String,
    var userStage: String,
    var medium: String
)
