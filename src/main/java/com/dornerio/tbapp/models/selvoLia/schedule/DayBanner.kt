/*
 * Gson model holding two nullable strings read from the app and web keys, with @Keep keeping the
 * names intact.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DayBanner(
        @SerializedName(value = "app")
        val app: String?,
        @SerializedName(value = "web")
        val web: String?
)
