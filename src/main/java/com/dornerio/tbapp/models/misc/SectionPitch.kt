/*
 * Mutable Gson model with each property pinned to a JSON key by SerializedName, so renaming a
 * Kotlin property leaves its key unchanged.
 */
package com.dornerio.tbapp.models.misc

import com.google.gson.annotations.SerializedName

data class SectionPitch (
        @SerializedName("count")
        var count: String,
        @SerializedName("heading")
        var heading: String,
        @SerializedName("icon")
        var icon: String,
        @SerializedName("showInSummary")
        var showInSummary: Boolean,
        @SerializedName("subHeading")
        var subHeading: String,
        @SerializedName("type")
        var type: String
)
