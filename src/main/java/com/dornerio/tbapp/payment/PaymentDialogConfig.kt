package com.dornerio.tbapp.payment

/**
 * What the payment success dialog shows: the kind of product bought (which picks the id label),
 * its title and price, the payment method, the order or cart id and where "view invoice" leads.
 */
data class PaymentDialogConfig(
    val screenType: EVENT_TYPE,
    val title: String? = null,
    val paymentMethod: String? = null,
    val price: Int = 0,
    val isCouponApplicable: Boolean = false,
    val isIamProduct: Boolean = false,
    val cartId: String? = null,
    val orderId: String? = null,
    val deeplink: String? = null,
    val isCancelable: Boolean = true,
) {
    enum class EVENT_TYPE {
        BOOKS, ECARD, ECARD_TO_YOU, VALNETRO, TBPASS, VAULT, TEST, LIVE_TEST, PAID_DOUBT, COURSE,
        TESTSERIES, PREDICTED_TEST, ECARD_GIFTCARD, ECARD_IMMEDIATE, TBCLASSES, REALMPLAYERVIDEO,
        PREDICTED_COURSE, BNPL, BNPL_EMI, GOAL_SUBSCRIPTION
    }
}
