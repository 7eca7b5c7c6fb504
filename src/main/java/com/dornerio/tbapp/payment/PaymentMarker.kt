package com.dornerio.tbapp.payment

/**
 * Asks the payment screen to buy a test series: its id, the module it is bought from and the
 * offer it was opened on.
 */
class PaymentMarker(
    val id: String,
    val module: String,
    val onOffer: String
)
