/*
 * Holds the prefix and suffix of a class slug, each possibly null.
 */
package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClassSlug (
    @SerializedName("prefix") val prefix: String?,
    @SerializedName("suffix") val suffix: String?
)
