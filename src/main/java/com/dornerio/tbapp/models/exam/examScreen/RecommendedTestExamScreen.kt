/*
 * Wraps TestSeriesSectionTest items; tests is a var, so the list can be replaced later.
 */
package com.dornerio.tbapp.models.exam.examScreen

import androidx.annotation.Keep

import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest

@Keep
data class RecommendedTestExamScreen(
    var tests: List<TestSeriesSectionTest>
)
