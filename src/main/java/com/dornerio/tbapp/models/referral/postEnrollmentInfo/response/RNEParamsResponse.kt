/*
 * Gson response model pairing a nullable success flag with optional data that carries a url.
 */
package com.dornerio.tbapp.models.referral.postEnrollmentInfo.response

import com.google.gson.annotations.SerializedName

data class RNEParamsResponse(
    @SerializedName("data")
    val rneParamsResponseData: RNEParamsResponseData?,
    @SerializedName("success")
    val success: Boolean?
)
