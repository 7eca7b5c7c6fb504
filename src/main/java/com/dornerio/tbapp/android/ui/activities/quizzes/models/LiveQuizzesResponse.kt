package com.dornerio.tbapp.android.ui.activities.quizzes.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only liveQuizzesData carries an explicit SerializedName name; the other properties rely on their Kotlin
 * names.
 */
@Keep
data class LiveQuizzesResponse (
        val curTime: String,
        @SerializedName("data")
        val liveQuizzesData: LiveQuizzesData,
        val message: String,
        val success: Boolean
)
