/*
 * Holds a cache flag, an empty Columns value and a list of rows.
 */
package com.dornerio.tbapp.models.leaderboard

data class ReferralImages(
    val cache: Boolean,
    val columns: Columns,
    val rows: List<Row>
)
