/*
 * Display row for one ranked entry, with flags marking first, last or sole position.
 */
package com.dornerio.tbapp.models.tests.leaderboard

data class LeaderBoardRankItem(
    var name: String,
    var marksSecured: String,
    var totalMarks: Float,
    var dpUrl: String,
    var rank: Int,
    var isFirst: Boolean,
    var isLast: Boolean,
    var isFirstAndLast: Boolean,
    var infoTooltipText: String = ""
)
