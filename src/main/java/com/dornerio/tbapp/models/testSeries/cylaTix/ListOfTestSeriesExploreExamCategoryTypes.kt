/*
 * Wraps a mutable list of exam category type entries.
 */
package com.dornerio.tbapp.models.testSeries.cylaTix

import androidx.annotation.Keep

@Keep
data class ListOfTestSeriesExploreExamCategoryTypes(val listOfTypes : MutableList<TestSeriesExploreExamCategoryTypes>)
