package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as NextActivity, plus resources. Both subjects and resources are nullable with no
 * default, so Kotlin constructor calls must supply them. id is tagged "id" with the alternate
 * "_id".
 */
@Keep
data class PrevActivity(
    @c_2("embedDisqus")	val embedDisqus: Boolean = false,
    @c_2("availableForDownload")	val availableForDownload: Boolean = false,
    @c_2("subjects")	val subjects: List<String>?,
    @c_2("isDemoClass")	val isDemoClass: Boolean = false,
    @c_2("resources")	val resources: List<String>?,
    @c_2("type")	val type: String = "",
    @c_2("completeBy")	val completeBy: String = "",
    @c_2("availableFrom")	val availableFrom: String = "",
    @c_2("name")	val name: String = "",
    @c_2("customChat") val customChat: Boolean = false,
    @c_2("startTime") val startTime: String = "",
    @c_2(value = "id", alternate = ["_id"]) val id: String = "",
    @c_2("endTime") val endTime: String = "",
    @c_2("order") val order: Int = 0,
)
