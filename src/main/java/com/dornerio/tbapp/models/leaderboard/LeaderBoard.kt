/*
 * Pairs the list of leaderboard entries with the student's own details in one value.
 */
package com.dornerio.tbapp.models.leaderboard

data class LeaderBoard(
    val leaderBoardDetails: List<LeaderBoardDetail>,
    val studentDetails: StudentDetails
)
