package com.dornerio.tbapp.masterclass.ui.allSeries

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.SignedIn
import com.google.gson.JsonParser
import java.io.FileReader
import java.time.Duration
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
        val data = JsonParser.parseReader(FileReader("stubs/backend/data.json")).asJsonObject
        val series = data["masterclassSeries"].asJsonArray[0].asJsonObject
        val target = data["targets"].asJsonArray.map { it.asJsonObject }.first { it["id"] == series["target"] }
        val category = data["superGroups"].asJsonArray.map { it.asJsonObject }.first { it["id"] == target["superGroups"].asJsonArray[0] }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AllMasterclassSeriesActivity.start(from)
        val screen = Robolectric.buildActivity(AllMasterclassSeriesActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        val lessons = screen.findViewById<RecyclerView>(idOf(screen, "recycler_lesson"))
        val deadline = System.currentTimeMillis() + 10_000
        while ((lessons.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val categories = texts(screen.findViewById(idOf(screen, "recycler_category")))
        assertEquals(listOf(category["title"].asString), categories)
        val shown = texts(lessons)
        val firstClass = series["lessons"].asJsonArray[0].asJsonObject["title"].asString
        assertTrue(shown.toString(), shown.containsAll(listOf(firstClass, series["title"].asString)))
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idOf(activity: Activity, name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)
}
