/*
 * Immutable value holding from, screenType, an optional assetName and a directlySendText flag.
 */
package com.dornerio.tbapp.models.weldeZo

data class OptInConfirmationFragmentBundle(
    val from: String,
    val screenType: String,
    val assetName: String?=null,
    val directlySendText: Boolean = false
)
