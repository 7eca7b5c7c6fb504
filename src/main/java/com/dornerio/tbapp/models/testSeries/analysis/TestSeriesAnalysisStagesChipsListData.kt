/*
 * Wraps the stage chips, each carrying its own selection flag.
 */
package com.dornerio.tbapp.models.testSeries.analysis

data class TestSeriesAnalysisStagesChipsListData(
    var stageNamesList: List<TestSeriesAnalysisStagesChip>
)
