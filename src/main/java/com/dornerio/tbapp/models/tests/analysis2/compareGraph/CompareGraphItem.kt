/*
 * Bundles optional topper, user and average stats with the maximum marks, questions and time they
 * are measured against, plus sectional flags and section data.
 */
package com.dornerio.tbapp.models.tests.analysis2.compareGraph

import com.dornerio.tbapp.models.tests.solutions.questionsResponse.model.SectionData

/**
 * Fields without defaults, such as attemptNo and maxTScore, must always be passed in; maxTScore
 * may be null.
 */
data class CompareGraphItem(
    var doesContainPartialQuestions: Boolean,
    var topperStats: CompareGraphStats?,
    var userStats: CompareGraphStats?,
    var avgStats: CompareGraphStats?,
    var maxMarks: Float,
    var maxQues: Int,
    var maxTime: Float,
    var isASM: Boolean = false,
    var maxTScore: Int?,
    var isSectionalAnalysis: Boolean = false,
    var sectionList: List<SectionData>? = null,
    var scrollToPosition: Int? = 0,
    var sectionId: String = "",
    var attemptNo: Int,
    var infoToolTipText: String = ""
)
