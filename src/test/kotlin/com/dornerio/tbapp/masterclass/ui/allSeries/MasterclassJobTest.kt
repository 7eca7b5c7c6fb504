package com.dornerio.tbapp.masterclass.ui.allSeries

import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.idOf
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F25: the free masterclass page lists the categories with series and the classes of the series from the backend. */
@RunWith(RobolectricTestRunner::class)
class MasterclassJobTest {

    @Test
    fun masterclassPageShowsTheCategoryAndTheClassesOfItsSeries() {
        SignedIn.student()
        val data = Screens.data
        val series = data["masterclassSeries"].asJsonArray[0].asJsonObject
        val target = data["targets"].asJsonArray.map { it.asJsonObject }.first { it["id"] == series["target"] }
        val category = data["superGroups"].asJsonArray.map { it.asJsonObject }.first { it["id"] == target["superGroups"].asJsonArray[0] }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AllMasterclassSeriesActivity.start(from)
        val screen = Robolectric.buildActivity(AllMasterclassSeriesActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        val lessons = screen.findViewById<RecyclerView>(idOf(screen, "recycler_lesson"))
        val categories = screen.findViewById<View>(idOf(screen, "recycler_category"))
        Screens.waitFor(screen.window.decorView) { (lessons.adapter?.itemCount ?: 0) > 0 && Screens.texts(categories).isNotEmpty() }

        assertEquals(listOf(category["title"].asString), Screens.texts(categories))
        val shown = Screens.texts(lessons)
        val firstClass = series["lessons"].asJsonArray[0].asJsonObject["title"].asString
        assertTrue(shown.toString(), shown.containsAll(listOf(firstClass, series["title"].asString)))
    }
}
