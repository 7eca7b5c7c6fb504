package com.dornerio.tbapp.onboarding.versionC.globalsearch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable strings; on is not parsed into any time type.
 */
@Keep
data class UpdatedBy(
        @c_2("on")
    val on: String?,
        @c_2("userId")
    val userId: String?
)
