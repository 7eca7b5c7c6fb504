/*
 * Drives the dashboard under Robolectric from a purchase to its order summary. It places an unpaid
 * order for the global pass through BasePaymentRepository and opens the transactions page from the
 * drawer. It then clicks the first card in the row showing the pass title and starts
 * OrderSummaryActivity with the intent the dashboard fired. The summary is checked for the pending
 * label, the pass cost and title, and the toolbar placed above the order's frame.
 */
package com.dornerio.tbapp.orderSummary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.payment.BasePaymentRepository
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An order's summary, opened from its row on the transactions page: the order's products and amount. */
@RunWith(RobolectricTestRunner::class)
class OrderSummaryJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun theTransactionsRowOpensTheOrdersSummary() {
        val dashboard = Dashboards.open()
        val pass = Screens.data["passes"].asJsonArray.map { it.asJsonObject }.first { it["type"].asString == "globalPass" }
        // blockingGet waits until the order is placed before the page opens, so the transactions
        // list can contain it; nothing is paid, which leaves it pending.
        BasePaymentRepository(dashboard.resources).purchaseProduct(pass["id"].asString, "").blockingGet()
        val label = dashboard.getString(com.dornerio.tbapp.resource_module.R.string.dash_title_txns)
        val drawer = dashboard.findViewById<RecyclerView>(Screens.idOf(dashboard, "recycler_view"))
        (0 until drawer.childCount).map { drawer.getChildAt(it) }.first { label in Screens.texts(it) }.performClick()
        val root = dashboard.window.decorView
        Screens.waitFor(root) { pass["title"].asString in Screens.texts(root) }

        val row = Screens.recyclers(root).flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
            .first { pass["title"].asString in Screens.texts(it) }
        cards(row).first().performClick()
        val summary = Screens.start(OrderSummaryActivity::class.java, shadowOf(dashboard).nextStartedActivity).window.decorView
        // the unpaid order: pending, with the amount still to pay
        val pending = dashboard.getString(com.dornerio.tbapp.resource_module.R.string.payment_pending)
        Screens.waitFor(summary) { pending in Screens.texts(summary) }
        // The cost is matched as a Double's text at the end of a line, so a cost of 500 must show
        // as text ending in 500.0.
        assertTrue(Screens.texts(summary).toString(), Screens.texts(summary).any { it.endsWith(pass["cost"].asInt.toDouble().toString()) })
        assertTrue(Screens.texts(summary).toString(), pass["title"].asString in Screens.texts(summary)) // its products
        // the title bar stands above the order's card (the list's frame)
        val bar = summary.findViewById<View>(Screens.idOf(dashboard, "toolbar_actionbar"))
        assertTrue(bar.bottom <= summary.findViewById<View>(Screens.idOf(dashboard, "background_cl")).top)
    }

    /**
     * Collects every MaterialCardView in the tree depth-first, each view before its children, so
     * the first one found is the outermost card of the row.
     */
    private fun cards(v: View): List<View> = (if (v is com.google.android.material.card.MaterialCardView) listOf(v) else emptyList()) +
        (if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { cards(v.getChildAt(it)) } else emptyList())
}
