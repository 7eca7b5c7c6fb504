/*
 * Holds the fixed texts, trial flag, coupon code and expiry data that one goal's renewal view
 * reads; every field is read-only.
 */
package com.dornerio.tbapp.models.tb_super.postPurchase

import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubExpiryDataModel

data class GoalRenewalUIState(
    val goalId: String,
    val goalName: String,
    val headerTitle: String,
    val mainTitle: String,
    val nonTrialFooterTitle: String,
    val trialFooterTitle: String,
    val cta: String,
    val isTrial: Boolean,
    val subscriptionValidity: GoalSubExpiryDataModel,
    val couponCode: String
) {
    /**
     * True only when expiryStatus equals exactly 1; any other value gives false.
     */
    fun isExpiringin24Hrs() : Boolean = subscriptionValidity.expiryStatus == 1
}
