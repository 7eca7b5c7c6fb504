/*
 * Holds the list of category goal groups, which is itself nullable.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

@Keep
data class GoalsResponseData(
    val categoryGoals: List<GoalsByCategory>?
)
