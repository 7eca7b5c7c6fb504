/*
 * Holds one course module as read by Gson, with each field filled from the JSON key named in its
 * SerializedName annotation.
 */
package com.dornerio.tbapp.models.courses

import com.google.gson.annotations.SerializedName

/**
 * Times and dates stay as raw strings, and resourceUrls keeps the JSON's nesting as a list of
 * lists.
 */
data class ModuleObject(
    @SerializedName("id")
    val id: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("completeBy")
    val completeBy: String,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("availableForDownload")
    val availableForDownload: Boolean,
    @SerializedName("availableFrom")
    val availableFrom: String,
    @SerializedName("resourceUrls")
    val resourceUrls: List<List<ResourceObjects>>
)
