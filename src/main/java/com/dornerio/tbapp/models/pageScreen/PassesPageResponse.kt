package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * success is a non-null Boolean, so a missing key reads as false; data may still be null.
 */
@Keep
data class PassesPageResponse(
    @field:c_2("curTime") val curTime: String?,
    @field:c_2("data") val data: PassesPageData?,
    @field:c_2("message") val message: String?,
    @field:c_2("success") val success: Boolean
)
