package com.dornerio.tbapp.models.referral.postEnrollmentInfo.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * The success flag is nullable, so a missing value is neither true nor false.
 */
data class RNEParamsResponse(
    @c_2("data")
    val rneParamsResponseData: RNEParamsResponseData?,
    @c_2("success")
    val success: Boolean?
)
