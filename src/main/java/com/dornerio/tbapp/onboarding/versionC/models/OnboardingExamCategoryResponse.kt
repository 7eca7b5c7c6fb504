/*
 * Top-level Gson model for the onboarding exam category response; only `data` is non-null, and it
 * wraps the super group list.
 */
package com.dornerio.tbapp.onboarding.versionC.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OnboardingExamCategoryResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
