package com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * One choice within a form. The JSON key "_id" maps to id, and leadScore is nullable, so treat
 * absent as unknown rather than zero.
 */
@Keep
data class Option(
        @c_2("active")
        var active: Boolean?,
        @c_2("_id")
        var id: String?,
        @c_2("leadScore")
        var leadScore: Int?,
        @c_2("showToBD")
        var showToBD: Boolean?,
        @c_2("text")
        var text: String?
)
