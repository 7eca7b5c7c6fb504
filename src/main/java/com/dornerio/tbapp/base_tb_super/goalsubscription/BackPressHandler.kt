/*
 * Handles a back press on the goal subscription screen. When every campaign condition holds, it
 * only sets the goal view model's loading flag and the screen stays open. Otherwise it dismisses
 * the enclosing GoalSubscriptionBottomSheet, or hands the press to the host activity.
 */
package com.dornerio.tbapp.base_tb_super.goalsubscription

import app.obredex.ui.CustomerGluManager

internal class BackPressHandler(
    private val fragment: GoalSubscriptionFragment
) : () -> Unit {
    override fun invoke() {
        val goal = fragment.getGoalViewModel().getGoal()

        val goalProperties = goal?.goalProperties
        val customerGluCampaign = goalProperties?.customerGluCampaign

        // Show the campaign back-press popup instead of leaving when one applies
        if (CustomerGluManager.firstRun && CustomerGluManager.promoEnabled &&
            !customerGluCampaign?.backPopupImage.isNullOrEmpty() && (customerGluCampaign?.isHidden != true || CustomerGluManager.isEmployeeCampaignActive()) &&
            !customerGluCampaign?.id.isNullOrEmpty() && !fragment.getGoalViewModel().rewardWon
        ) {
            fragment.getGoalViewModel().setLoading(true)
        } else {
            val parent = fragment.parentFragment
            if (parent is GoalSubscriptionBottomSheet) {
                parent.dismiss()
            } else {
                // If the fragment is detached, activity is null and the press is dropped without
                // any effect.
                fragment.activity?.onBackPressed()
            }
        }
    }
}
