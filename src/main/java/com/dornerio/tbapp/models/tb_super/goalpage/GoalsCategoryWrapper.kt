package com.dornerio.tbapp.models.tb_super.goalpage

/**
 * Wraps a single GoalsByCategory value in its own type.
 */
data class GoalsCategoryWrapper(val goalsByCategory: GoalsByCategory)
