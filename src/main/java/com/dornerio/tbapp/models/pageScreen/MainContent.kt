package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One line of what a pass includes: an icon and its text.
 */
@Keep
data class MainContent(
    @field:SerializedName("logo") val logo: String?,
    @field:SerializedName("value") val value: String?
)
