/*
 * Carries a test's name, untyped question and filter lists, and mutable display flags that default
 * to false or empty.
 */
package com.dornerio.tbapp.models.tests.solutions

import androidx.annotation.Keep

@Keep
data class WelnoNexResponse(
    val testName: String?,
    val questionsList: List<Any>,
    val filtersList: List<Any>,
    var shouldShowSectionFilter: Boolean,
    var hasNoOverAllAnalysis: Boolean = false,
    var attemptsChipsDataList: List<Any> = mutableListOf(),
)
