/*
 * Gson-mapped entry with name, image, sid and two integer fields, cc and tt.
 */
package com.dornerio.tbapp.models.liveClassPolling.leaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that property null.
 */
@Keep data class Leaderboard(

        @SerializedName("cc") val cc: Int?,
        @SerializedName("image") val image: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("sid") val sid: String?,
        @SerializedName("tt") val tt: Int?
)
