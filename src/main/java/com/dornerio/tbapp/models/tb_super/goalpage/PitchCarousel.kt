/*
 * Gson maps the JSON keys url and deeplink onto these fields; deeplink may be null.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PitchCarousel(
    @field:SerializedName("url") var url: String,
    @field:SerializedName("deeplink") var deeplink: String?
)
