package com.dornerio.tbapp.onboarding.versionC.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Top-level envelope for the exam category call; only data is non-null, so the other fields may be
 * absent in a response.
 */
@Keep
data class OnboardingExamCategoryResponse(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val `data`: Data,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
