package com.dornerio.tbapp.models.referral.postEnrollmentInfo

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps the object under the "data" key; it is null when that key is absent.
 */
data class RNERequiredParams(
    @c_2("data")
    val paramsData: RNERequiredParamsData?
)
