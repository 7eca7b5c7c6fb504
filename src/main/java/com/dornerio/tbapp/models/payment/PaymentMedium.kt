/*
 * Describes one payment option group read by Gson, mapping the paymentUi, subPaymentUi and items
 * JSON keys onto renamed properties.
 */
package com.dornerio.tbapp.models.payment

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class PaymentMedium(
    @SerializedName("paymentUi") val paymentUiType: String,
    val title: String,
    val uiLayout: String,
    @SerializedName("subPaymentUi") val subPaymentUiType: String? = "",
    @SerializedName("items") val cardItems: ArrayList<PaymentUI>
)
