/*
 * Gson model of one resource entry: a language and a name.
 */
package com.dornerio.tbapp.models.courses

import com.google.gson.annotations.SerializedName

data class ResourceObjects(
    @SerializedName("language")
    val language: String,
    @SerializedName("name")
    val name: String
)
