/*
 * Pairs an app's package name with its display name; data class equality compares both.
 */
package com.dornerio.tbapp.models.payment.upi

data class AvailableUPIApp(
    val packageName: String,
    val appName: String
)
