package com.dornerio.tbapp.base_test_series.testSeriesAnalysis

import com.dornerio.tbapp.Screens.text
import com.dornerio.tbapp.Screens.idOf
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.google.gson.JsonObject
import java.text.DecimalFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A test series' leaderboard ranks the students by the marks of the series' tests they submitted. */
@RunWith(RobolectricTestRunner::class)
class SeriesLeaderboardJobTest {

    @After
    fun settle() = Screens.settle()

    private val series = Screens.data["testSeries"].asJsonArray[0].asJsonObject
    private val tests = series["tests"].asJsonArray.map { it.asJsonObject }

    @Test
    fun theSeriesLeaderboardRanksTheBetterTotalFirst() {
        // one student answers every question right, the next all but the first question (above the students of the
        // other tests on the shared board, who submitted fewer of the series' tests)
        StartTestApplication.backend.markPaid(SignedIn.student().mobile, series["id"].asString)
        tests.forEach { SignedIn.submit(it) { true } }
        StartTestApplication.backend.markPaid(SignedIn.student().mobile, series["id"].asString)
        tests.forEachIndexed { n, t -> SignedIn.submit(t) { i -> n > 0 || i > 0 } }

        val root = openBoard()
        Screens.waitFor(root) { root.findViewById<TextView?>(idOf(root.context, "first_ranker_marks_tv"))?.text?.isNotEmpty() == true }

        val total = tests.sumOf { t -> questions(t).sumOf { it["marks"].asDouble } }.toFloat()
        val first = questions(tests[0])[0]
        val second = total - first["marks"].asDouble - first["negMarks"].asDouble
        val marks = DecimalFormat("#.##")
        assertEquals("1", text(root, "first_ran_tv"))
        assertEquals("${marks.format(total)}/$total", text(root, "first_ranker_marks_tv"))
        assertEquals("2", text(root, "second_rank_tv"))
        assertEquals("${marks.format(second)}/$total", text(root, "second_ranker_marks_tv"))
        // the page's title in its bar over the tabs; the student's own row (rank, name, percentile) a card inset from the edge
        val page = root.rootView
        val (title, tabs) = listOf("toolbar_title_tv", "tabs").map { page.findViewById<View>(idOf(page.context, it)) }
        val card = root.findViewById<View>(idOf(page.context, "bottom_component_cl"))
        Screens.waitFor(page) { card.isShown }
        Screens.layOut(page)
        assertTrue("${top(title)} ${top(tabs)}", title.isShown && top(title) < top(tabs))
        val row = listOf("rank_tv", "user_name_tv", "marks_tv", "user_marks_tv").map { card.findViewById<View>(idOf(page.context, it)) }
        assertTrue(row.joinToString { "${it.isShown} ${left(it)}" }, card.isShown && row.all { it.parent == card && it.isShown && left(it) > 0 })
    }

    @Test
    fun belowThreeSubmittedTestsTheBoardShowsNoRanksButTheNextTest() {
        SignedIn.student()
        SignedIn.submit(tests[0]) { false } // every answer wrong: below the other test's students on the shared board

        val board = openBoard()
        val shown = Screens.waitFor { Screens.texts(board).takeIf { tests[1]["title"].asString in it } }
        assertTrue(shown.toString(), shown.any { it.startsWith("Attempt ${3 - 1} more full tests") })
        // the next test's counts read as words: "2 Qs · 20 Mins · 2.0 Marks"
        assertTrue(shown.toString(), shown.any { it.matches(Regex("\\d+ Qs · \\d+ Mins · [\\d.]+ Marks")) })
        assertTrue(board.findViewById<TextView?>(idOf(board.context, "first_ranker_marks_tv"))?.isShown != true)
        // a mark for each full test needed stands over the words; the words and the next test's heading sit inset from the screen's edge
        Screens.layOut(board.rootView)
        val (mark, words) = listOf("d1", "tv2").map { board.findViewById<View>(idOf(board.context, it)) }
        val heading = Screens.withText(board, "Suggested next test")!!
        assertTrue("${mark.height} ${top(mark)} ${top(words)} ${left(words)} ${left(heading)}",
            mark.isShown && mark.height > 0 && top(mark) < top(words) && left(words) > 0 && left(heading) > 0)
    }

    /** The series' analysis as TestSeriesSectionsFragment.openAnalysis starts it, on its Leaderboard tab. */
    private fun openBoard(): View {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        TestSeriesAnalysisActivity.start(from, Bundle().apply { putString("exam_stage", "none"); putString("tsid", series["id"].asString) })
        val screen = Screens.start(TestSeriesAnalysisActivity::class.java, shadowOf(from).nextStartedActivity)
        val root = screen.window.decorView
        Screens.waitFor { root.findViewById<ViewPager2>(idOf(root.context, "view_pager")) }.setCurrentItem(1, false)
        val board = Screens.waitFor { screen.supportFragmentManager.fragments.filterIsInstance<TestSeriesLeaderboardFragment>().firstOrNull()?.view }
        Screens.layOut(root)
        return board
    }

    private fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
    private fun left(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[0]

    private fun questions(test: JsonObject) =
        test["sections"].asJsonArray.flatMap { it.asJsonObject["questions"].asJsonArray.map { q -> q.asJsonObject } }
}
