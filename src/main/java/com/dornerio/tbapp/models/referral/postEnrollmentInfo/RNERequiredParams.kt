/*
 * Gson model that wraps the required parameters under a nullable "data" key.
 */
package com.dornerio.tbapp.models.referral.postEnrollmentInfo

import com.google.gson.annotations.SerializedName

data class RNERequiredParams(
    @SerializedName("data")
    val paramsData: RNERequiredParamsData?
)
