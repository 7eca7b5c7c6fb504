package com.dornerio.tbapp.android.courseSearch

import android.app.Activity
import androidx.appcompat.widget.SearchView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.course.search.CourseSearchBundle
import com.dornerio.tbapp.models.moduleList.ModuleListBundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search inside an enrolled course, opened as the course dashboard's search action opens it: the course's videos that match. */
@RunWith(RobolectricTestRunner::class)
class CourseSearchJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun searchingTheCourseShowsItsMatchingVideos() {
        SignedIn.student()
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { !it["isFree"].asBoolean }
        val videos = course["chapters"].asJsonArray.flatMap { it.asJsonObject["lessons"].asJsonArray }
            .flatMap { it.asJsonObject["videos"].asJsonArray }.map { it.asJsonObject["title"].asString }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val modules = ModuleListBundle("", course["id"].asString, "", false, true, 0, null, "", false, "", true)
        CourseSearchActivity.launch(from, CourseSearchBundle().apply { courseId = course["id"].asString; moduleListBundle = modules })
        val screen = Screens.start(CourseSearchActivity::class.java, shadowOf(from).nextStartedActivity)

        val search = screen.findViewById<SearchView>(Screens.idOf(screen, "searchView"))
        search.setQuery("percent", true)
        val root = screen.window.decorView
        Screens.waitFor(root) { Screens.texts(root).any { it in videos } }
        // the "all results" tab and the videos tab list the same hits
        assertEquals(videos.filter { "percent" in it.lowercase() }, Screens.texts(root).filter { it in videos }.distinct())
        // the search field is the bar on top, above the result tabs (it lay under the page, with a Resume the page keeps hidden)
        Screens.layOut(root)
        val top = { v: android.view.View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val tabs = screen.findViewById<android.view.View>(Screens.idOf(screen, "courseSearchTl"))
        assertTrue("${top(search)} ${top(tabs)}", search.isShown && top(search) + search.height <= top(tabs) && top(search) < root.height / 8)
        assertTrue(screen.findViewById<android.view.View>(Screens.idOf(screen, "resume_cta"))?.isShown != true)
    }
}
