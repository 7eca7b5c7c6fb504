package com.dornerio.tbapp.models.nps

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same envelope as NPSFeedbackForm, but data is a plain String.
 */
data class NPSPostData(
    @c_2("curTime")
    val curTime: String,
    @c_2("data")
    val `data`: String,
    @c_2("message")
    val message: String,
    @c_2("success")
    val success: Boolean
)
