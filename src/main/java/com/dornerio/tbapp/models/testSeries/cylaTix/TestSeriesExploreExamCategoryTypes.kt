/*
 * Holds one exam category type entry; only isSelected can change after creation.
 */
package com.dornerio.tbapp.models.testSeries.cylaTix

import androidx.annotation.Keep

@Keep
data class TestSeriesExploreExamCategoryTypes(
    val title : String,
    val id : String,
    var isSelected : Boolean,
    val count : Int,
    val countDescription : String
)
