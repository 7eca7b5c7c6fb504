/*
 * Holds one title string, with data-class equality and copying.
 */
package com.dornerio.tbapp.models.payment

data class MorePaymentPartnerUI(
    val title: String
)
