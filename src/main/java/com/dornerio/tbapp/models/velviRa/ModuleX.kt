package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a key missing from the payload leaves its property null instead of
 * failing. The c_2 names pin the wire keys, so renaming a property does not change the format.
 */
@Keep
data class ModuleX(
    @c_2("availableForDownload")
    val availableForDownload: Boolean?,
    @c_2("availableFrom")
    val availableFrom: String?,
    @c_2("completeBy")
    val completeBy: String?,
    @c_2("customChat")
    val customChat: Boolean?,
    @c_2("embedDisqus")
    val embedDisqus: Boolean?,
    @c_2("endTime")
    val endTime: String?,
    @c_2("hasChatReplay")
    val hasChatReplay: Boolean?,
    @c_2("id")
    val id: String?,
    @c_2("isDemoClass")
    val isDemoClass: Boolean?,
    @c_2("name")
    val name: String?,
    @c_2("order")
    val order: Int?,
    @c_2("startTime")
    val startTime: String?,
    @c_2("subjects")
    val subjects: List<String>?,
    @c_2("type")
    val type: String?
)
