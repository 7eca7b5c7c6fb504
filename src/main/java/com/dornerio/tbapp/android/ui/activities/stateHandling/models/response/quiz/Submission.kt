package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The user's submission state for a live quiz. */
@Keep
data class Submission (
    @SerializedName("isAttempted")val isAttempted : Boolean
)
