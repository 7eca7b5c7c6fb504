/*
 * Maps a data block with a feedback count, an optional form list and two display flags; only forms
 * may be null.
 */
package com.dornerio.tbapp.models.nps

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("feedbacksCount")
    val feedbacksCount: Int,
    @SerializedName("forms")
    val forms: List<Form>?,
    @SerializedName("showForm")
    val showForm: Boolean,
    @SerializedName("showPopup")
    val showPopup: Boolean
)
