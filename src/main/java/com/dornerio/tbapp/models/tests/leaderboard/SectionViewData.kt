/*
 * Pairs an optional id with a position that defaults to zero.
 */
package com.dornerio.tbapp.models.tests.leaderboard

data class SectionViewData (
    var id: String? = null,
    val position: Int = 0
)
