/*
 * Bundles what the goal selection screen shows: banner, category filters, purchased, recommended,
 * all and per-category goals, and a message.
 */
package com.dornerio.tbapp.models.tb_super.goalSelection

import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.tb_super.goalSelection.goalCategoryFilter.GoalCategoryTag
import com.dornerio.tbapp.models.tb_super.goalpage.Goal
import com.dornerio.tbapp.models.tb_super.goalpage.GoalsByCategory

/**
 * Only purchasedGoals and allGoals have no default, so every caller must pass them.
 */
data class GoalSelectionUIModel(
    val torraTor: AppBannerData? = null,
    val categoryFilters:List<GoalCategoryTag>? = null,
    val purchasedGoals:List<Goal>,
    val recommendedGoals:List<GoalCard>? = null,
    val allGoals:List<GoalsByCategory>,
    val categoryGoals:List<GoalCard>? = null,
    val msg: String = ""
)
