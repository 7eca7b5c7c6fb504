package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * One line of what a pass includes: an icon and its text.
 */
@Keep
data class MainContent(
    @field:c_2("logo") val logo: String?,
    @field:c_2("value") val value: String?
)
