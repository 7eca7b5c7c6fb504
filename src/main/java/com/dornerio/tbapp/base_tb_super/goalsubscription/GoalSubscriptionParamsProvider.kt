/*
 * Creates a new GoalSubscriptionViewModel on every call, reading the fragment's goalId and subIds
 * at call time rather than at construction.
 */
package com.dornerio.tbapp.base_tb_super.goalsubscription

import app.goalpage.GoalSubscriptionViewModel

internal class GoalSubscriptionParamsProvider(
    private val fragment: GoalSubscriptionFragment
) : () -> GoalSubscriptionViewModel {
    override fun invoke(): GoalSubscriptionViewModel {
        return GoalSubscriptionViewModel(
            goalId = fragment.goalId,
            subIds = fragment.subIds
        )
    }
}
