/*
 * Maps one form option, with the JSON key _id bound to id and the fields kept from shrinking.
 */
package com.dornerio.tbapp.models.nps

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Option(
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("_id")
    val id: String,
    @SerializedName("text")
    val text: String
)
