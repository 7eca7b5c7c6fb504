/*
 * Coupon response from Gson: the success flag, the curTime string and the Data payload, each under
 * its matching key.
 */
package com.dornerio.tbapp.models.studentCoupon

import com.google.gson.annotations.SerializedName

data class StudentCoupon(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("success")
    val success: Boolean
)
