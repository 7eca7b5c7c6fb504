package com.dornerio.tbapp.models.payment

import com.google.gson.annotations.SerializedName as c_2

/**
 * The validation details arrive under the "data" key, so renaming this field keeps that key.
 */
data class ValidateUPIResponse(
    val success: Boolean,
    val curTime: String,
    val message: String,
    @c_2("data") val validateUPIDetails: ValidateUPIDetails
)
