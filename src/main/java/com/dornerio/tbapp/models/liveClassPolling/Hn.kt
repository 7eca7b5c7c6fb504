/*
 * Maps a JSON object keyed comp, hint, options and value; any missing key stays null.
 */
package com.dornerio.tbapp.models.liveClassPolling

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Options is untyped, so Gson fills it with generic maps, lists or primitives.
 */
@Keep
data class Hn(

    @SerializedName("comp")
    val comp: String?,
    @SerializedName("hint")
    val hint: String?,
    @SerializedName("options")
    val options: Any?,
    @SerializedName("value")
    val value: String?
)
