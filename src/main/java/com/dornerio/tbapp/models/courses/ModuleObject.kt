package com.dornerio.tbapp.models.courses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each field maps from the JSON key named in its annotation; resourceUrls nests lists, so
 * resources come grouped rather than flat.
 */
data class ModuleObject(
    @c_2("id")
    val id: String,
    @c_2("order")
    val order: Int,
    @c_2("type")
    val type: String,
    @c_2("completeBy")
    val completeBy: String,
    @c_2("startTime")
    val startTime: String,
    @c_2("endTime")
    val endTime: String,
    @c_2("availableForDownload")
    val availableForDownload: Boolean,
    @c_2("availableFrom")
    val availableFrom: String,
    @c_2("resourceUrls")
    val resourceUrls: List<List<ResourceObjects>>
)
