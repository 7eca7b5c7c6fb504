/*
 * A selectable stage chip; its attempted count defaults to -1 unless given.
 */
package com.dornerio.tbapp.models.testSeries.analysis

data class TestSeriesAnalysisStagesChip(
    var title: String,
    var isSelected: Boolean,
    var noOfFullTestAttempted: Int = -1
)
