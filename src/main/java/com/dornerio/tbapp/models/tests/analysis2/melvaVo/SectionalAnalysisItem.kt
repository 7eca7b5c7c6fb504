/*
 * Describes one analysis block. Its type is a plain string chosen from the companion constants,
 * alongside untyped section entries, optional cut-off ranges and score strings.
 */
package com.dornerio.tbapp.models.tests.analysis2.melvaVo

import com.dornerio.tbapp.models.tests.analysis2.tests.CutOffsItem

data class SectionalAnalysisItem(
    var type: String,
    var metadata: String = "",
    var sectionsItem: List<Any>,
    var cutOffRangeItemList: ArrayList<CutOffsItem>? = null,
    var hasNoOverAllAnalysis: Boolean = false,
    var scoreScored: String = "",
    var totalScore: String = ""
) {

    /**
     * Candidate values for type; nothing restricts type to these strings.
     */
    companion object {
        const val TYPE_SECTION_CARD = "type_section_card"
        const val TYPE_ACCURACY = "type_accuracy"
        const val TYPE_TIME = "type_time"
        const val TYPE_ATTEMPTED = "type_attempted"
        const val TYPE_SCORE = "type_score"
        const val TYPE_RANK_PERCENTILE = "type_rank_percentile"

        const val TYPE_TSCORE = "type_tscore"
    }
}
