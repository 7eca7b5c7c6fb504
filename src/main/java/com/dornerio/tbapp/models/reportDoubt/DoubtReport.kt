/*
 * Maps one doubt report's JSON keys to properties through @SerializedName. Every parameter has a
 * default, so Kotlin also generates a no-argument constructor.
 */
package com.dornerio.tbapp.models.reportDoubt

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DoubtReport(
        @SerializedName("entityType")
        val entityType: String = "",
        @SerializedName("client")
        val client: String = "",
        @SerializedName("entityId")
        val entityId: String = "",
        @SerializedName("_id")
        val Id: String = "",
        @SerializedName("text")
        val text: String = "",
        @SerializedName("resolved")
        val resolved: Boolean = false,
        @SerializedName("on")
        val on: String = ""
)
