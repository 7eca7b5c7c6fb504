package com.dornerio.tbapp.models.testbookSelect.premium

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields are nullable; callers must check success and data before reading isPremium.
 */
@Keep
data class TbSelectUserPremiumStatusResponse(

    @c_2("curTime")
    val curTime: String?,

    @c_2("data")
    val `data`: TbSelectUserPremiumStatusData?,

    @c_2("message")
    val message: String?,

    @c_2("success")
    val success: Boolean?
)
