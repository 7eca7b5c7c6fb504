/*
 * Builds a price summary for the first subscription a goal's subscription page returns, or null.
 * It asks the repository for only the subscription fields and the goal's price-display property.
 * It takes the first subscription from the response. SubscriptionUtil turns that subscription into
 * a price-per-period text and a duration pair. The goal property decides whether the call to
 * action shows a per-month figure. Any exception along the way ends in a null result.
 */
package app.educator.usecase

import app.faculty.pitch.CheapestSubscriptionOfGoal
import app.helper.SubscriptionUtil
import app.evmevio.GoalSubscriptionPageRepo

class CheapestSubscriptionUseCase(private val goalSubscriptionPageRepo: GoalSubscriptionPageRepo) {
    suspend fun getCheapestSubscription(goalId:String,isTabSelection:Boolean,hidePrice:Boolean): CheapestSubscriptionOfGoal? {
        return try {
            val response = goalSubscriptionPageRepo.getGoalSubscriptions(
                goalId = goalId,
                show_entire_price = hidePrice,
                // Only the subscription fields and the price visibility flag are requested
                extraFilter = "{\n" +
                        "  \"subscriptions\": {\n" +
                        "    \"validity\": 1,\n" +
                        "    \"cost\": 1,\n" +
                        "    \"oldCost\": 1,\n" +
                        "    \"goalId\": 1,\n" +
                        "    \"_id\": 1,\n" +
                        "    \"discountType\": 1,\n" +
                        "    \"discountValue\": 1\n" +
                        "  },\n" +
                        "  \"goalProperties\": {\n" +
                        "    \"showEntirePrice\": 1\n" +
                        "  }\n" +
                        "}",
                isTabSelection = isTabSelection
            )
            // The takeIf guard stops first() from throwing on an empty list, so a null or empty
            // list gives a null result instead.
            val sub = response.data.subscriptions?.takeIf { it.isNotEmpty() }
                ?.first()
            sub?.let {
                val defaultPrice = SubscriptionUtil.getPriceForPeriod(it)
                // The amount is truncated to a whole number before formatting, so a pair of
                // (499.9, "mo") yields "499/mo".
                val priceText = "${defaultPrice.first.toInt()}/${defaultPrice.second}"
                val duration = SubscriptionUtil.getDurationLabel(it.validity)
                // Both pair halves from getDurationLabel are passed through unchanged, the first
                // as monthsValidity and the second as validityDurationType.
                CheapestSubscriptionOfGoal(
                    price = priceText,
                    subscriptionId = it.id,
                    oldCost = it.oldCost,
                    discountType = it.discountType,
                    discountValue = it.discountValue,
                    cost = it.cost,
                    monthsValidity = duration.first,
                    validityDurationType = duration.second,
                    shouldShowPerMonthInCTA = !response.data.goalMetaProperties.showEntirePrice
                )
            }
        } catch (e: Exception) {
            // A failed fetch and a goal with no subscriptions both reach the caller as the same
            // null.
            null
        }
    }

}
