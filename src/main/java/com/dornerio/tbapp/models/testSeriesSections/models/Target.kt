/*
 * Gson model for a target, with its id read from "_id", a title and an optional logo that may be
 * null.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Target(
    @SerializedName("_id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("logo")
    var logo: String? = null,
)
