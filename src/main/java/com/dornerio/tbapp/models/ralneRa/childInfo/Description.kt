/*
 * Holds a ChildPage description as a value string with a type tag, each key mapped by
 * SerializedName.
 */
package com.dornerio.tbapp.models.ralneRa.childInfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Description(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: String
)
