/*
 * Holds three nullable strings that Gson maps from JSON keys prefixed with "~" or "$", where "\$"
 * escapes Kotlin string templating.
 */
package com.dornerio.tbapp.models.referral.postEnrollmentInfo

import com.google.gson.annotations.SerializedName

data class RNERequiredParamsData(
    @SerializedName("~channel")
    val channel: String?,
    @SerializedName("\$deeplink_path")
    val deeplinkPath: String?,
    @SerializedName("\$desktop_url")
    val desktopUrl: String?
)
