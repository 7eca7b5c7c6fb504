/*
 * Gson maps JSON vpa, status and customer_name into these fields.
 */
package com.dornerio.tbapp.models.payment

import com.google.gson.annotations.SerializedName

data class ValidateUPIDetails(
    val vpa: String,
    val status: String,
    @SerializedName("customer_name")
    val customerName: String
)
