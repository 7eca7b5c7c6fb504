/*
 * Gson-mapped student entry whose five properties all default to null, so Kotlin also generates a
 * no-argument constructor.
 */
package com.dornerio.tbapp.models.liveClassPolling.summary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only mo and mamo can be reassigned after construction, while the other three stay fixed.
 */
@Keep
data class StudentsDetail(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("mo")
    var mo: String? = null,
    @SerializedName("mamo")
    var mamo: List<String>? = null,
    @SerializedName("tt")
    val tt: String? = null,
    @SerializedName("rank")
    val rank: Int? = null
)
