package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * count, showInSummary and the other fields are nullable, so callers should apply their own
 * defaults.
 */
@Keep
data class Feature(
    @c_2("count")
    val count: Int?,
    @c_2("description")
    val description: String?,
    @c_2("name")
    val name: String?,
    @c_2("showInSummary")
    val showInSummary: Boolean?,
    @c_2("type")
    val type: String?
)
