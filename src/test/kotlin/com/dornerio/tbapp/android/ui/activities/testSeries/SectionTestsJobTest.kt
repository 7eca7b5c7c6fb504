package com.dornerio.tbapp.android.ui.activities.testSeries

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.TestSeriesSectionTestsListsFragment
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.TestSeriesSectionsActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F8: a test series' sections list its sections; a tapped section lists its own tests. */
@RunWith(RobolectricTestRunner::class)
class SectionTestsJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aTappedSectionListsItsOwnTests() {
        val series = Screens.data["testSeries"].asJsonArray[0].asJsonObject
        val sections = series["sections"].asJsonArray.map { it.asJsonObject }
        val title = { id: String -> series["tests"].asJsonArray.first { it.asJsonObject["id"].asString == id }.asJsonObject["title"].asString }
        val chosen = sections[1]
        val ownTest = title(chosen["tests"].asJsonArray[0].asString)
        val otherTest = title(sections[0]["tests"].asJsonArray[0].asString)
        SignedIn.student()

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        TestSeriesSectionsActivity.launchForTestSeries(from, series["id"].asString)
        val screen = Screens.start(TestSeriesSectionsActivity::class.java, shadowOf(from).nextStartedActivity)
        val root = screen.window.decorView
        Screens.waitFor(root) { sections.all { s -> Screens.texts(root).contains(s["name"].asString) } }

        val list = Screens.recyclers(root).last { r -> (0 until r.childCount).any { Screens.texts(r.getChildAt(it)).isNotEmpty() } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { Screens.texts(it).contains(chosen["name"].asString) }
        idle() // a debounced row takes no tap in its first half second
        row.performClick()
        idle()

        val tests = screen.supportFragmentManager.findFragmentByTag(TestSeriesSectionTestsListsFragment.logTag)!!.requireView()
        val pager = tests.findViewById<ViewPager2>(screen.resources.getIdentifier("test_series_vp", "id", screen.packageName))
        val page = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView }
        Screens.waitFor(root) { pager.currentItem == 1 && page()?.let { Screens.texts(it).contains(ownTest) } == true }
        assertEquals(View.VISIBLE, pager.visibility)
        assertTrue(Screens.texts(page()!!).contains(screen.getString(com.dornerio.tbapp.resource_module.R.string.unlock_test))) // a paid test, and the student holds no pass
        assertFalse(Screens.texts(page()!!).contains(otherTest))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
