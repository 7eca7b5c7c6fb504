package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * How many students hold an active pass: the count as text and as a number, with its title.
 */
@Keep
data class ActiveGlobalPasses(
    @field:SerializedName("count") val count: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("countInt") val countInt: Int?
)
