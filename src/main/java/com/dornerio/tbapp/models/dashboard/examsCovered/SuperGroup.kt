/*
 * One super group entry in the covered-exams list, tying an id and enrollment flag to nested
 * creator, property and statistics objects parsed by Gson.
 */
package com.dornerio.tbapp.models.dashboard.examsCovered

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * targets is typed Any?, so its shape follows the JSON, while targetsCount arrives as a separate
 * integer.
 */
@Keep
data class SuperGroup(
    @SerializedName("createdby")
    val createdby: Createdby?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("isEnrolled")
    val isEnrolled: Boolean?,
    @SerializedName("properties")
    val properties: Properties?,
    @SerializedName("stats")
    val stats: Stats?,
    @SerializedName("targets")
    val targets: Any?,
    @SerializedName("targetsCount")
    val targetsCount: Int?
)
