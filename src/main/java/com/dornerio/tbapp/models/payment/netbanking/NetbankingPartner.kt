/*
 * Pairs a netbanking action string with its payment method value.
 */
package com.dornerio.tbapp.models.payment.netbanking

data class NetbankingPartner(
    val action: String,
    val paymentMethod: String
)
