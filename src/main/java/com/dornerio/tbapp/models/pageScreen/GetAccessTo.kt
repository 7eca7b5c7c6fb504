package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * One thing a pass gives access to: an icon and its text.
 */
@Keep
data class GetAccessTo(
    @field:c_2("logo") val logo: String?,
    @field:c_2("title") val title: String?
)
