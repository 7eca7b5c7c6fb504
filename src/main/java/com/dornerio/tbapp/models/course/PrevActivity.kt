/*
 * Describes an earlier course activity read from JSON by Gson, with each property tied to its JSON
 * key through SerializedName.
 */
package com.dornerio.tbapp.models.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from renaming these fields, which Gson finds by name; id also accepts an
 * _id key, and subjects and resources have no defaults, so code that builds this must pass both.
 */
@Keep
data class PrevActivity(

    @SerializedName("embedDisqus") val embedDisqus: Boolean = false,

    @SerializedName("availableForDownload") val availableForDownload: Boolean = false,

    @SerializedName("subjects") val subjects: List<String>?,

    @SerializedName("isDemoClass") val isDemoClass: Boolean = false,

    @SerializedName("resources") val resources: List<String>?,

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
