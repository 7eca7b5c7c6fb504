/*
 * Gson reads a type and value pair from JSON, and missing keys give null.
 */
package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubContentX(

    @SerializedName("type")
    val type: String?,

    @SerializedName("value")
    val value: String?
)
