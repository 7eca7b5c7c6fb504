package com.dornerio.tbapp.search

import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.waitFor
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.dornerio.tbapp.R
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Global search: a query offers the backend's suggestions; choosing one lists its results under "all results". */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    @Test
    fun searchOffersSuggestionsAndAChosenOneShowsItsResults() {
        SignedIn.student()
        val data = Screens.data
        val titles = listOf("targets", "courses").flatMap { k -> data[k].asJsonArray.map { it.asJsonObject["title"].asString } }
        val expected = titles.filter { it.contains("ssc", ignoreCase = true) }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SearchActivity.startWithQuery(host, "ssc")
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // the page may list the trending exams first, until the query's suggestions arrive
        assertEquals(expected, waitFor { Screens.texts(search, "search_term_rv").takeIf { it.containsAll(expected) } })

        search.findViewById<RecyclerView>(idOf(search, "search_term_rv")).getChildAt(0).performClick()
        val shown = waitFor { Screens.texts(search, "searches_category_rv").takeIf { expected[0] in it } }
        assertTrue(shown.toString(), titles.filterNot { it == expected[0] }.none { it in shown })
        // the exam's name and its count of students preparing lie one under the other, not printed over each other
        val name = Screens.withText(search.findViewById(idOf(search, "searches_category_rv")), expected[0])!!
        val count = generateSequence(name as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View?>(idOf(search, "sub_heading")) }
        val (at, below) = listOf(name, count).map { v -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue("${count.let { Screens.texts(it) }} at $below, under ${expected[0]} at $at", below >= at + name.height)
        // and the exam's logo stands beside them at the row's start, not on a line of its own between them
        val logo = (name.parent as View).findViewById<View>(idOf(search, "icon"))
        val left = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[0] }
        assertTrue(logo.height > 0 && left(logo) + logo.width <= left(name) && IntArray(2).also { logo.getLocationInWindow(it) }[1] < at + name.height)
        // a tab for each kind that has results: the exam's test series besides the exam
        val tabs = waitFor { tabLayout(search.window.decorView)?.takeIf { it.tabCount > 1 } }
        assertEquals(listOf(R.string.all_results_search_tab_title, R.string.test_series, R.string.exams).map { search.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    private fun tabLayout(v: View): TabLayout? =
        v as? TabLayout ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tabLayout(g.getChildAt(it)) } }

    @Test
    fun theSearchPageShowsTheTrendingExamsBeforeAQuery() {
        SignedIn.student()
        val trending = Screens.data["targets"].asJsonArray.map { it.asJsonObject }.sortedByDescending { it["popularity"].asInt }
            .take(10).map { it["title"].asString }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SearchActivity.open(host, "")   // as the dashboard's search bar opens it
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { Screens.texts(search, "search_term_rv").takeIf { t -> t.containsAll(trending) } }
    }
}
