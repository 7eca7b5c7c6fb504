package com.dornerio.tbapp.masterclass.v2.ui.landingScreen

import android.app.Activity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import com.dornerio.tbapp.masterclass.v2.models.MasterclassLandingBundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.masterclass.v2.ui.seriesAllClasses.MasterclassSeriesAllClassesActivity
import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Masterclass landing: a category opened from the dashboard's masterclass row shows its exam category and today's classes of its series, not tomorrow's; a class card opens the class's page (its name), and its "view previous classes" the series' classes. */
@RunWith(RobolectricTestRunner::class)
class MasterclassLandingJobTest {

    private val deviceZone = TimeZone.getDefault()

    @After
    fun close() {
        Screens.settle()
        TimeZone.setDefault(deviceZone)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // texts measured as drawn, on a phone's width: the bar's title
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aCategoryShowsTodaysClassesOfItsSeries() {
        // the device in a zone where it is about noon, so that a class minutes from now is still today's class at any hour
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - OffsetDateTime.now(ZoneOffset.UTC).hour)))
        SignedIn.student()
        val series = Screens.data["masterclassSeries"].asJsonArray[0].asJsonObject
        val exam = Screens.data["targets"].asJsonArray.map { it.asJsonObject }.first { it["id"] == series["target"] }
        val category = Screens.data["superGroups"].asJsonArray.map { it.asJsonObject }.first { it["id"] == exam["superGroups"].asJsonArray[0] }
        val (today, later) = Screens.data["masterclassClasses"].asJsonArray.map { it.asJsonObject }.partition { it["inDays"].asInt == 0 }
        // a class starts its days and minutes after the page asks for it (within this test's run), shown in the device's time as "1:05 PM"
        val asked = OffsetDateTime.now(ZoneOffset.UTC)
        val time = { c: JsonObject, at: OffsetDateTime -> at.plusDays(c["inDays"].asLong).plusMinutes(c["inMinutes"].asLong).format(DateTimeFormatter.ofPattern("h:mm a", Locale.US).withZone(java.time.ZoneId.systemDefault())) }
        val shows = { c: JsonObject -> listOf(time(c, asked), time(c, OffsetDateTime.now(ZoneOffset.UTC))) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as the dashboard's masterclass row opens a category (MasterclassDashboardViewHolder)
        val id = category["id"].asString
        MasterclassLandingActivity.start(host, MasterclassLandingBundle(id, arrayListOf(MasterclassGroupingTag(category["title"].asString, id, isSelected = false)),
            openedFrom = "Explore 0"))
        val screen = Screens.start(MasterclassLandingActivity::class.java, shadowOf(host).nextStartedActivity)
        val root = screen.window.decorView

        // drawn as on a device, the pages come as frames are drawn with the clock
        Screens.waitFor(root, frames = true) { Screens.texts(root).let { t -> t.containsAll(listOf(category["title"].asString, series["title"].asString)) && today.all { c -> shows(c).any(t::contains) } } }
        assertFalse(Screens.texts(root).any { t -> later.any { t in shows(it) } })
        // the bar's title (the topmost of the category's names) reads on one line, this category's name the stand-in's longest too
        fun composeRoots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
            else -> emptyList()
        }
        val barTitle = composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == category["title"].asString } }.minBy { it.boundsInRoot.top }
        assertEquals(1, ArrayList<TextLayoutResult>().also { barTitle.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single().lineCount)

        // a class card, ahead of its time, opens the class's page, whose "view previous classes" opens its series' classes
        Screens.tapText(root, shows(today[0]).first(Screens.texts(root)::contains))
        val opened = Screens.waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(LessonsExploreActivity::class.java.name, opened.component!!.className)
        val lesson = Screens.start(LessonsExploreActivity::class.java, opened)
        Screens.waitFor(lesson.window.decorView, frames = true) { today[0]["title"].asString in Screens.texts(lesson.window.decorView) }
        // the class's header: its status, and under it the class's name, both from the header's start
        Screens.layOut(lesson.window.decorView)
        val (status, name) = listOf("lesson_live_status", "tv_title").map { lesson.findViewById<View>(Screens.idOf(lesson, it)) }
            .map { v -> IntArray(2).also(v::getLocationInWindow).let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        assertEquals(today[0]["title"].asString, Screens.text(lesson.window.decorView, "tv_title"))
        assertTrue("$status $name", status.bottom <= name.top && status.left == name.left)
        // the class's name reads once on the header: the course lesson's header card, under the bar that a class hides, does not show
        assertFalse(lesson.findViewById<View>(Screens.idOf(lesson, "lesson_heading_tv")).isShown)
        // its live class lasts the class's minutes
        assertTrue(Screens.texts(lesson.window.decorView).toString(), "${today[0]["durationMin"].asInt} mins" in Screens.texts(lesson.window.decorView))
        lesson.findViewById<View>(Screens.idOf(lesson, "view_previous_class_btn")).performClick()
        val all = Screens.start(MasterclassSeriesAllClassesActivity::class.java, Screens.waitFor { shadowOf(lesson).nextStartedActivity })
        // the series' card names the series, and each class's card its class
        Screens.waitFor(all.window.decorView, frames = true) { Screens.texts(all.window.decorView).let { t -> t.count { it == series["title"].asString } == 1 && series["lessons"].asJsonArray.all { it.asJsonObject["title"].asString in t } } }
    }
}
