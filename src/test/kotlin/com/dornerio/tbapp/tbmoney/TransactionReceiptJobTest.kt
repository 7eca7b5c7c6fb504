package com.dornerio.tbapp.tbmoney

import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.payment.BasePaymentRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An order's receipt, opened for its transaction as the course page's invoice link opens it: the product and the amount. */
@RunWith(RobolectricTestRunner::class)
class TransactionReceiptJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun theReceiptShowsTheOrdersProductAndAmount() {
        val dashboard = Dashboards.open()
        val pass = Screens.data["passes"].asJsonArray.map { it.asJsonObject }.first { it["type"].asString == "globalPass" }
        val order = BasePaymentRepository(dashboard.resources).purchaseProduct(pass["id"].asString, "").blockingGet()
        TransactionReceiptActivity.start(dashboard, order.data.transaction)
        val receipt = Screens.start(TransactionReceiptActivity::class.java, shadowOf(dashboard).nextStartedActivity).window.decorView
        Screens.waitFor(receipt) { "1. " + pass["title"].asString in Screens.texts(receipt) }
        // the unpaid order: its full cost in the totals, the header telling that its payment didn't go through
        val shown = Screens.texts(receipt)
        assertTrue(shown.toString(), "₹ " + pass["cost"].asInt in shown)
        assertTrue(shown.toString(), dashboard.getString(com.dornerio.tbapp.resource_module.R.string.payment_of_cost_failed)
            .replace("{cost}", pass["cost"].asInt.toString()) in shown)
        // the title bar stands above the receipt's list
        val bar = receipt.findViewById<android.view.View>(Screens.idOf(dashboard, "toolbar_actionbar"))
        assertTrue(bar.bottom <= receipt.findViewById<android.view.View>(Screens.idOf(dashboard, "reciept_recycler_view")).top)
        // and reads the page's title, without the app's name
        assertEquals(listOf(dashboard.getString(com.dornerio.tbapp.resource_module.R.string.order_summary)),
            Screens.texts(bar).filter { it.isNotBlank() })
    }
}
