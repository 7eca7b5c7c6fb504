/*
 * Wallet record in which linked starts false and the Int currentBalance starts at zero unless
 * passed.
 */
package com.dornerio.tbapp.models.payment.wallet

data class WalletStatus(
    val wallet: String,
    val token: String,
    val linked: Boolean = false,
    val currentBalance: Int = 0,
    val id: String
)
