/*
 * Inner response payload whose single url field is nullable.
 */
package com.dornerio.tbapp.models.referral.postEnrollmentInfo.response

import com.google.gson.annotations.SerializedName

data class RNEParamsResponseData(
    @SerializedName("url")
    val url: String?
)
