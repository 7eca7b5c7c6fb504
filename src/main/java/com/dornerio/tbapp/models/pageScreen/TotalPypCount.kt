/*
 * Gson reads a count as text and as an Int, plus a title, and a missing countInt stays 0.
 */
package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TotalPypCount(

    @SerializedName("count")
    val count: String?,

    @SerializedName("countInt")
    val countInt: Int,

    @SerializedName("title")
    val title: String?
)
