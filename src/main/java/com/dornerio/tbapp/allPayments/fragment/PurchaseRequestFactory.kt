/*
 * Builds a GoalSubscriptionViewModel from the bundle's goalId and the purchase model's productId.
 * Both inputs are fixed at construction, so each call reuses them.
 */
package com.dornerio.tbapp.allPayments.fragment

import app.goalpage.GoalSubscriptionViewModel
import com.dornerio.tbapp.models.payment.PurchaseGoalBundle
import com.dornerio.tbapp.models.payment.ToPurchaseModel

internal class PurchaseRequestFactory(
    private val goalBundle: PurchaseGoalBundle,
    private val purchaseModel: ToPurchaseModel,
) : () -> GoalSubscriptionViewModel {
    override fun invoke(): GoalSubscriptionViewModel =
        GoalSubscriptionViewModel(goalBundle.goalId, purchaseModel.productId)
}
