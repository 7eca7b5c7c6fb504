package com.dornerio.tbapp.onboarding.versionC.globalsearch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * value is Int?, so a missing count stays null rather than zero.
 */
@Keep
data class TotalCount(
        @c_2("relation")
    val relation: String?,
        @c_2("value")
    val value: Int?
)
