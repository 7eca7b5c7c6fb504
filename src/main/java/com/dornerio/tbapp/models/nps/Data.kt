package com.dornerio.tbapp.models.nps

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only forms is nullable; the counts and flags are non-null.
 */
@Keep
data class Data(
    @c_2("feedbacksCount")
    val feedbacksCount: Int,
    @c_2("forms")
    val forms: List<Form>?,
    @c_2("showForm")
    val showForm: Boolean,
    @c_2("showPopup")
    val showPopup: Boolean
)
