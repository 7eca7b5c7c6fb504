package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Same comments-plus-text shape as PreRequisites; both nullable.
 */
@Keep
data class WhyTakeThisCourse(
    @c_2("comments")
    val comments: List<String>?,
    @c_2("text")
    val text: String?
)
