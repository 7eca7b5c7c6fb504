package com.dornerio.tbapp.onboarding.versionC.globalsearch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both success and data may be null, so neither can be assumed present.
 */
@Keep
data class SearchResult(
        @c_2("curTime")
    val curTime: String?,
        @c_2("data")
    val data: Data?,
        @c_2("message")
    val message: String?,
        @c_2("success")
    val success: Boolean?
)
