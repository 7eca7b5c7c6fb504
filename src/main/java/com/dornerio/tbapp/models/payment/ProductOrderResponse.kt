/*
 * Envelope of an order-creation reply: a success flag, the order under data, server time and a
 * message.
 */
package com.dornerio.tbapp.models.payment

import com.google.gson.annotations.SerializedName

data class ProductOrderResponse(
        val success: Boolean,
        @SerializedName("data")
        val productOrderDetails: ProductOrderDetails,
        val curTime: String,
        val message: String
)
