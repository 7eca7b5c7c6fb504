package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

/**
 * How a payment was made: the medium ("cards", "upi", ...) and, for cards, brand, type and bank.
 */
@Keep
class PaymentEventAttributes {
    var paymentMedium: String = ""
    var ppCardBrand: String = ""
    var ppCardType: String = ""
    var ppCardBank: String = ""
}
