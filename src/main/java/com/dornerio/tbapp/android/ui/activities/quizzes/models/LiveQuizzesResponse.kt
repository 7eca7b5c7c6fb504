package com.dornerio.tbapp.android.ui.activities.quizzes.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only liveQuizzesData carries an explicit c_2 name; the other properties rely on their Kotlin
 * names.
 */
@Keep
data class LiveQuizzesResponse (
        val curTime: String,
        @c_2("data")
        val liveQuizzesData: LiveQuizzesData,
        val message: String,
        val success: Boolean
)
