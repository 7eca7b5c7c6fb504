/*
 * Holds a summary record read through Gson, with an AttemptInfo and a VideoEvent object nested
 * under their JSON keys.
 */
package com.dornerio.tbapp.models.course.cytaNoInfo

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null var.
 */
data class ModuleSummary(
        @SerializedName("attemptInfo")
        var attemptInfo: AttemptInfo,
        @SerializedName("client")
        var client: String,
        @SerializedName("completedOn")
        var completedOn: String,
        @SerializedName("id")
        var id: String,
        @SerializedName("status")
        var status: String,
        @SerializedName("videoEvent")
        var videoEvent: VideoEvent
)
