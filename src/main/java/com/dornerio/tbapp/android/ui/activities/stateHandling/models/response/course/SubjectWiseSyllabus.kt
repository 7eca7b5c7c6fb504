/*
 * Shares the text-plus-comments shape of PreRequisites and WhyTakeThisCourse, so a missing
 * comments key leaves null, not empty.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubjectWiseSyllabus(
    @SerializedName("comments")
    val comments: List<String>?,
    @SerializedName("text")
    val text: String?
)
