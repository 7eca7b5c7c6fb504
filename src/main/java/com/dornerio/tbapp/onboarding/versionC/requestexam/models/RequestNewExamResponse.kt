package com.dornerio.tbapp.onboarding.versionC.requestexam.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Envelope returned after asking for a new exam to be added; callers only check that the call
 * succeeded, so no payload is modelled.
 */
@Keep
data class RequestNewExamResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
