/*
 * Describes one activity as Gson reads it from JSON: flags, schedule strings, name, id and order;
 * PrevActivity carries the same fields plus a resources list.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NextActivity(
    @SerializedName("embedDisqus")	val embedDisqus: Boolean = false,
    @SerializedName("availableForDownload")	val availableForDownload: Boolean = false,
    @SerializedName("subjects")	val subjects: List<String>?,
    @SerializedName("isDemoClass")	val isDemoClass: Boolean = false,
    @SerializedName("type") val type: String = "",
    @SerializedName("completeBy") val completeBy: String = "",
    @SerializedName("availableFrom") val availableFrom: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("customChat") val customChat: Boolean = false,
    @SerializedName("startTime") val startTime: String = "",
    @SerializedName(value = "id", alternate = ["_id"]) val id: String = "",
    @SerializedName("endTime") val endTime: String = "",
    @SerializedName("order") val order: Int = 0
)
