/*
 * Builds a GoalSubscriptionViewModel on each call from the fragment's goalId and goalSubsIds, read
 * at that call.
 */
package com.dornerio.tbapp.tb_super.ui.goalsubscription

import app.goalpage.GoalSubscriptionViewModel

internal class SubscriptionRequestFactory(
    private val fragment: GoalSubscriptionDeeplinkFragment
) : () -> GoalSubscriptionViewModel {
    override fun invoke(): GoalSubscriptionViewModel {
        return GoalSubscriptionViewModel(
            fragment.goalId,
            fragment.goalSubsIds
        )
    }
}
