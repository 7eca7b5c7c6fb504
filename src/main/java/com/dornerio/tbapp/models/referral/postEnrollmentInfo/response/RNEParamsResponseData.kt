package com.dornerio.tbapp.models.referral.postEnrollmentInfo.response

import yj.c_2

/**
 * The url is null whenever the response omits it.
 */
data class RNEParamsResponseData(
    @c_2("url")
    val url: String?
)
