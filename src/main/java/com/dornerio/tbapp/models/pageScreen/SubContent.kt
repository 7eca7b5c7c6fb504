/*
 * Gson maps the logo, type and value JSON keys here, and absent keys leave null.
 */
package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubContent(

    @SerializedName("logo")
    val logo: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("value")
    val value: String?
)
