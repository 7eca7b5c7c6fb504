package com.dornerio.tbapp.select.emistandalone.presentation

import com.dornerio.tbapp.Screens.idOf
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.android.Dashboards
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The EMI page of a course sold in instalments (the "emiInstallments/<course id>" link) shows its plan's instalments, the first to pay now. */
@RunWith(RobolectricTestRunner::class)
class EmiInstallmentsJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aCoursesEmiPageShowsEachInstalmentOfItsPlan() {
        val dashboard = Dashboards.open()
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it.has("emis") }
        val payments = course["emis"].asJsonArray[0].asJsonObject["payments"].asJsonArray.map { it.asJsonObject["amount"].asInt }
        // the link names the course only (no plan, no coupon): the student's instalments of it
        EmiDeeplinkActivity.start(dashboard, course["id"].asString, null, null)
        val page = Screens.start(EmiDeeplinkActivity::class.java, shadowOf(dashboard).nextStartedActivity)
        val root = page.window.decorView
        val list = page.findViewById<RecyclerView>(idOf(page, "recycler"))
        // the price to pay now: the plan's first instalment
        Screens.waitFor(root) { page.findViewById<TextView>(idOf(page, "new_price_tv")).text.toString() == "₹ " + payments[0] }
        // the title bar reads the page's title, without the app's name
        assertEquals(listOf("EMI options"),
            Screens.texts(page.findViewById<android.view.View>(idOf(page, "toolbar_actionbar"))).filter { it.isNotBlank() })

        // the course's row takes only its lines; its total is labelled, and no coupon saving shows without a coupon
        Screens.waitFor(root) { course["title"].asString in Screens.texts(list) }
        val courseRow = generateSequence(Screens.withText(list, course["title"].asString) as View) { it.parent as? View }.first { it.parent === list }
        assertTrue(courseRow.height.toString(), courseRow.height < list.height / 4)
        val total = Screens.texts(list)
        assertEquals(page.getString(com.dornerio.tbapp.resource_module.R.string.payable_amount), total[total.indexOf(payments.sum().toString()) - 1])
        assertTrue(total.toString(), total.none { it.startsWith("Coupon applied") })

        // below the course and its total, each instalment with its amount
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Screens.waitFor(root) { Screens.texts(list).count { it.startsWith("₹ ") } == payments.size }
        assertEquals(payments.map { "₹ $it " }, Screens.texts(list).filter { it.startsWith("₹ ") })
    }
}
