/*
 * Page meta title, description and keywords as read from JSON; any absent key leaves its field
 * null.
 */
package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Meta(
    @SerializedName("metaDescription")
    val metaDescription: String?,
    @SerializedName("metaKeywords")
    val metaKeywords: String?,
    @SerializedName("metaTitle")
    val metaTitle: String?
)
