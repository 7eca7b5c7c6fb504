package com.dornerio.tbapp.payment

import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.android.ui.activities.dashboard.passes.PassesActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Buying a pass from the passes page logs an order with the backend and hands it to the payment gateway; nothing is paid. */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun buyingTheProPassOpensTheGatewayWithTheBackendsOrder() {
        val dashboard = Dashboards.open()
        val drawer = dashboard.findViewById<RecyclerView>(idOf(dashboard, "recycler_view"))
        drawer.getChildAt(0).performClick()
        val passes = Screens.start(PassesActivity::class.java, shadowOf(dashboard).nextStartedActivity)
        val root = passes.window.decorView
        Screens.waitFor(root) { Screens.texts(root).contains("Buy now") }

        // the page takes no purchase within half a second of opening (BasePaymentActivity.clickTime)
        Thread.sleep(600)
        Screens.tapText(root, "Buy now")
        Screens.waitFor(root) { shadowOf(passes).peekNextStartedActivity() != null }

        // the gateway's checkout opens with the order the backend priced: the pro pass, in paise
        val checkout = shadowOf(passes).nextStartedActivity
        assertEquals("com.razorpay.CheckoutActivity", checkout.component!!.className)
        val order = JSONObject(checkout.getStringExtra("OPTIONS")!!)
        val pro = Screens.data["passes"].asJsonArray.map { it.asJsonObject }.first { it["type"].asString == "talneVik" }
        assertEquals(pro["cost"].asInt * 100, order.getInt("amount"))
        assertEquals(pro["title"].asString, order.getString("description"))
        assertTrue(order.getString("order_id").isNotEmpty())
    }
}
