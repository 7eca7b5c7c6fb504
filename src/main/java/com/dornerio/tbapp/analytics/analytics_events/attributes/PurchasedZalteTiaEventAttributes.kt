/*
 * Holds the values of a goal subscription purchase. The text fields start empty, the amount starts
 * at 0.0, and the nested payment details start as null.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

/**
 * Attributes of the goal subscription purchased event.
 */
@Keep
class PurchasedZalteTiaEventAttributes {
    var transID: String = ""
    var couponCode: String = ""
    var value: String = ""
    var productId: String = ""
    var productName: String = ""
    /**
     * A Double, while value is a String, so the two amounts are kept in different forms.
     */
    var finalAmount: Double = 0.0
    var goalId: String = ""
    var goalName: String = ""
    var duration: String = ""
    var appVersion: String = ""
    /**
     * Null until it is assigned, so readers must check for null before using it.
     */
    var paymentEventAttributes: PaymentEventAttributes? = null
}
