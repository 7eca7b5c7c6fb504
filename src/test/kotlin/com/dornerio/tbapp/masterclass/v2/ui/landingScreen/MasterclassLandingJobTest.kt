package com.dornerio.tbapp.masterclass.v2.ui.landingScreen

import android.app.Activity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import com.dornerio.tbapp.masterclass.v2.models.MasterclassLandingBundle
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Masterclass landing: a category opened from the dashboard's masterclass row shows its exam category and today's classes of its series, not tomorrow's. */
@RunWith(RobolectricTestRunner::class)
class MasterclassLandingJobTest {

    @After
    fun close() = Screens.settle()

    @Test
    fun aCategoryShowsTodaysClassesOfItsSeries() {
        SignedIn.student()
        val series = Screens.data["masterclassSeries"].asJsonArray[0].asJsonObject
        val exam = Screens.data["targets"].asJsonArray.map { it.asJsonObject }.first { it["id"] == series["target"] }
        val category = Screens.data["superGroups"].asJsonArray.map { it.asJsonObject }.first { it["id"] == exam["superGroups"].asJsonArray[0] }
        val (today, later) = Screens.data["masterclassClasses"].asJsonArray.map { it.asJsonObject }.partition { it["inDays"].asInt == 0 }
        val time = { c: com.google.gson.JsonObject -> LocalTime.parse(c["at"].asString).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US)) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as the dashboard's masterclass row opens a category (MasterclassDashboardViewHolder)
        val id = category["id"].asString
        MasterclassLandingActivity.start(host, MasterclassLandingBundle(id, arrayListOf(MasterclassGroupingTag(category["title"].asString, id, isSelected = false)),
            openedFrom = "Explore 0"))
        val screen = Screens.start(MasterclassLandingActivity::class.java, shadowOf(host).nextStartedActivity)
        val root = screen.window.decorView

        Screens.waitFor(root) { Screens.texts(root).containsAll(listOf(category["title"].asString, series["title"].asString) + today.map(time)) }
        assertFalse(Screens.texts(root).any { t -> later.any { time(it) == t } })
    }
}
