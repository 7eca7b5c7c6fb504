package com.dornerio.tbapp.models.referral.postEnrollmentInfo.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * The url is null whenever the response omits it.
 */
data class RNEParamsResponseData(
    @c_2("url")
    val url: String?
)
