package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/** The user's submission state for a live quiz. */
@Keep
data class Submission (
    @c_2("isAttempted")val isAttempted : Boolean
)
