/*
 * Checks SubscriptionUtil's plan price and validity labels against plans whose validity is given
 * in whole days and turned into nanoseconds.
 */
package app.helper

import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import org.junit.Assert.assertEquals
import org.junit.Test

/** Goal plans: the validity the server sends is in nanoseconds; prices are shown per month or per day. */
class SubscriptionUtilTest {
    /**
     * 86,400 seconds times 10^9, so days * dayInNanos gives the nanosecond validity the plan
     * carries.
     */
    private val dayInNanos = 86_400_000_000_000L

    private fun plan(cost: Int, days: Long) = GoalSubscription(
        id = "p", title = "Plan", description = "", type = "goal", goalId = "g", isJuspayTrans = false,
        oldCost = cost, cost = cost, releaseDate = "", offers = null, priceWithoutCoupon = cost,
        validity = days * dayInNanos, goalProperties = null
    )

    @Test
    fun planPriceIsSpreadOverWholeMonthsElsePerDay() {
        // 90 days make three 30-day months, and 1000 / 3 gives 333 with the remainder dropped.
        assertEquals(Pair(333, "month"), SubscriptionUtil.getPriceForPeriod(plan(1000, 90)))
        // 10 days is less than a month, so 100 is spread per day, giving 10.
        assertEquals(Pair(10, "day"), SubscriptionUtil.getPriceForPeriod(plan(100, 10)))
    }

    @Test
    fun validityLabelsUseThirtyDayMonths() {
        // 75 days is 2.5 months, shown cut down to 2. Anything under 30 days stays in days.
        assertEquals("2 Months", SubscriptionUtil.formatValidity(75 * dayInNanos))
        assertEquals("29 Days", SubscriptionUtil.formatValidity(29 * dayInNanos))
        assertEquals(Pair(1, "month"), SubscriptionUtil.getDurationLabel(30 * dayInNanos))
        assertEquals(Pair(3, "months"), SubscriptionUtil.getDurationLabel(90 * dayInNanos))
    }
}
