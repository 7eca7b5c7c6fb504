package com.dornerio.tbapp.android.ui.activities.testSeries

import android.content.Intent
import android.view.View
import app.dalbenex.CategoryAdapter
import com.dornerio.tbapp.base_test_series.livePanel.fragments.examFilterBottomSheet.ExamFilterBottomSheetFragment
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.ui.activities.livePanel.LivePanelActivity
import app.testseries.attempted.LivePanelRepo
import com.dornerio.tbapp.models.livePanel.model.OngoingAttemptedTest
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The test hub's live-tests link opens the live panel: its exam filter names the exam group whose series hold a
 * test scheduled now, and the group's list of live tests shows that test (not the empty message); its exam filter drops a group.
 */
@RunWith(RobolectricTestRunner::class)
class LivePanelJobTest {

    @After
    fun settle() = Screens.settle()

    private val liveSeries get() = Screens.data["testSeries"].asJsonArray.map { it.asJsonObject }
        .first { ts -> ts["tests"].asJsonArray.any { it.asJsonObject.has("availFrom") } }

    private val group get() = liveSeries
        .let { series -> Screens.data["targets"].asJsonArray.map { it.asJsonObject }.first { it["id"] == series["targets"].asJsonArray[0] } }
        .let { target -> Screens.data["superGroups"].asJsonArray.map { it.asJsonObject }.first { it["id"] == target["superGroups"].asJsonArray[0] } }

    /** The live panel as the quick-access bar's "liveTest" item opens it from the test hub. */
    private fun openPanel(): LivePanelActivity {
        SignedIn.student()
        val host = Screens.start(TestSeriesActivity::class.java, Intent())
        LivePanelActivity.start(host)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(LivePanelActivity::class.java.name, next.component!!.className)
        return Screens.start(LivePanelActivity::class.java, next)
    }

    @Test
    fun livePanelListsTheScheduledTestOfItsExamGroup() {
        val page = openPanel().window.decorView
        val live = liveSeries["tests"].asJsonArray.map { it.asJsonObject }.first { it.has("availFrom") }["title"].asString
        Screens.waitFor(page) { Screens.texts(page).containsAll(listOf(group["title"].asString, live)) }
        assertFalse("No item available" in Screens.texts(page))
        // the bar on top: back, then the panel's title apart from it; the test's card: LIVE and FREE apart, not "LIVEFREE"
        Screens.layOut(page)
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) } }
        val (back, title) = listOf("toolbar_navigation_iv", "toolbar_title_tv").map { page.findViewById<View>(Screens.idOf(page.context, it)) }
        assertTrue("${at(back)[0] + back.width} ${at(title)[0]}", at(back)[0] + back.width < at(title)[0] && at(title)[1] < at(back)[1] + back.height)
        // the Ongoing / Attempted tabs stand right under the bar, with no blank band between them
        val (bar, tabs) = listOf("toolbar_actionbar", "tests_tl").map { page.findViewById<View>(Screens.idOf(page.context, it)) }
        assertTrue("${at(bar)[1] + bar.height} ${at(tabs)[1]}", tabs.isShown && at(tabs)[1] - (at(bar)[1] + bar.height) in 0..1)
        val card = generateSequence(Screens.withText(page, live) as View) { it.parent as? View }.first { it.findViewById<View?>(Screens.idOf(page.context, "free_test_tv")) != null }
        val (tag, free) = listOf("live_tag_tv", "free_test_tv").map { card.findViewById<View>(Screens.idOf(page.context, it)) }
        assertTrue("${at(tag)[0] + tag.width} ${at(free)[0]}", tag.isShown && free.isShown && at(tag)[0] + tag.width < at(free)[0])
    }

    /** The strip's last tile opens the exam filter; its group unchecked and applied (posted to the backend) leaves the strip. */
    @Test
    fun anExamGroupUncheckedInTheExamFilterLeavesThePanel() {
        val panel = openPanel()
        val page = panel.window.decorView
        val title = group["title"].asString
        Screens.waitFor(page) { title in Screens.texts(page) }
        val strip = Screens.recyclers(page).first { it.adapter is CategoryAdapter }
        // the strip reads as a row of tiles: the group's name over its count ("1 test"), its mark at their end, More beside it
        Screens.layOut(page)
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) } }
        val (name, count, mark) = listOf("title_tv", "sub_title_tv", "bottom_iv").map { strip.getChildAt(0).findViewById<View>(Screens.idOf(panel, it)) }
        val more = strip.getChildAt(strip.childCount - 1)
        assertTrue("${at(name)[1] + name.height} ${at(count)[1]} ${at(count)[0] + count.width} ${at(mark)[0]} ${at(more)[1]} ${at(strip.getChildAt(0))[1]}",
            at(name)[1] + name.height <= at(count)[1] && maxOf(at(name)[0] + name.width, at(count)[0] + count.width) <= at(mark)[0] &&
                mark.isShown && at(more)[1] == at(strip.getChildAt(0))[1] && at(more)[0] > at(mark)[0])
        strip.getChildAt(strip.childCount - 1).performClick()
        val sheet = Screens.waitFor { Screens.fragments(panel.supportFragmentManager).filterIsInstance<ExamFilterBottomSheetFragment>().firstOrNull()?.view }
        Screens.waitFor(sheet) { title in Screens.texts(sheet) }
        (Screens.withText(sheet, title)!!.parent as View).findViewById<View>(Screens.idOf(panel, "checkbox")).performClick()
        sheet.findViewById<View>(Screens.idOf(panel, "down_iv")).performClick()
        Screens.waitFor(page) { title !in Screens.texts(page) }
    }

    /** The exam filter's clear unchecks every group: none is kept, so the group leaves the strip. */
    @Test
    fun theExamFiltersClearDropsEveryGroup() {
        val panel = openPanel()
        val page = panel.window.decorView
        val title = group["title"].asString
        Screens.waitFor(page) { title in Screens.texts(page) }
        val strip = Screens.recyclers(page).first { it.adapter is CategoryAdapter }
        strip.getChildAt(strip.childCount - 1).performClick()
        val sheet = Screens.waitFor { Screens.fragments(panel.supportFragmentManager).filterIsInstance<ExamFilterBottomSheetFragment>().firstOrNull()?.takeIf { it.view != null } }
        Screens.waitFor(sheet.requireView()) { title in Screens.texts(sheet.requireView()) }
        sheet.binding.tvViewAll.performClick()
        Screens.waitFor(page) { title !in Screens.texts(page) }
    }

    /** An attempt left open on a test that has since ended (no longer live) leaves the test hub's panels standing. */
    @Test
    fun anOngoingAttemptOfAnEndedTestLeavesThePanels() {
        SignedIn.student()
        val repo = LivePanelRepo(RuntimeEnvironment.getApplication().resources)
        val response = runBlocking { repo.fetchLivePanel() }
        val ended = Gson().fromJson("""{"TID":"a-test-that-ended"}""", OngoingAttemptedTest::class.java)
        val panels = repo.getAllPanels(response.copy(data = response.data.copy(ongoingAttemptedTests = listOf(ended))))
        val live = liveSeries["tests"].asJsonArray.map { it.asJsonObject }.first { it.has("availFrom") }["title"].asString
        assertTrue(panels.map { it.title }.toString(), live in panels.map { it.title })
    }
}
