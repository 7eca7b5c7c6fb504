/*
 * Carries manifestUrl and contentId strings read by Gson, and both default to empty when the
 * object is built in Kotlin.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DrmInfo(
    @SerializedName("manifestUrl")
    val manifestUrl: String = "",

    @SerializedName("contentId")
    val contentId: String = ""
)
