package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep

import com.dornerio.tbapp.models.misc.TestAnalysis

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Only maxTscore and avgTscore may be null among the numeric fields here, and sectionalAnalysis
 * must be present, so a payload missing it cannot map to this type.
 */
@Keep
data class Analysis(
        @JsonKey("avgMarks")
        var avgMarks: Float,
        @JsonKey("maxMarks")
        var maxMarks: Float,
        @JsonKey("rankMarksData")
        var rankMarksData: List<RankMarksData>?,
        @JsonKey("totalStudents")
        var totalStudents: Int,
        @JsonKey("testDiscussion")
        var testDiscussion: List<TestAnalysis.TestDiscussion>?,
        @JsonKey("rankers")
        var rankers: ArrayList<RankerData>?,
        @JsonKey("sectionalAnalysis")
        val sectionalAnalysis: ArrayList<SectionalAnalysis>,
        @JsonKey("maxTscore")
        val maxTscore: Float?,
        @JsonKey("avgTscore")
        val avgTscore: Float?
)
