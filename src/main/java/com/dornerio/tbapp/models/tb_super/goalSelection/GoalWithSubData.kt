/*
 * Wraps the goal card list of a response; the list may be null.
 */
package com.dornerio.tbapp.models.tb_super.goalSelection

data class GoalWithSubData(
    val goalCards: List<GoalCard>?
)
