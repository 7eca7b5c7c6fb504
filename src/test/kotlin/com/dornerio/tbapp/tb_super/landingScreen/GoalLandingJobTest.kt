package com.dornerio.tbapp.tb_super.landingScreen

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.style.TextDecoration
import androidx.fragment.app.DialogFragment
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.android.Dashboards
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A goal card on the dashboard opens the goal's landing page with its courses and its plans, from the backend. */
@RunWith(RobolectricTestRunner::class)
class GoalLandingJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aDashboardGoalCardOpensTheGoalsLandingPageWithItsOwnCourses() {
        val dashboard = Dashboards.open()
        val goal = Screens.data["goals"].asJsonArray[0].asJsonObject
        Screens.tapText(dashboard.window.decorView, goal["title"].asString)

        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(ObreDexLandingActivity::class.java.name, next.component!!.className)
        assertEquals(goal["id"].asString, next.getStringExtra("goal_id"))
        val landing = Screens.start(ObreDexLandingActivity::class.java, next)

        val courses = Screens.data["courses"].asJsonArray.map { it.asJsonObject }
        val own = courses.filter { it["goal"].asString == goal["id"].asString }.map { it["title"].asString }
        val others = courses.filter { it["goal"].asString != goal["id"].asString }.map { it["title"].asString }
        val root = landing.window.decorView
        Screens.waitFor(root) { Screens.texts(root).containsAll(own) }
        val shown = Screens.texts(root)
        assertTrue(shown.contains(goal["title"].asString))
        // the goal's name in the toolbar above the page (the toolbar lay below the screen)
        val page = landing.findViewById<android.view.View>(Screens.idOf(landing, "super_landing_activity_fl"))
        assertTrue(Screens.withText(root, goal["title"].asString)!!.let { it.width > 0 && it.bottom <= page.top })
        assertFalse(shown.any { it in others })
        // each tab's title reads on one line: the strip scrolls (on a phone, fixed-width tabs wrapped "OVERVI / EW")
        val tabs = landing.findViewById<com.google.android.material.tabs.TabLayout>(Screens.idOf(landing, "tab_layout"))
        assertEquals(com.google.android.material.tabs.TabLayout.MODE_SCROLLABLE, tabs.tabMode)
        val titles = (0 until tabs.tabCount).flatMap { i -> tabs.getTabAt(i)!!.view.let { t -> (0 until t.childCount).map(t::getChildAt) } }
            .filterIsInstance<android.widget.TextView>().filter { it.text.isNotEmpty() }
        assertTrue(titles.size > 1)
        titles.forEach { assertEquals(it.text.toString(), 1, it.lineCount) }

        // the page's plan row (the goal page version the dashboard fetched) opens the plan sheet with the goal's plans
        // its price, the old one struck through beside it
        assertTrue(shown.toString(), shown.containsAll(listOf("₹${goal["cost"].asInt}", "₹${goal["oldCost"].asInt}")))
        assertFalse(shown.contains("Starts @ Just"))
        // only the old price is struck through, the price to pay reads plain
        fun composeRoots(v: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> = when (v) {
            is androidx.compose.ui.platform.ViewRootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
            else -> emptyList()
        }
        val struck = { price: String ->
            val node = composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == price } }
            val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
            node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
            layouts.single().layoutInput.style.textDecoration == TextDecoration.LineThrough
        }
        assertEquals(listOf(false, true), listOf(struck("₹${goal["cost"].asInt}"), struck("₹${goal["oldCost"].asInt}")))
        Screens.tapText(root, "Buy")
        val sheet = Screens.fragments(landing.supportFragmentManager).filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView
        Screens.waitFor(sheet) { Screens.texts(sheet).contains("₹${goal["cost"].asInt}") }
        assertTrue(Screens.texts(sheet).any { it.endsWith("${goal["validityDays"].asInt} days") })
        // the whole page names its test series once, under the tabs (its live series section reads as its own), and the
        // pitch card's button says what it offers, not the goal's name again under the name
        val content = landing.findViewById<android.view.View>(android.R.id.content)
        Screens.waitFor(content) { Screens.layOut(content, 9000); "About ${goal["title"].asString}" in Screens.texts(content) }
        val whole = Screens.texts(content).let { it.drop(it.indexOf(tabs.getTabAt(tabs.tabCount - 1)!!.text.toString()) + 1) }
        assertEquals(whole.toString(), 1, whole.count { it == "Test Series" })
        assertTrue(whole.toString(), whole.zipWithNext().none { (a, b) -> a == b && a == goal["title"].asString })
    }

    @Test
    fun aGoalWhoseSubscriptionRanOutOffersItsRenewalFirstOnItsLandingPage() {
        val goal = Screens.data["goals"].asJsonArray[1].asJsonObject
        val me = SignedIn.student()
        StartTestApplication.backend.markPaid(me.mobile, goal["id"].asString, goal["validityDays"].asInt + 1)
        SignedIn.student(me.mobile) // signs in again: the profile lists the goal's subscription, run out
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ObreDexLandingActivity.start(from, goal["id"].asString, goal["title"].asString)
        val landing = Screens.start(ObreDexLandingActivity::class.java, shadowOf(from).nextStartedActivity)
        val root = landing.window.decorView
        // the expired card names the goal (its title as the profile gives it) and offers the renewal
        val expired = landing.getString(com.dornerio.tbapp.R.string.subscription_expired)
        Screens.waitFor(root) { expired in Screens.texts(root) }
        val card = Screens.texts(root).dropWhile { it != expired }
        assertEquals(listOf(expired, goal["title"].asString, landing.getString(com.dornerio.tbapp.R.string.renew)), card.take(3))
        // the goal's name stands under the card's title with Renew beside them, not as a line of its own above the button
        Screens.layOut(root)
        val holder = generateSequence(Screens.withText(root, expired)!!.parent as android.view.View) { it.parent as? android.view.View }
            .first { Screens.withText(it, landing.getString(com.dornerio.tbapp.R.string.renew)) != null }
        val (name, renew) = listOf(goal["title"].asString, landing.getString(com.dornerio.tbapp.R.string.renew)).map { Screens.withText(holder, it)!! }
        val at = { v: android.view.View -> IntArray(2).also { v.getLocationInWindow(it) } }
        assertTrue("${at(name)[0]} ${name.width} ${at(renew)[0]} ${at(name)[1]} ${at(renew)[1]} ${renew.height}",
            at(name)[0] + name.width <= at(renew)[0] && at(name)[1] < at(renew)[1] + renew.height && at(renew)[1] < at(name)[1] + name.height)
    }

    @Test
    fun oneBackOnTheGoalsPlansPageFromAPaymentLinkGoesBackOnce() {
        SignedIn.student()
        val goal = Screens.data["goals"].asJsonArray[0].asJsonObject
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the plans page as a payment link reopens it (GoalSubscriptionActivity.restartWithDeeplink)
        com.dornerio.tbapp.tb_super.ui.goalsubscription.GoalSubscriptionActivity.start(from, goal["id"].asString, goal["title"].asString, screen = "deeplink")
        val plans = Screens.start(com.dornerio.tbapp.tb_super.ui.goalsubscription.GoalSubscriptionActivity::class.java, shadowOf(from).nextStartedActivity)
        Screens.idle(2)
        Screens.layOut(plans.window.decorView)
        generateSequence { shadowOf(plans).nextStartedActivity }.toList()
        // one press of the back key: its key down and its key up, as the window hands them on
        listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP).forEach { plans.dispatchKeyEvent(android.view.KeyEvent(it, android.view.KeyEvent.KEYCODE_BACK)) }
        Screens.idle()
        // the page goes back once: the dashboard opens once
        assertEquals(1, generateSequence { shadowOf(plans).nextStartedActivity }.count { it.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 })
    }
}
