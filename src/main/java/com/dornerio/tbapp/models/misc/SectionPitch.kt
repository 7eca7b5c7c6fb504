package com.dornerio.tbapp.models.misc

import com.google.gson.annotations.SerializedName as c_2

/**
 * All properties are mutable and non-null; count is a String, not a number.
 */
data class SectionPitch (
        @c_2("count")
        var count: String,
        @c_2("heading")
        var heading: String,
        @c_2("icon")
        var icon: String,
        @c_2("showInSummary")
        var showInSummary: Boolean,
        @c_2("subHeading")
        var subHeading: String,
        @c_2("type")
        var type: String
)
