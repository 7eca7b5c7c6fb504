/*
 * Gson model holding optional app and web banner strings from JSON.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SchedBanner(
    @SerializedName("app")
    val app: String?,
    @SerializedName("web")
    val web: String?
)
