/*
 * Wraps the whole goal feedback questions reply: a success flag, message, server time string and
 * the Data payload holding the forms.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetGoalFeedbackQuestionsResponse(
    @SerializedName("curTime")
    var curTime: String?,
    @SerializedName("data")
    var data: Data?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("success")
    var success: Boolean?
)
