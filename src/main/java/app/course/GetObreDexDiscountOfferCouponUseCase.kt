/*
 * Fetches a goal's subscriptions with a forced refresh, then combines the first subscription's
 * prices and validity with the goal's cached coupon and the "coupons" component state. The
 * settings read from that state are background color, image, UI type, title and description. Null
 * is returned when the fetch throws, when no coupon is cached for the goal, when there are no
 * subscriptions, or when any later step throws.
 */
package app.course

import app.prefs.ComponentStateRepo
import app.prefs.CouponCache
import app.evmevio.GoalSubscriptionPageRepo
import com.dornerio.tbapp.models.dynamicCoupons.ObreDexDiscountOfferCouponModel

/**
 * Builds the discount offer coupon model for a goal from its first subscription.
 */
class GetObreDexDiscountOfferCouponUseCase(
    private val goalSubscriptionPageRepo: GoalSubscriptionPageRepo,
) {
    suspend operator fun invoke(
        goalId: String?
    ): ObreDexDiscountOfferCouponModel? {

        // Get subscription details (cost, oldCost, validity)
        val response = try {
            // The projection limits each subscription to validity, cost, id, goal id and old cost.
            goalSubscriptionPageRepo.getGoalSubscriptions(
                goalId = goalId,
                projectionObject = """
                    {
                      "subscriptions": {
                        "validity": 1,
                        "cost": 1,
                        "_id": 1,
                        "goalId": 1,
                        "oldCost": 1
                      }
                    }
                """.trimIndent(),
                forceRefresh = true
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // A fetch failure is logged, and no model is built.
            return null
        }

        try {
            val subscriptions = response.data.subscriptions

            // Return Discount offer coupon from CouponCache, No coupon means no model to return
            val couponCache = CouponCache
            // The coupon is checked before the subscriptions; a null goal id is looked up as an
            // empty string.
            val coupon = couponCache.getCouponForGoal(goalId.orEmpty()) ?: return null

            val componentStateRepository = ComponentStateRepo
            val componentStateItems = componentStateRepository.findComponentState(
                "coupons"
            )

            // Need atleast 1 subscriptions' details to get cost, validity and oldCost
            if (subscriptions.isEmpty()) return null
            // Only the first subscription is used, whatever the list's order.
            val subscription = subscriptions.first()
            val cost = subscription.cost
            val oldCost = subscription.oldCost
            val validity = subscription.validity

            // Fetch values from ComponentStateItems
            val bgColor = componentStateItems?.bgColors?.get(0)
            val imageUrl = componentStateItems?.image
            // Falls back to "daily" when the UI type is null or empty, so the !! is reached only
            // for a non-empty value.
            val uiType = if (componentStateItems?.uiType.isNullOrEmpty()) "daily"
            else componentStateItems?.uiType!!
            val largeContentWithVariable = componentStateItems?.title
            val xSmallContentWithVariable = componentStateItems?.description

            return ObreDexDiscountOfferCouponModel(
                coupon = coupon,
                oldCost = oldCost,
                cost = cost,
                validity = validity,
                bottomBgColor = bgColor,
                promotionalBgImage = imageUrl,
                uiType = uiType,
                title = largeContentWithVariable,
                description = xSmallContentWithVariable,
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while building is logged and yields null.
            return null
        }
    }
}
