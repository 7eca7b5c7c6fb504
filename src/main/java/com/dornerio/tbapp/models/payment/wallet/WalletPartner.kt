/*
 * Wallet payment option whose sdkPresent may be null and whose shouldLink is false unless given.
 */
package com.dornerio.tbapp.models.payment.wallet

data class WalletPartner(
    val action: String,
    val paymentMethod: String,
    val sdkPresent: String?,
    val shouldLink: Boolean = false
)
