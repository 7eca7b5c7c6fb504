/*
 * Holds one module record as parsed from JSON by Gson, with each property bound to the JSON key
 * named in its SerializedName annotation rather than to its Kotlin name.
 */
package com.dornerio.tbapp.models.course.cytaNoInfo

import com.google.gson.annotations.SerializedName

/**
 * Only isDemoClass is nullable, so it alone can hold null when the key is absent; the times stay
 * as raw strings.
 */
data class Module(
        @SerializedName("availableForDownload")
        var availableForDownload: Boolean,
        @SerializedName("availableFrom")
        var availableFrom: String,
        @SerializedName("completeBy")
        var completeBy: String,
        @SerializedName("customChat")
        var customChat: Boolean,
        @SerializedName("embedDisqus")
        var embedDisqus: Boolean,
        @SerializedName("endTime")
        var endTime: String,
        @SerializedName("id")
        var id: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("order")
        var order: Int,
        @SerializedName("startTime")
        var startTime: String,
        @SerializedName("type")
        var type: String,
        @SerializedName("isDemoClass")
        var isDemoClass: Boolean?
)
