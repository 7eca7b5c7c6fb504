package com.dornerio.tbapp.tb_super.postPurchase

import androidx.appcompat.app.AppCompatActivity
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.tb_super.postPurchase.course.SuperSelvoLiaFragment
import com.dornerio.tbapp.tb_super.postPurchase.dashboard.SuperPurchasedDashboardFragment
import com.dornerio.tbapp.tb_super.postPurchase.dashboard.component.gartaNex.SuperAnnouncementActivity
import com.dornerio.tbapp.tb_super.postPurchase.dashboard.component.superHelp.SuperHelpActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale

/** A held goal's page, as the goal's pages open it for a student who bought the goal: its dashboard tab's study stats and
 * weekly leaderboard. */
@RunWith(RobolectricTestRunner::class)
class SuperPurchasedJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aHeldGoalsDashboardTabShowsTheStatsOfTheGoalsTestsTheStudentTook() {
        val goal = Screens.data["goals"].asJsonArray[0].asJsonObject
        val me = SignedIn.student()
        StartTestApplication.backend.markPaid(me.mobile, goal["id"].asString)
        SignedIn.student(me.mobile) // signs in again: the app keeps the goals held from the profile it reads at sign-in
        // the first test of the goal's series, its first question right and the others wrong
        val series = Screens.data["testSeries"].asJsonArray.map { it.asJsonObject }.filter { it["goal"] == goal["id"] }
        val test = series[0]["tests"].asJsonArray[0].asJsonObject
        val questions = test["sections"].asJsonArray.sumOf { it.asJsonObject["questions"].asJsonArray.size() }
        SignedIn.submit(test) { it == 0 }
        val page = open(goal)
        val dashboard = { Screens.fragments(page.supportFragmentManager).filterIsInstance<SuperPurchasedDashboardFragment>().single().requireView() }
        val after = { label: Int -> Screens.texts(dashboard()).let { it.getOrNull(it.indexOf(page.getString(label)) + 1) } }
        Screens.waitFor(page.window.decorView) { Screens.layOut(page.window.decorView, 4000); after(R.string.correct) != null }
        assertEquals(listOf("1", "${questions - 1}", "${100 / questions}%", "1/${series.sumOf { it["tests"].asJsonArray.size() }}"),
            listOf(R.string.correct, R.string.incorrect, R.string.accuracy, R.string.tests_attempted_label).map(after))
        assertTrue("Total questions attempted" in Screens.texts(dashboard()))
        // the streak card reads on one row: its current streak's label, then its longest streak's, side by side and on the screen
        val (current, longest) = listOf(R.string.current_streak_label, R.string.longest_streak_label).map { label -> streakLabel(page.window.decorView, page.getString(label))!! }
        assertTrue("$current $longest", current.left >= 0f && current.right <= longest.left && longest.right <= page.window.decorView.width && current.top == longest.top)
        // the week's leaderboard lists the student among the goal's holders
        val list = Screens.recyclers(dashboard()).first()
        Screens.waitFor(page.window.decorView, frames = true) {
            Screens.layOut(list, 6000)
            me.mobile in Screens.texts(list).dropWhile { it != page.getString(R.string.weekly_leaderboard_title) }
        }
        // the goal's announcement is dated in words ("Dec 01, 2026" once a week old), not by the server's time
        val announced = Screens.data["announcements"].asJsonArray.map { it.asJsonObject }.first { it["docId"] == goal["id"] }["createdOn"].asString
        val date = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Date.from(Instant.parse(announced)))
        Screens.waitFor(page.window.decorView, frames = true) { Screens.layOut(list, 6000); date in Screens.texts(dashboard()) }
    }

    @Test
    fun aHeldGoalsCoursesTabListsTheGoalsCourses() {
        val goal = Screens.data["goals"].asJsonArray[0].asJsonObject
        val me = SignedIn.student()
        StartTestApplication.backend.markPaid(me.mobile, goal["id"].asString)
        SignedIn.student(me.mobile)
        val courses = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.filter { it["goal"] == goal["id"] }.map { it["title"].asString }
        // opened on its Courses tab, as the goal's course cards open it
        val page = open(goal) { it.getString(R.string.courses) }
        val tab = { Screens.fragments(page.supportFragmentManager).filterIsInstance<SuperSelvoLiaFragment>().single().requireView() }
        Screens.waitFor(page.window.decorView) { Screens.layOut(tab(), 6000); Screens.texts(tab()).containsAll(courses) }
        // the page's title bar names the goal
        assertEquals(true, (page as AppCompatActivity).supportActionBar?.title?.startsWith(goal["title"].asString))
    }

    @Test
    fun aHeldGoalsMenuOpensTheGoalsAnnouncements() {
        val goal = Screens.data["goals"].asJsonArray[0].asJsonObject
        val me = SignedIn.student()
        StartTestApplication.backend.markPaid(me.mobile, goal["id"].asString)
        SignedIn.student(me.mobile)
        val announcement = Screens.data["announcements"].asJsonArray.map { it.asJsonObject }.first { it["docId"] == goal["id"] }
        val page = open(goal)
        shadowOf(page).clickMenuItem(com.dornerio.tbapp.tb_super.R.id.announcement_menu) // the menu's "Announcements"
        val list = Screens.start(SuperAnnouncementActivity::class.java, shadowOf(page).nextStartedActivity).window.decorView
        Screens.waitFor(list) { Screens.texts(list).any { announcement["msg"].asString in it } }
        barOnTop(list)
        // the loaded list stands alone: no error, no-network or progress state over it
        val states = listOf("empty_state_error_container", "empty_state_no_network_container", "progress_bar_container")
        assertEquals(emptyList<String>(), states.filter { list.findViewById<View>(Screens.idOf(list.context, it)).isShown })
    }

    @Test
    fun aHeldGoalsMenuOpensTheGoalsHelpWithItsStory() {
        val goal = Screens.data["goals"].asJsonArray[0].asJsonObject
        val me = SignedIn.student()
        StartTestApplication.backend.markPaid(me.mobile, goal["id"].asString)
        SignedIn.student(me.mobile)
        val title = "All about " + goal["title"].asString
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("peltedor_option_menu_title" to title)) // the story row's title
        try {
            val page = open(goal)
            shadowOf(page).clickMenuItem(com.dornerio.tbapp.tb_super.R.id.help_tv) // the menu's "All about" the goal
            val help = Screens.start(SuperHelpActivity::class.java, shadowOf(page).nextStartedActivity).window.decorView
            // the goal's story (its stories come from the story service, which has none here) under its title
            Screens.waitFor(help) { title in Screens.texts(help) }
            barOnTop(help)
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("peltedor_option_menu_title" to ""))
        }
    }

    /** The page's title bar stands on top, over its content. */
    private fun barOnTop(page: View) {
        val (bar, body) = listOf("toolbar_actionbar", "fragment_container").map { page.findViewById<View>(Screens.idOf(page.context, it)) }
        assertTrue("${bar.bottom} ${body.top}", bar.isShown && bar.height > 0 && bar.bottom <= body.top && body.height > 0)
        // its texts stand at the page's inset, not at the screen's edge
        fun shownTexts(v: View): List<View> = when {
            !v.isShown -> emptyList()
            v is android.widget.TextView && v.text.isNotBlank() -> listOf(v)
            else -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownTexts(g.getChildAt(it)) } }.orEmpty()
        }
        val lefts = shownTexts(body).map { IntArray(2).also { at -> it.getLocationInWindow(at) }[0] }
        assertTrue(lefts.toString(), lefts.isNotEmpty() && lefts.all { it >= 16 * page.resources.displayMetrics.density })
    }

    /** The window bounds of the Compose text [text] under [v]. */
    private fun streakLabel(v: View, text: String): Rect? = when (v) {
        is ViewRootForTest -> v.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }?.boundsInWindow
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { streakLabel(v.getChildAt(it), text) }
        else -> null
    }

    /** The goal's page as SuperPurchasedActivity.start opens it, on the tab [tab] names (its first without). */
    private fun open(goal: JsonObject, tab: (Activity) -> String? = { null }): FragmentActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SuperPurchasedActivity.start(from, goal["id"].asString, goal["title"].asString, tab(from))
        return Screens.start(SuperPurchasedActivity::class.java, shadowOf(from).nextStartedActivity) as FragmentActivity
    }
}
