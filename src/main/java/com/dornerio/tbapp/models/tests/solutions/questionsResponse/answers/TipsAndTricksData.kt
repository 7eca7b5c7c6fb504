/*
 * Gson model of a tips-and-tricks video's links and duration.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and absent keys stay as empty
 * strings or 0, while explicit JSON nulls still give null.
 */
@Keep
data class TipsAndTricksData(
    @SerializedName("videoId")
    var videoId: String? = "",
    @SerializedName("url")
    var url: String? = "",
    @SerializedName("duration")
    var duration: Long = 0L,
    @SerializedName("hostingMedium")
    var hostingMedium: String? = "",
    @SerializedName("m3u8")
    var m3u8: String? = "",
    @SerializedName("ytid")
    var ytid: String? = ""
)
