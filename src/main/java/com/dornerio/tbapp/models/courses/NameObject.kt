/*
 * Gson model that pairs a language with its text value.
 */
package com.dornerio.tbapp.models.courses

import com.google.gson.annotations.SerializedName

data class NameObject(
    @SerializedName("language")
    val language: String,
    @SerializedName("value")
    val value: String
)
