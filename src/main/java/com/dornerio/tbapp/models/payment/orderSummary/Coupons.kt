/*
 * Carries one coupon read from JSON by Gson, with mostly snake_case keys plus an "Id" key.
 */
package com.dornerio.tbapp.models.payment.orderSummary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Gson builds this without the constructor and a missing
 * amount stays at the field's zero value.
 */
@Keep
data class Coupons(
    @SerializedName("amount")
    val amount: Double = 0.0,

    @SerializedName("book")
    val book: String?,

    @SerializedName("coupon_code")
    val couponCode: String,

    @SerializedName("discount_type")
    val discountType: String,

    @SerializedName("discount_value")
    val discountValue: Int,

    @SerializedName("Id")
    val id: String
)
