package com.dornerio.tbapp.android.ui.activities.dashboard.passes

import com.dornerio.tbapp.Screens
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.android.Dashboards
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F16: the drawer's pass row opens the passes page; a student without a pass is offered the backend's pro pass to buy. */
@RunWith(RobolectricTestRunner::class)
class PassesJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun theDrawersPassRowOpensThePassesPageOfferingTheProPassUnpaid() {
        val dashboard = Dashboards.open()
        val drawer = dashboard.findViewById<RecyclerView>(dashboard.resources.getIdentifier("recycler_view", "id", dashboard.packageName))
        drawer.getChildAt(0).performClick()

        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(PassesActivity::class.java.name, next.component!!.className)
        val passes = Screens.start(PassesActivity::class.java, next)

        val pro = Screens.data["passes"].asJsonArray.map { it.asJsonObject }.first { it["type"].asString == "talneVik" }
        val root = passes.window.decorView
        Screens.waitFor(root) { Screens.texts(root).contains(pro["title"].asString) }
        val shown = Screens.texts(root)
        assertTrue(shown.contains("₹" + pro["cost"].asInt))
        assertTrue(shown.contains("₹" + pro["oldCost"].asInt))
        // no pass is held: the page offers it to buy
        assertTrue(shown.contains("Buy now"))
    }
}
