/*
 * Drives the goal-scoped search screen on Robolectric the way the app reaches it: a host activity
 * is handed a goal, and the intent it starts opens SuperSearchActivity. Expected results are
 * worked out from Screens.data by titlesHolding and compared with the texts on screen after each
 * query. One test also checks a course row's layout and video counts. The other two reopen the
 * screen from the same intent to check that earlier terms are offered again, newest first and
 * capped at three.
 */
package com.dornerio.tbapp.search.superSearchBar

import android.app.Activity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.params.SuperSearchActivityParams
import com.dornerio.tbapp.search.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrivio.SuperChannel

/** Super search: the goal page's search opens a search within the goal; a typed term lists the goal's courses and tests holding it. */
@RunWith(RobolectricTestRunner::class)
class SuperSearchJobTest {

    @After
    fun close() = Screens.settle()

    @Test
    fun aTypedTermListsTheGoalsCoursesAndTestsOfThatTerm() {
        // Signs in as a student before any screen is built.
        SignedIn.student()
        // Picks the goal whose id is "g-ssc"; first throws if the data set has no such goal.
        val goal = Screens.data["goals"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "g-ssc" }
        // A bare activity whose only job is to catch the intent that the published pair leads to.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as the goal page's search menu item does (SuperPurchasedFragment)
        SuperChannel.publish(Pair(host, SuperSearchActivityParams().apply {
            goalId = goal["id"].asString
            goalTitle = goal["title"].asString
        }))
        // nextStartedActivity removes the intent from the host's queue, so it can be read only
        // once.
        val intent = Screens.waitFor { shadowOf(host).nextStartedActivity }
        val screen = Screens.start(SuperSearchActivity::class.java, intent)
        val root = screen.window.decorView
        val searchView = screen.findViewById<SearchView>(R.id.search_view)

        // "for" is held by a course of each goal: only this goal's shows
        var shown = emptyList<String>()
        // shown keeps the previous term's titles. If "english" matched A and B and "for" matches B
        // and C, then gone is [A], and the wait also needs A to have left the screen.
        for (term in listOf("english", "for")) {
            // Titles that should show, taken from this goal only; otherGoals must not show at all.
            val expected = titlesHolding(term) { it == goal["id"].asString }
            val otherGoals = titlesHolding(term) { it != goal["id"].asString }
            val gone = shown - expected.toSet()
            searchView.setQuery(term, true)
            // Waits for the new results and for the old term's titles to leave, so stale rows
            // don't count as a pass.
            Screens.waitFor(root) { Screens.texts(root).let { it.containsAll(expected) && it.none { t -> t in gone } } }
            // containsAll on an empty list is always true, so this guards against a term that
            // matches nothing.
            assertTrue(expected.isNotEmpty())
            assertTrue(otherGoals.toString(), Screens.texts(root).none { it in otherGoals })
            shown = expected
        }
        // a course's picture sits beside its title, not over it
        val title = Screens.withText(root, shown.first { t -> Screens.data["courses"].asJsonArray.any { it.asJsonObject["title"].asString == t } })!!
        // Climbs the parents from the title to the row view, the one whose parent is the
        // RecyclerView.
        val row = generateSequence(title as android.view.View) { it.parent as? android.view.View }.first { it.parent is RecyclerView }
        // A view's rectangle in window coordinates.
        val box = { v: android.view.View -> IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        // Walks the row level by level through each ViewGroup's children; ifEmpty returns null
        // when a level has no children, which ends the sequence. Only image views that are shown,
        // have a drawable and have a non-zero size count as pictures.
        val pictures = generateSequence(listOf(row)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<android.widget.ImageView>().filter { it.isShown && it.drawable != null && it.width > 0 && it.height > 0 }.toList()
        assertTrue(pictures.isNotEmpty())
        // Rect.intersects needs the rectangles to overlap, so a picture that only touches the
        // title's edge still passes.
        assertTrue(pictures.none { android.graphics.Rect.intersects(box(it), box(title)) })
        // each course card counts the course's video lessons
        val videos = Screens.data["courses"].asJsonArray.map { it.asJsonObject }
            .filter { it["goal"].asString == goal["id"].asString && it["title"].asString.contains("for", ignoreCase = true) }
            .map { c -> c["chapters"].asJsonArray.sumOf { ch -> ch.asJsonObject["lessons"].asJsonArray.sumOf { it.asJsonObject["videos"].asJsonArray.size() } } }
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).containsAll(videos.map { "$it Video lessons" }))
    }

    @Test
    fun aSearchedTermIsOfferedOnTheNextVisitAndTappingItSearchesAgain() {
        SignedIn.student()
        // The first goal in the data set.
        val goal = Screens.data["goals"].asJsonArray[0].asJsonObject
        val expected = titlesHolding("quant") { it == goal["id"].asString }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SuperSearchActivity.start(host, goal["id"].asString, goal["title"].asString, 0)
        // Read right away here, with no wait.
        val intent = shadowOf(host).nextStartedActivity
        val first = Screens.start(SuperSearchActivity::class.java, intent)
        first.findViewById<SearchView>(R.id.search_view).setQuery("quant", true)
        Screens.waitFor(first.window.decorView) { Screens.texts(first.window.decorView).containsAll(expected) }
        Screens.settle()

        // A second instance started from the same intent, so any term it offers comes from the
        // first visit's search.
        val again = Screens.start(SuperSearchActivity::class.java, intent)
        val root = again.window.decorView
        Screens.waitFor(root) { "quant" in Screens.texts(root) }
        // Taps the first row of the offered terms; the wait above only checks that "quant" appears
        // somewhere on the screen.
        again.findViewById<RecyclerView>(R.id.search_term_rv).getChildAt(0).performClick()
        Screens.waitFor(root) { Screens.texts(root).containsAll(expected) }
        assertTrue(expected.isNotEmpty())
    }

    @Test
    fun onlyTheThreeNewestSearchedTermsAreOffered() {
        SignedIn.student()
        val goal = Screens.data["goals"].asJsonArray[0].asJsonObject
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SuperSearchActivity.start(host, goal["id"].asString, goal["title"].asString, 0)
        val intent = shadowOf(host).nextStartedActivity
        val first = Screens.start(SuperSearchActivity::class.java, intent)
        var shown = emptyList<String>()
        // Four terms, the oldest being "quant". Only the three newest should come back, newest
        // first.
        for (term in listOf("quant", "reasoning", "foundation", "batch")) {
            val expected = titlesHolding(term) { it == goal["id"].asString }
            val gone = shown - expected.toSet()
            first.findViewById<SearchView>(R.id.search_view).setQuery(term, true)
            // Each term's results must show before the next term is typed, so the four searches
            // stay in order.
            Screens.waitFor(first.window.decorView) { Screens.texts(first.window.decorView).let { it.containsAll(expected) && it.none { t -> t in gone } } }
            shown = expected
        }
        Screens.settle()

        val again = Screens.start(SuperSearchActivity::class.java, intent)
        Screens.waitFor(again.window.decorView) { Screens.texts(again, "search_term_rv").isNotEmpty() }
        // Compares the exact order as well as the contents.
        assertEquals(listOf("batch", "foundation", "reasoning"), Screens.texts(again, "search_term_rv"))
    }

    /** Titles of the data set's courses and tests of the goals [goal] accepts that hold [term]. */
    private fun titlesHolding(term: String, goal: (String) -> Boolean): List<String> {
        // A course counts when the goal predicate accepts its "goal" field. Tests are flattened
        // out of each test series that is accepted.
        val courses = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.filter { goal(it["goal"].asString) }
            .map { it["title"].asString }
        val tests = Screens.data["testSeries"].asJsonArray.map { it.asJsonObject }.filter { goal(it["goal"].asString) }
            .flatMap { s -> s["tests"].asJsonArray.map { it.asJsonObject["title"].asString } }
        // Containment ignores case, so "for" matches a title such as "Foundation Batch".
        return (courses + tests).filter { it.contains(term, ignoreCase = true) }
    }
}
