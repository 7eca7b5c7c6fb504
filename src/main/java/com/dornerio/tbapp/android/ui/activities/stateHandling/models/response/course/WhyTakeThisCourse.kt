/*
 * Carries text and a comments list; a response without comments leaves the list null rather than
 * empty.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WhyTakeThisCourse(
    @SerializedName("comments")
    val comments: List<String>?,
    @SerializedName("text")
    val text: String?
)
