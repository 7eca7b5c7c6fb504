/*
 * Gson maps the liveQuizzes and registeredQuizzes JSON keys onto two nullable lists, so either may
 * be absent.
 */
package com.dornerio.tbapp.android.ui.activities.quizzes.models

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from renaming fields Gson reads reflectively.
 */
@Keep
data class LiveQuizzesData(
    @SerializedName("liveQuizzes")
    val liveQuizzes: List<TestSeriesSectionTest>?,
    @SerializedName("registeredQuizzes")
    val registeredQuizzes: List<String>?
)
