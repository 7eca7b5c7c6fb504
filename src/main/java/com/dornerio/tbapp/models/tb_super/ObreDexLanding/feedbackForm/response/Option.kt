/*
 * Models one answer choice in a feedback form, with its shown text and lead score.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The key "_id" fills id; leadScore stays null, not zero, when absent.
 */
@Keep
data class Option(
        @SerializedName("active")
        var active: Boolean?,
        @SerializedName("_id")
        var id: String?,
        @SerializedName("leadScore")
        var leadScore: Int?,
        @SerializedName("showToBD")
        var showToBD: Boolean?,
        @SerializedName("text")
        var text: String?
)
