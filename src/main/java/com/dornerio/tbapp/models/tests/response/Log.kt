/*
 * Maps the one-letter JSON keys at, t and v to nullable fields of the same names, so absent keys
 * read as null.
 */
package com.dornerio.tbapp.models.tests.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Log (
    @SerializedName("at")
    val at: Int?,
    @SerializedName("t")
    val t: String?,
    @SerializedName("v")
    val v: String?
)
