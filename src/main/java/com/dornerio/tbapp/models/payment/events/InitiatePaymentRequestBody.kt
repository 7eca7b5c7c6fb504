package com.dornerio.tbapp.models.payment.events

import com.google.gson.annotations.SerializedName as c_2

/**
 * Product, type, name and coupon go out under short keys; the Kotlin names can change freely.
 */
data class InitiatePaymentRequestBody(
    @c_2("pid") val productId: String,
    @c_2("pType") val productType: String,
    @c_2("pName") val productName: String,
    @c_2("code") val couponCode: String,
    val cost: Int,
    val goalName: String,
    val goalId: String,
    val pageInfo: PageInfo
)
