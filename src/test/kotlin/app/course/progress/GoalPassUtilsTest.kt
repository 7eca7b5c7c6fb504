/*
 * Every pass is parsed by Gson from JSON using the model's field names, then handed to
 * GoalPassUtils, whose filled-in fields or returned pass are checked.
 */
package app.course.progress

import com.dornerio.tbapp.models.passes.TBPass
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Passes: per-month pass prices, the pass the dashboard recommends, and its discount badge. */
class GoalPassUtilsTest {
    /**
     * A day in nanoseconds, the unit of validity: 86,400 seconds times 10^9.
     */
    private val dayInNanos = 86_400_000_000_000L
    /**
     * A deal object whose end time has long passed, so it never counts as live.
     */
    private val past = """{"endTime":"2001-01-01T00:00:00Z"}"""
    /**
     * A far-future end time, which keeps a deal live.
     */
    private val future = "2999-01-01T00:00:00Z"

    private fun pass(type: String, cost: Int, oldCost: Int, days: Long, normal: String = past, lightning: String = past): TBPass =
        Gson().fromJson(
            """{"type":"$type","cost":$cost,"oldCost":$oldCost,"validity":${days * dayInNanos},
               "offers":{"bestOfferImage":{},"normalDeal":$normal,"lightningDeal":$lightning}}""",
            TBPass::class.java
        )

    @Test
    fun pricePerMonthSpreadsTheCostOverThirtyDayMonths() {
        // 90 days is three 30-day months: 1000 / 3 truncates to 333, and 1500 / 3 gives 500.
        val p = pass("globalPass", 1000, 1500, 90)
        GoalPassUtils.preparePassPricing(p)
        assertEquals(333, p.newPricePerMonth)
        assertEquals(500, p.oldPricePerMonth)
        // With zero days both per-month prices equal the full costs.
        val noDays = pass("globalPass", 700, 900, 0)
        GoalPassUtils.preparePassPricing(noDays)
        assertEquals(700, noDays.newPricePerMonth)
        assertEquals(900, noDays.oldPricePerMonth)
    }

    @Test
    fun bestGlobalPassIsTheCheapestPerMonthAmongGlobalPassesOnly() {
        val yearly = pass("globalPass", 3000, 3000, 360) // 250 a month
        val monthly = pass("globalPass", 300, 300, 30)
        // Cheapest per month, yet not a global pass, so it is skipped.
        val other = pass("examPass", 50, 50, 30)
        assertSame(yearly, GoalPassUtils.findBestGlobalPass(arrayListOf(monthly, other, yearly)))
        assertFalse(yearly.isTheOnlyTestPass)
        assertNull(GoalPassUtils.findBestGlobalPass(arrayListOf(other)))
        // A single global pass is flagged as the only one.
        assertTrue(GoalPassUtils.findBestGlobalPass(arrayListOf(other, monthly))!!.isTheOnlyTestPass)
    }

    @Test
    fun withoutALiveDealTheBadgeShowsTheListPriceDiscountAboveFivePercent() {
        // 800 against 1000 is 20 % off; with both deals expired no offer is available.
        val badge = GoalPassUtils.buildTestPassOffers(null, pass("globalPass", 800, 1000, 30))
        assertEquals("20 % Off", badge.offerDescription)
        assertFalse(badge.isOfferAvailable)
        // 950 against 1000 is exactly 5 %, which is not above five, so the text is empty.
        assertEquals("", GoalPassUtils.buildTestPassOffers(null, pass("globalPass", 950, 1000, 30)).offerDescription)
    }

    @Test
    fun aLiveNormalDealWinsOverALightningDeal() {
        val cash = """{"endTime":"$future","discountType":"cash","discountValue":200,"numUsed":0}"""
        val percent = """{"endTime":"$future","discountType":"percent","discountValue":15,"quantity":100,"numUsed":37}"""
        // Both deals are live here; the normal cash deal names the badge.
        val normal = GoalPassUtils.buildTestPassOffers(null, pass("globalPass", 800, 1000, 30, normal = cash, lightning = percent))
        assertEquals("Special Offer", normal.offerName)
        assertEquals("Rs. 200 Off", normal.offerDescription)
        assertTrue(normal.isOfferAvailable)
        assertFalse(normal.isShouldShowClaimedText)
        // With only the lightning deal live, its percent text has no space before the %.
        val lightning = GoalPassUtils.buildTestPassOffers(null, pass("globalPass", 800, 1000, 30, lightning = percent))
        assertEquals("Lightning Deal", lightning.offerName)
        assertEquals("15% Off", lightning.offerDescription)
    }
}
