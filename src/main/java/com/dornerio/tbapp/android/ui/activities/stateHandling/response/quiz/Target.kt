/*
 * Holds one target entry parsed by Gson, with JSON "_id" mapped to id; @Keep keeps names intact
 * under code shrinking.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.response.quiz

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Target(
    @SerializedName("_id") val id: String,
    @SerializedName("isPrimary") val isPrimary: Boolean,
    @SerializedName("title") val title: String
)
