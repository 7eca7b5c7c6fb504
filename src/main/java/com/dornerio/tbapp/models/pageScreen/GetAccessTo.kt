package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One thing a pass gives access to: an icon and its text.
 */
@Keep
data class GetAccessTo(
    @field:SerializedName("logo") val logo: String?,
    @field:SerializedName("title") val title: String?
)
