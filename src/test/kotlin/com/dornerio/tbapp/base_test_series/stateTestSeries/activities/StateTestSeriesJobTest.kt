package com.dornerio.tbapp.base_test_series.stateTestSeries.activities

import android.view.View
import androidx.appcompat.widget.SearchView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.base_test_series.stateTestSeries.fragments.StateTestSeriesSearchFragment
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.ui.activities.testSeries.TestSeriesActivity
import com.dornerio.tbapp.models.onboarding.StateSupergroup
import app.valtara.LegacyModule
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A state chosen on the test tab opens its exams page: the state's title and its exams as filters. */
@RunWith(RobolectricTestRunner::class)
class StateTestSeriesJobTest {

    @After
    fun settle() = Screens.settle()

    private val state get() = Screens.data["states"].asJsonArray[0].asJsonObject

    /** The state's page, opened as the test tab's state card opens it, once its title shows. */
    private fun openState(): StateTestSeriesExploreActivity {
        SignedIn.student()
        val tab = Screens.start(TestSeriesActivity::class.java, android.content.Intent())
        // as the test tab's state card sends it (TestSeriesExploreFragment.startStateTestSeries)
        val superGroup = Gson().fromJson("""{"_id":"${state["id"].asString}"}""", StateSupergroup.SuperGroup::class.java)
        LegacyModule.sendToChannel(Triple(tab, superGroup, LegacyModule.NavigationTarget.START_ACTIVITY_FOR_STATE_TEST_SERIES))
        val next = Screens.waitFor { shadowOf(tab).nextStartedActivity }
        assertEquals(StateTestSeriesExploreActivity::class.java.name, next.component!!.className)

        val screen = Screens.start(StateTestSeriesExploreActivity::class.java, next)
        val page = screen.window.decorView
        Screens.waitFor(page) { "${state["title"].asString} Exams - Test Series" in Screens.texts(page) }
        return screen
    }

    @Test
    fun stateOpensItsExamsPage() {
        val screen = openState()
        val page = screen.window.decorView
        // the title sits in the bar on top beside back, the search card under the bar
        val back = page.findViewById<View>(Screens.idOf(screen, "back_iv"))
        val title = (back.parent as View).findViewById<View>(Screens.idOf(screen, "title"))
        val search = page.findViewById<View>(Screens.idOf(screen, "search_card"))
        Screens.layOut(page)
        val top = { v: View -> IntArray(2).also(v::getLocationInWindow)[1] }
        assertTrue(back.height > 0 && title.isShown && back.right <= title.left && top(title) < top(back) + back.height
                && top(back) + back.height <= top(search))
        // the list below the title leads with the filter row of the state's exams
        val all = screen.getString(com.dornerio.tbapp.resource_module.R.string.all_test_series)
        Screens.waitFor(page) { all in Screens.texts(Screens.recyclers(page).first()) }
        // each series' row: its icon, beside it its name, its count of tests under the name
        val list = Screens.recyclers(page).first()
        Screens.layOut(page)
        val name = Screens.withText(list, Screens.data["testSeries"].asJsonArray.map { it.asJsonObject["title"].asString }.first { Screens.withText(list, it) != null })!!
        val (icon, count) = listOf("test_icon_iv", "test_total_count_tv").map { (name.parent as View).findViewById<View>(Screens.idOf(screen, it)) }
        val left = { v: View -> IntArray(2).also(v::getLocationInWindow)[0] }
        assertTrue(count.isShown && left(icon) + icon.width <= left(name) && top(name) + name.height <= top(count))
    }

    @Test
    fun aSearchThatFindsNoSeriesShowsTheEmptyStateInsteadOfTheLastResults() {
        val screen = openState()
        Screens.idle() // the search card takes a tap only once the clock has passed its debounce
        screen.findViewById<View>(Screens.idOf(screen, "search_card")).performClick()
        val search = Screens.waitFor { Screens.fragments(screen.supportFragmentManager).filterIsInstance<StateTestSeriesSearchFragment>().firstOrNull()?.view }
        val box = search.findViewById<SearchView>(Screens.idOf(screen, "exam_category_search_sv"))
        val list = search.findViewById<View>(Screens.idOf(screen, "enrolled_tests_rv"))
        val series = Screens.data["testSeries"].asJsonArray[0].asJsonObject["title"].asString
        box.setQuery(series, false)
        Screens.waitFor(search) { series in Screens.texts(list) }
        box.setQuery("no series has this name", false)
        Screens.waitFor(search) { list.visibility == View.GONE }
    }
}
