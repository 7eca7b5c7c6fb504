package com.dornerio.tbapp.base_pass.talnevik

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dornerio.study_module.ui.landingScreen.GalveVanActivity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.android.Dashboards
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The study tab's landing page shows the pass pro intro, whose explore opens the pass pro page with its plans from the backend, unpaid. */
@RunWith(RobolectricTestRunner::class)
class TalneVikJobTest {

    private val showCount = "pass_pro_intro_popup_screen_wise_show_count"

    @After
    fun settle() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>(showCount to 0))
        Screens.settle()
    }

    @Test
    fun theIntrosExploreOpensThePassProPlansUnpaid() {
        // the intro is switched on from remote config (once a screen), as the console would
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>(showCount to 1))
        val dashboard = Dashboards.open()
        val practice = Screens.data["quickActions"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "practice" }
        Screens.tapText(dashboard.findViewById<View>(Screens.idOf(dashboard, "flContent")), practice["title"].asString)
        val landing = Screens.start(GalveVanActivity::class.java, shadowOf(dashboard).nextStartedActivity) as FragmentActivity
        // three seconds after the study tab has loaded, it opens the intro
        val intro = Screens.waitFor(step = { Screens.idle(1) }) {
            (landing.supportFragmentManager.findFragmentByTag("TalneVikIntroFullScreenDialogFragment") as DialogFragment?)?.dialog?.window?.decorView
        }
        Screens.waitFor(intro) { Screens.texts(intro).contains("Explore Pass Pro") }
        Screens.tapText(intro, "Explore Pass Pro")

        val next = shadowOf(landing).nextStartedActivity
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
