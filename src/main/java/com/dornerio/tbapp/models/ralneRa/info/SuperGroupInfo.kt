/*
 * Gson model for a super group reference; JSON key _id maps to id, alongside isPrimary and title.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuperGroupInfo(
    @SerializedName("_id")
    val id: String,
    @SerializedName("isPrimary")
    val isPrimary: Boolean,
    @SerializedName("title")
    val title: String
)
