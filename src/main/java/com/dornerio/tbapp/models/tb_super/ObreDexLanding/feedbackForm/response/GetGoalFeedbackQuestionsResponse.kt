package com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Envelope for the goal feedback request. data, message and success may all be null, so check
 * success and data before use.
 */
@Keep
data class GetGoalFeedbackQuestionsResponse(
    @c_2("curTime")
    var curTime: String?,
    @c_2("data")
    var data: Data?,
    @c_2("message")
    var message: String?,
    @c_2("success")
    var success: Boolean?
)
