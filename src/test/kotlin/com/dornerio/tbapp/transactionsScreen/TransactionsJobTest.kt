package com.dornerio.tbapp.transactionsScreen

import com.dornerio.tbapp.Screens.idOf
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.StartTestApplication
import app.prefs.AppPrefs
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.payment.BasePaymentRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.annotation.GraphicsMode
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard drawer's transactions row lists the orders the student logged at checkout; an unpaid one stays pending. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the status chip is read as drawn
class TransactionsJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun anOrderLoggedAtCheckoutIsListedWithItsAmountAndPending() {
        val dashboard = Dashboards.open()
        val pass = Screens.data["passes"].asJsonArray.map { it.asJsonObject }.first { it["type"].asString == "globalPass" }
        // the order the passes page logs before it hands over to the gateway; nothing is paid
        BasePaymentRepository(dashboard.resources).purchaseProduct(pass["id"].asString, "").blockingGet()
        // and a course's order, paid: its row reads success
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { !it["isFree"].asBoolean }
        BasePaymentRepository(dashboard.resources).purchaseProduct(course["id"].asString, "").blockingGet()
        StartTestApplication.backend.markPaid(AppPrefs.getStudent().mobile, course["id"].asString)

        val label = dashboard.getString(com.dornerio.tbapp.resource_module.R.string.dash_title_txns)
        val drawer = dashboard.findViewById<RecyclerView>(idOf(dashboard, "recycler_view"))
        (0 until drawer.childCount).map { drawer.getChildAt(it) }.first { label in Screens.texts(it) }.performClick()
        val root = dashboard.window.decorView
        Screens.waitFor(root) { pass["title"].asString in Screens.texts(root) && course["title"].asString in Screens.texts(root) }

        val shown = Screens.texts(root)
        assertTrue(shown.toString(), shown.any { it.endsWith(pass["cost"].asInt.toDouble().toString()) })
        assertTrue(shown.toString(), dashboard.getString(com.dornerio.tbapp.resource_module.R.string.pending) in shown)
        assertEquals(label, (dashboard as AppCompatActivity).supportActionBar!!.title)
        // each status chip's word (pending, success) stands out from the chip as drawn (a contrast of 3 or more)
        for (word in listOf(com.dornerio.tbapp.resource_module.R.string.pending, com.dornerio.tbapp.resource_module.R.string.payment_success)) {
            val status = Screens.withText(root, dashboard.getString(word))!!
            val chip = status.parent as View
            val drawn = Bitmap.createBitmap(chip.width, chip.height, Bitmap.Config.ARGB_8888).also { chip.draw(Canvas(it)) }.getPixel(2, chip.height / 2)
            val contrast = (Color.luminance(status.currentTextColor) + 0.05f) / (Color.luminance(drawn) + 0.05f)
            assertTrue(status.text.toString() + " contrast %.2f".format(maxOf(contrast, 1 / contrast)), maxOf(contrast, 1 / contrast) >= 3)
        }
        // the row is drawn at the top of the page, not pushed below it
        val at = IntArray(2).also { Screens.withText(root, pass["title"].asString)!!.getLocationInWindow(it) }
        assertTrue(at[1].toString(), at[1] < root.height / 2)
    }

    /** More orders than two pages: each scroll down asks for the page after the orders shown, so the oldest one shows too. */
    @Test
    fun scrollingDownLoadsEveryOrderPageByPage() {
        val dashboard = Dashboards.open()
        val pass = Screens.data["passes"].asJsonArray.map { it.asJsonObject }.first { it["type"].asString == "globalPass" }
        repeat(31) { BasePaymentRepository(dashboard.resources).purchaseProduct(pass["id"].asString, "").blockingGet() }

        val label = dashboard.getString(com.dornerio.tbapp.resource_module.R.string.dash_title_txns)
        val drawer = dashboard.findViewById<RecyclerView>(idOf(dashboard, "recycler_view"))
        (0 until drawer.childCount).map { drawer.getChildAt(it) }.first { label in Screens.texts(it) }.performClick()
        val root = dashboard.window.decorView
        val list = Screens.waitFor { dashboard.findViewById<RecyclerView?>(idOf(dashboard, "transactions_recycler_view")) }
        // pages of 15 orders: 15, then 30, then the 31st
        for (shown in listOf(15, 30, 31)) {
            Screens.waitFor(root) { list.adapter?.itemCount == shown }
            list.scrollBy(0, 400)
        }
    }
}
