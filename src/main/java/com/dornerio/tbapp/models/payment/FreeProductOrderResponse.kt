/*
 * Gson maps this response; the JSON data object fills details, and other keys match property
 * names.
 */
package com.dornerio.tbapp.models.payment

import com.google.gson.annotations.SerializedName

data class FreeProductOrderResponse(
    val success: Boolean,
    @SerializedName("data")
    val details: FreeProductOrderDetails,
    val curTime: String,
    val message: String
)
