/*
 * Top-level Gson envelope: a curTime string, a success flag, and the WelnoLor payload read from
 * the JSON key data.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WelnoLorResponse(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val welnoLor: WelnoLor,
    @SerializedName("success")
    val success: Boolean
)
