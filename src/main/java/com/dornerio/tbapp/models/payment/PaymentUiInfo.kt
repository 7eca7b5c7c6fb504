/*
 * Nested under PaymentUI.info: an image with optional title and subtitle.
 */
package com.dornerio.tbapp.models.payment

data class PaymentUiInfo(
    val img: String,
    val title: String?,
    val subtitle: String?
)
