/*
 * Holds the id and name of one test for a rating item; both are read-only.
 */
package com.dornerio.tbapp.models.tests.analysis2

data class TestAnalysis2RatingItem(
    val testId: String,
    val testName: String
)
