/*
 * Models aggregate test results parsed from JSON: average and maximum marks, student total,
 * rank-marks data, rankers, discussion entries, sectional analysis and Tscore figures.
 */
package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep

import com.dornerio.tbapp.models.misc.TestAnalysis

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

@Keep
data class Analysis(
        @SerializedName("avgMarks")
        var avgMarks: Float,
        @SerializedName("maxMarks")
        var maxMarks: Float,
        @SerializedName("rankMarksData")
        var rankMarksData: List<RankMarksData>?,
        @SerializedName("totalStudents")
        var totalStudents: Int,
        @SerializedName("testDiscussion")
        var testDiscussion: List<TestAnalysis.TestDiscussion>?,
        @SerializedName("rankers")
        var rankers: ArrayList<RankerData>?,
        @SerializedName("sectionalAnalysis")
        val sectionalAnalysis: ArrayList<SectionalAnalysis>,
        @SerializedName("maxTscore")
        val maxTscore: Float?,
        @SerializedName("avgTscore")
        val avgTscore: Float?
)
