/*
 * Holds prerequisite text and its comments list, each left null when its key is absent.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PreRequisites(
    @SerializedName("comments")
    val comments: List<String>?,
    @SerializedName("text")
    val text: String?
)
