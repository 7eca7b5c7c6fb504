package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One unique feature of a pass: an icon and its text.
 */
@Keep
data class Feature(
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("title")
    val title: String?
)
