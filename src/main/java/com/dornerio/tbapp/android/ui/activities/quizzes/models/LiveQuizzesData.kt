package com.dornerio.tbapp.android.ui.activities.quizzes.models

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both lists are nullable, so callers must handle a missing list as well as an empty one.
 */
@Keep
data class LiveQuizzesData(
    @c_2("liveQuizzes")
    val liveQuizzes: List<TestSeriesSectionTest>?,
    @c_2("registeredQuizzes")
    val registeredQuizzes: List<String>?
)
