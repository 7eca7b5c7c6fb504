/*
 * Holds two Robolectric tests for the masterclass series screens. The first starts
 * AllMasterclassSeriesActivity from a plain activity's captured intent. It works out the expected
 * category by following the first series to its target, then to that target's first superGroups
 * id. It then checks the category list, the class texts, one recent row's layout and the series
 * picture. The second opens SeriesDetailsTabActivity straight from an intent carrying
 * masterclassID and checks that its back arrow finishes it.
 */
package com.dornerio.tbapp.masterclass.ui.allSeries

import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.idOf
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.masterclass.ui.seriesDetails.SeriesDetailsTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The free masterclass page lists the categories with series and the classes of the series from the backend. */
@RunWith(RobolectricTestRunner::class)
class MasterclassJobTest {

    @Test
    fun masterclassPageShowsTheCategoryAndTheClassesOfItsSeries() {
        SignedIn.student()
        val data = Screens.data
        // The first series decides every expected text below.
        val series = data["masterclassSeries"].asJsonArray[0].asJsonObject
        // Gson's JsonElement equality compares values, so the ids match whether the series' target
        // is the same element or an equal one.
        val target = data["targets"].asJsonArray.map { it.asJsonObject }.first { it["id"] == series["target"] }
        val category = data["superGroups"].asJsonArray.map { it.asJsonObject }.first { it["id"] == target["superGroups"].asJsonArray[0] }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AllMasterclassSeriesActivity.start(from)
        // setup takes the activity through create, start and resume before its views are read.
        val screen = Robolectric.buildActivity(AllMasterclassSeriesActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        val lessons = screen.findViewById<RecyclerView>(idOf(screen, "recycler_lesson"))
        val categories = screen.findViewById<View>(idOf(screen, "recycler_category"))
        // The adapter can still be null before the list is bound, so a missing adapter counts as
        // zero items.
        Screens.waitFor(screen.window.decorView) { (lessons.adapter?.itemCount ?: 0) > 0 && Screens.texts(categories).isNotEmpty() }

        // Compares the whole list, so any category shown besides the expected one fails the test.
        assertEquals(listOf(category["title"].asString), Screens.texts(categories))
        val shown = Screens.texts(lessons)
        val firstClass = series["lessons"].asJsonArray[0].asJsonObject["title"].asString
        // The shown texts go into the failure message so a mismatch prints what the screen held.
        assertTrue(shown.toString(), shown.containsAll(listOf(firstClass, series["title"].asString)))
        // a recent class's row reads its name over its series' name, beside its date box, each text clear of the others
        Screens.layOut(screen.window.decorView)
        val rows = (0 until lessons.childCount).map { lessons.getChildAt(it) }
        // Only rows with a tv_date box count as recent rows; the first whose title equals the
        // series' first class is used.
        val past = rows.first { it.findViewById<View>(idOf(screen, "tv_date")) != null && Screens.text(it, "tv_title") == firstClass }
        assertEquals(series["title"].asString, Screens.text(past, "tv_category"))
        // Maps a view id name in that row to its window rectangle, for example location (40, 200)
        // with size 300 by 50 gives Rect(40, 200, 340, 250).
        val box = { name: String -> IntArray(2).also { past.findViewById<View>(idOf(screen, name)).getLocationInWindow(it) }
            .let { android.graphics.Rect(it[0], it[1], it[0] + past.findViewById<View>(idOf(screen, name)).width, it[1] + past.findViewById<View>(idOf(screen, name)).height) } }
        val (title, seriesName, date) = listOf("tv_title", "tv_category", "card_date_month").map(box)
        // The non-zero widths keep a collapsed title or date box from passing the position checks.
        assertTrue("$title over $seriesName beside $date", title.bottom <= seriesName.top && date.right <= title.left && title.width() > 0 && date.width() > 0)
        // the ongoing series' box shows the series' picture
        val seriesBox = { (0 until lessons.childCount).firstNotNullOfOrNull { lessons.getChildAt(it).findViewById<android.widget.ImageView>(idOf(screen, "iv_series")) } }
        // The row lookup runs again on each check, because the picture row and its drawable may
        // only show up on later passes.
        Screens.waitFor(screen.window.decorView) { seriesBox()?.let { it.drawable != null && it.width > 0 && it.height > 0 } == true }
    }

    @Test
    fun aSeriesPagesBackArrowClosesIt() {
        // a series's page, as its link opens it: its back arrow (not its share icon or its picture) closes the page
        SignedIn.student()
        val series = Screens.data["masterclassSeries"].asJsonArray[0].asJsonObject
        // The intent is built directly with the series id as the masterclassID extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), SeriesDetailsTabActivity::class.java).putExtra("masterclassID", series["id"].asString)
        val screen = Screens.start(SeriesDetailsTabActivity::class.java, intent)
        screen.findViewById<View>(idOf(screen, "iv_back")).performClick()
        // isFinishing turns true as soon as finish has been called, before the activity is
        // destroyed.
        assertTrue(screen.isFinishing)
        // This class has no @After, so the test settles pending work itself.
        Screens.settle()
    }
}
