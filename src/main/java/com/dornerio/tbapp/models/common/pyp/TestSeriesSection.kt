/*
 * Gson-mapped section name and its count; both are nullable, so either may be missing from the
 * JSON.
 */
package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TestSeriesSection(
        @SerializedName("count")
    var count: Int?,
        @SerializedName("section")
    var section: String?
)
