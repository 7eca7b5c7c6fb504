/*
 * Immutable count of completed attempts paired with a text to display.
 */
package com.dornerio.tbapp.models.tests.analysis2

data class LeaderboardAttemptInfoData(val attemptsCompleted: Int, val displayText: String)
