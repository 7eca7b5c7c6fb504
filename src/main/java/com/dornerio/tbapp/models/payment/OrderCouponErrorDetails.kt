/*
 * Gson reads the JSON error_code key into errorCode through its backing field.
 */
package com.dornerio.tbapp.models.payment

import com.google.gson.annotations.SerializedName

data class OrderCouponErrorDetails(
    @field:SerializedName("error_code")
    val errorCode: String
)
