/*
 * Maps registered quizzes and tests, both typed Any? so any JSON shape deserializes into them.
 */
package com.dornerio.tbapp.onboarding.versionC.globalsearch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisteredData(
    @SerializedName("registeredQuizzes")
    val registeredQuizzes: Any?,
    @SerializedName("registeredTests")
    val registeredTests: Any?
)
