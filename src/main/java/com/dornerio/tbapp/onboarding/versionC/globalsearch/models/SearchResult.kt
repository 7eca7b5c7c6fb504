/*
 * Top-level search response holding a success flag, message, curTime string and nested Data
 * payload, each possibly null.
 */
package com.dornerio.tbapp.onboarding.versionC.globalsearch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchResult(
        @SerializedName("curTime")
    val curTime: String?,
        @SerializedName("data")
    val data: Data?,
        @SerializedName("message")
    val message: String?,
        @SerializedName("success")
    val success: Boolean?
)
