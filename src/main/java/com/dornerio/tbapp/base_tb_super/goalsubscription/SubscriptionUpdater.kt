/*
 * Completes a chosen GoalSubscription before payment. It attaches the fragment's draveToBundle and
 * a paymode/partners deeplink bundle whose contents depend on whether EMI was selected. It then
 * either passes the subscription to the parent bottom sheet or posts it as a SubscriptionSelected
 * screen event. In both cases it finally reports proceed-to-payment for the goal.
 */
package com.dornerio.tbapp.base_tb_super.goalsubscription

import android.os.Bundle
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.models.tb_super.goalpage.PaymodePartnersDeeplinkBundle
import app.ui3.Event
import app.goalpage.GoalSubscriptionViewModel

internal class SubscriptionUpdater(private val fragment: GoalSubscriptionFragment) :
    (GoalSubscription, Boolean) -> Unit {
    override fun invoke(goalSubscription: GoalSubscription, isEmiSelected: Boolean) {
        goalSubscription.draveToBundle =
            fragment.getDraveToBundle()

        val deeplinkData = Bundle()

        if (isEmiSelected) {
            // For EMI, restrict the deeplink to partners offering the payIn3 plan
            val allowedPaymentPartnerIds =
                goalSubscription.allowedPaymentPartners?.filter {
                    it.plan == "payIn3"
                }?.joinToString(
                    separator = ",",
                    transform = PartnerIdMapper
                )

            // A null allowedPaymentPartners list leaves the bundle null, while an empty filter
            // result gives an empty id string. Example: partners A(payIn3), B(other) and C(payIn3)
            // yield "A,C".
            goalSubscription.paymodePartnersDeeplinkBundle = allowedPaymentPartnerIds?.let {
                PaymodePartnersDeeplinkBundle(
                    "payInEMI",
                    it
                )
            }
        } else {
            goalSubscription.paymodePartnersDeeplinkBundle = PaymodePartnersDeeplinkBundle(
                fragment.getPayMode(),
                fragment.getPartners()
            )
        }

        val parent = fragment.parentFragment
        if (parent is GoalSubscriptionBottomSheet) {
            parent.startPayment(goalSubscription)
        } else {
            fragment.getGoalViewModel()
                .screenEvents
                .value = Event(GoalSubscriptionViewModel.ScreenEvent.SubscriptionSelected(goalSubscription))
        }

        // Runs after either dispatch branch, so proceed-to-payment is reported once per
        // invocation.
        with(fragment.getGoalViewModel()) {
            postProceededToPayment(fragment.goalId)
        }
    }
}
