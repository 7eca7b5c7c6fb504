package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response model; comments and text may each be null when absent.
 */
@Keep
data class PreRequisites(
    @c_2("comments")
    val comments: List<String>?,
    @c_2("text")
    val text: String?
)
