/*
 * Pairs a userId with an on string, both read from JSON and nullable.
 */
package com.dornerio.tbapp.onboarding.versionC.globalsearch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdatedBy(
        @SerializedName("on")
    val on: String?,
        @SerializedName("userId")
    val userId: String?
)
