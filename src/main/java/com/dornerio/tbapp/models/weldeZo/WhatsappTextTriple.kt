/*
 * Immutable value whose fields all default: no popup, null assetName and no direct send.
 */
package com.dornerio.tbapp.models.weldeZo

data class WhatsappTextTriple(
    val shouldShowPopUp: Boolean = false,
    val assetName: String?=null,
    val directlySendText: Boolean = false
)
