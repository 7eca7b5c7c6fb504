package com.dornerio.tbapp.models.ralneRa.childInfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Description content paired with a type field that tells how value is to be read.
 */
@Keep
data class Description(
    @JsonName("type")
    val type: String,
    @JsonName("value")
    val value: String
)
