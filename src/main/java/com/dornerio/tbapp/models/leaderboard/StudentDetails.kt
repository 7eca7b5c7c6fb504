/*
 * Holds one student's leaderboard standing; all counters, point, rank and sum are non-null Ints.
 */
package com.dornerio.tbapp.models.leaderboard

data class StudentDetails(
    val appCount: Int,
    val count: Int,
    val image: String,
    val name: String,
    val nonAppCount: Int,
    val point: Int,
    val rank: Int,
    val sid: String,
    val sum: Int
)
