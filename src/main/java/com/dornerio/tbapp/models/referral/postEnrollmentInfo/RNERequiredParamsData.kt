package com.dornerio.tbapp.models.referral.postEnrollmentInfo

import com.google.gson.annotations.SerializedName as c_2

/**
 * The keys keep their literal "~" and "$" prefixes, so renaming them breaks the mapping.
 */
data class RNERequiredParamsData(
    @c_2("~channel")
    val channel: String?,
    @c_2("\$deeplink_path")
    val deeplinkPath: String?,
    @c_2("\$desktop_url")
    val desktopUrl: String?
)
