/*
 * Request body for starting a payment, with a nested PageInfo. Gson writes productId, productType,
 * productName and couponCode under the short keys pid, pType, pName and code.
 */
package com.dornerio.tbapp.models.payment.events

import com.google.gson.annotations.SerializedName

data class InitiatePaymentRequestBody(
    @SerializedName("pid") val productId: String,
    @SerializedName("pType") val productType: String,
    @SerializedName("pName") val productName: String,
    @SerializedName("code") val couponCode: String,
    val cost: Int,
    val goalName: String,
    val goalId: String,
    val pageInfo: PageInfo
)
