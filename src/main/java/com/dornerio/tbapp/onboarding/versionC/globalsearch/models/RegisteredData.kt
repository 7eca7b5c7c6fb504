package com.dornerio.tbapp.onboarding.versionC.globalsearch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are Any?, so the values need a cast before use.
 */
@Keep
data class RegisteredData(
    @c_2("registeredQuizzes")
    val registeredQuizzes: Any?,
    @c_2("registeredTests")
    val registeredTests: Any?
)
