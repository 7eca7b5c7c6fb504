/*
 * Wraps a list of rank rows; its size is not checked here.
 */
package com.dornerio.tbapp.models.tests.leaderboard

data class LeaderBoardTop3Item(
    val list: List<LeaderBoardRankItem>
)
