package com.dornerio.tbapp.models.nps

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept so the c_2 key names still bind after shrinking.
 */
@Keep
data class NPSFeedbackForm(
    @c_2("curTime")
    val curTime: String,
    @c_2("data")
    val data: Data,
    @c_2("message")
    val message: String,
    @c_2("success")
    val success: Boolean
)
