/*
 * Holds price data for a goal's cheapest subscription. Only price is required, and the discount
 * type and value default to empty and zero.
 */
package app.faculty.pitch

import goal.GoalMeta

data class CheapestSubscriptionOfGoal(
    val price: String,
    val subscriptionId: String? = null,
    val goalMeta: GoalMeta? = null,
    val oldCost: Int? = null,
    val discountType: String? = "",
    val discountValue: Long? = 0L,
    val cost: Int? = null,
    val monthsValidity: Int? = null,
    val validityDurationType: String? = null,
    val shouldShowPerMonthInCTA:Boolean = false,
)
