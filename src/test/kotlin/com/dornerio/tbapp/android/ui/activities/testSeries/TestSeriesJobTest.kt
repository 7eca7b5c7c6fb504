package com.dornerio.tbapp.android.ui.activities.testSeries

import com.dornerio.tbapp.Screens.idle
import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens.waitFor
import com.dornerio.tbapp.Screens
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api2.ReleasePlanApi
import app.api2.ResponseCallback
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.TestSeriesSectionsActivity
import com.dornerio.tbapp.models.events.EventReleasePlan
import de.greenrobot.event.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The test tab lists the stand-in's test series; a pass holder opens one and enrols in it. */
@RunWith(RobolectricTestRunner::class)
class TestSeriesJobTest {

    @After
    fun settle() = Screens.settle()

    private val data = Screens.data

    @Test
    fun passHolderBrowsesTheTestTabAndEnrolsInATestSeries() {
        val series = data["testSeries"].asJsonArray[0].asJsonObject
        val mobile = "9200000001"
        SignedIn.student(mobile)
        StartTestApplication.backend.markPaid(mobile, data["passes"].asJsonArray[0].asJsonObject["id"].asString)
        SignedIn.student(mobile) // signs in again: the profile now carries the pass

        val tab = Dashboards.testHub(mobile)   // the dashboard's Tests entry
        val list = tab.findViewById<RecyclerView>(idOf(tab, "explore_test_rv"))
        val card = waitFor { rows(list).firstOrNull { titleOf(it, "test_title_tv") == series["title"].asString } }
        card.performClick()
        idle()

        val next = shadowOf(tab).nextStartedActivity
        assertEquals(TestSeriesSectionsActivity::class.java.name, next.component!!.className)
        val sections = Screens.start(TestSeriesSectionsActivity::class.java, next)
        waitFor { sections.findViewById<TextView>(idOf(sections, "test_series_exam_name_tv")).text.takeIf { it.isNotEmpty() } }
        assertEquals(series["title"].asString, sections.findViewById<TextView>(idOf(sections, "test_series_exam_name_tv")).text)
        // the header names the series' tests, and hides the branch picker of a series without branches
        val header = Screens.texts(sections.window.decorView)
        val tests = series["tests"].asJsonArray
        assertTrue(header.toString(), "${tests.size()} Total Tests" in header && header.none { it.startsWith("Select your") || it == "All" })
        assertTrue(sections.findViewById<View>(idOf(sections, "back_button_iv")).isShown)

        val enroll = sections.findViewById<View>(idOf(sections, "enroll_in_test_series_button"))
        assertEquals(View.VISIBLE, enroll.visibility)
        enroll.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() }
        assertEquals(sections.getString(com.dornerio.tbapp.resource_module.R.string.enrollment_success), ShadowToast.getTextOfLatestToast())

        // back on the test tab, the series is among the student's own
        val again = Dashboards.testHub(mobile)
        val mine = again.findViewById<RecyclerView>(idOf(again, "explore_test_rv"))
        val enrolled = waitFor { rows(mine).mapNotNull { titleOf(it, "enrolled_test_tv") }.takeIf { it.isNotEmpty() } }
        assertTrue(enrolled.toString(), series["title"].asString in enrolled)
        // its card reads as one: the icon beside the name, inset from the screen's edge, the tests taken ("0/4") under them
        val own = rows(mine).first { titleOf(it, "enrolled_test_tv") == series["title"].asString }
        val (icon, name, taken) = listOf("enrolled_test_iv", "enrolled_test_tv", "test_progress_tv").map { own.findViewById<View>(idOf(again, it)) }
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) } }
        assertTrue("${at(icon)[0]} ${at(icon)[0] + icon.width} ${at(name)[0]} ${at(name)[1] + name.height} ${at(taken)[1]}",
            at(icon)[0] > 0 && at(icon)[0] + icon.width <= at(name)[0] && at(name)[1] + name.height <= at(taken)[1] && titleOf(own, "test_progress_tv") == "0/${tests.size()}")
    }

    @Test
    fun aNewStudentsPassCardCountsTheTestsItUnlocks() {
        val tab = Dashboards.testHub()   // the dashboard has loaded the product counts (entityCount)
        val list = tab.findViewById<RecyclerView>(idOf(tab, "explore_test_rv"))
        val tests = data["testSeries"].asJsonArray.sumOf { it.asJsonObject["tests"].asJsonArray.size() }
        val unlock = tab.getString(com.dornerio.tbapp.resource_module.R.string.test_pass_unlock_text).replace("{testCount}", "$tests")
        assertEquals(unlock, waitFor { rows(list).firstNotNullOfOrNull { titleOf(it, "test_pass_card_unlock_tv") } })
        // the test series' features under their heading, and the feedback card's question, read as the page's own words
        val features = tab.getString(com.dornerio.tbapp.resource_module.R.string.unique_features_of_test_series)
        val shown = waitFor { rows(list); Screens.texts(tab.window.decorView).takeIf { features in it } }
        assertTrue(shown.toString(), "Latest exam patterns" in shown)
        assertTrue(shown.toString(), "How likely are you to recommend us to a friend?" in shown)
    }

    /** A series' release plan that can't be loaded reaches the bus as a failed release plan, with the caller's message. */
    @Test
    fun aReleasePlanThatFailsIsPostedAsAReleasePlan() {
        SignedIn.student()
        val heard = ReleasePlans()
        EventBus.getDefault().register(heard)
        try {
            var error: String? = null
            ReleasePlanApi().fetchReleasePlan(RuntimeEnvironment.getApplication(), "no-such-series", object : ResponseCallback<EventReleasePlan> {
                override fun onSuccess(response: EventReleasePlan) {}
                override fun onError(statusCode: Int, message: String?) { error = message }
            })
            assertEquals(waitFor { error }, heard.plans.singleOrNull()?.message)
        } finally {
            EventBus.getDefault().unregister(heard)
        }
    }

    class ReleasePlans {
        val plans = ArrayList<EventReleasePlan>()
        fun onEvent(plan: EventReleasePlan) { plans.add(plan) }
    }

    private fun titleOf(view: View, id: String): String? =
        view.findViewById<TextView?>(idOf(view.context, id))?.text?.toString()

    /** The list's rows, and the rows of the lists inside them, once laid out as on a phone screen. */
    private fun rows(list: RecyclerView): List<View> {
        Screens.layOut(list, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }.flatMap { row ->
            val inner = (row as? android.view.ViewGroup)?.let { findList(it) }
            listOf(row) + (inner?.let { r -> (0 until r.childCount).map { r.getChildAt(it) } } ?: emptyList())
        }
    }

    private fun findList(group: android.view.ViewGroup): RecyclerView? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is RecyclerView) return child
            if (child is android.view.ViewGroup) findList(child)?.let { return it }
        }
        return null
    }
}
