package com.dornerio.tbapp.base_pass.talnevik

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.models.galveVan.bundle.TalneVikIntroPopupBundle
import dispatcher.AnalyticsDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F16: the pass pro intro opens the pass pro page with its plans from the backend, unpaid. */
@RunWith(RobolectricTestRunner::class)
class TalneVikJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun theIntrosExploreOpensThePassProPlansUnpaid() {
        val dashboard = Dashboards.open() as FragmentActivity
        // what the practice landing page asks for (GalveVanFragment's intro popup)
        AnalyticsDispatcher.dispatch(Pair(dashboard, TalneVikIntroPopupBundle("Practice")))
        val intro = Screens.waitFor {
            (dashboard.supportFragmentManager.findFragmentByTag("TalneVikIntroFullScreenDialogFragment") as DialogFragment?)?.dialog?.window?.decorView
        }
        Screens.waitFor(intro) { Screens.texts(intro).contains("Explore Pass Pro") }
        Screens.tapText(intro, "Explore Pass Pro")

        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(TalneVikActivity::class.java.name, next.component!!.className)
        val page = Screens.start(TalneVikActivity::class.java, next)
        val root = page.window.decorView
        val pro = Screens.data["passes"].asJsonArray.map { it.asJsonObject }.first { it["type"].asString == "talneVik" }
        // unpaid: the page offers the plan to buy
        Screens.waitFor(root) { Screens.texts(root).contains("Buy now") }
        val shown = Screens.texts(root)
        assertTrue(shown.contains(pro["title"].asString))
        assertTrue(shown.contains("₹" + pro["cost"].asInt))
        assertTrue(shown.contains("₹" + pro["oldCost"].asInt))
    }
}
