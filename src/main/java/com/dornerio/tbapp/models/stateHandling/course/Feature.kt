/*
 * Describes one course feature as parsed by Gson: a count, text, a type and a summary flag. Every
 * property is nullable because Gson leaves unset any property whose key is missing.
 */
package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Feature(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("showInSummary")
    val showInSummary: Boolean?,
    @SerializedName("type")
    val type: String?
)
