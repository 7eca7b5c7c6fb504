/*
 * Wraps a list of GoalCard items in a single value.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard

data class MiniSimilarGoalsWrapper(val list: List<GoalCard>)
