/*
 * Holds the list of test series section tests for popular quizzes.
 */
package com.dornerio.tbapp.models.exam

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest

@Keep
data class ExamPopularQuizzesData(
    val tests: List<TestSeriesSectionTest>
)
