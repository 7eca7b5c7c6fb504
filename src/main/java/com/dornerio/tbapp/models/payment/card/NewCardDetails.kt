/*
 * Card fields are kept as strings, and saveToLocker stays false unless the caller sets it.
 */
package com.dornerio.tbapp.models.payment.card

data class NewCardDetails(
    val cardNumber: String,
    val cardExpMonth: String,
    val cardExpYear: String,
    val cardSecurityCode: String,
    val saveToLocker: Boolean = false
)
