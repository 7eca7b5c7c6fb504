/*
 * Holds a payment result parsed by Gson from the annotated JSON keys and passed between Android
 * components as a Parcelable; only transactionId may be null.
 */
package com.dornerio.tbapp.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentBridgeResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("error_code") val errorCode: String,
    @SerializedName ("transaction_id") val transactionId : String?,
    @SerializedName ("order_id") val orderId : String
): Parcelable
