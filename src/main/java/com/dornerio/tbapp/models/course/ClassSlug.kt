/*
 * Prefix and suffix pair parsed from the prefix and suffix JSON keys.
 */
package com.dornerio.tbapp.models.course

import com.google.gson.annotations.SerializedName

data class ClassSlug(
        @SerializedName("prefix")
        val prefix: String,
        @SerializedName("suffix")
        val suffix: String
)
