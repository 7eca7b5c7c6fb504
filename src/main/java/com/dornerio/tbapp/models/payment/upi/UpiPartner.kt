/*
 * Immutable value of four strings describing a UPI payment option; equality compares all four.
 */
package com.dornerio.tbapp.models.payment.upi

data class UpiPartner(
    val action: String,
    val type: String,
    val payWithApp: String,
    val displayNote: String
)
