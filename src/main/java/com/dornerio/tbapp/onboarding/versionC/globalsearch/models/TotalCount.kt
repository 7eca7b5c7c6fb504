/*
 * Maps a count as an Int value alongside a relation string, both nullable.
 */
package com.dornerio.tbapp.onboarding.versionC.globalsearch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TotalCount(
        @SerializedName("relation")
    val relation: String?,
        @SerializedName("value")
    val value: Int?
)
