/*
 * Takes the first paid course that names a goal, and that goal. It launches the course page
 * through DalteViaActivity.launch from a bare activity and starts the intent that call sent. Once
 * "Course Syllabus" shows, it lays the screen out again and checks that the course title, the goal
 * title and every chapter title appear.
 */
package com.dornerio.tbapp.tb_super.ui.course.courseLanding

import android.app.Activity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A goal's course page, opened as the goal page's course card opens it: the course, its goal and its syllabus. */
@RunWith(RobolectricTestRunner::class)
class GoalCourseJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun theCoursePageShowsTheCourseAndItsSyllabus() {
        SignedIn.student()
        // has("goal") is checked first, so the next line's comparison against course["goal"] has a
        // value; first() throws if no paid course names a goal.
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it.has("goal") && !it["isFree"].asBoolean }
        val goal = Screens.data["goals"].asJsonArray.map { it.asJsonObject }.first { it["id"] == course["goal"] }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        DalteViaActivity.launch(from, course["id"].asString, goal["id"].asString, "ZalteTia Landing Page")
        val screen = Screens.start(DalteViaActivity::class.java, shadowOf(from).nextStartedActivity).window.decorView

        Screens.waitFor(screen, frames = true) { Screens.texts(screen).contains("Course Syllabus") }
        // Laid out again before reading, so the syllabus rows below the first screenful are
        // measured too.
        Screens.layOut(screen, 6000)
        val shown = Screens.texts(screen)
        assertTrue(shown.containsAll(listOf(course["title"].asString, goal["title"].asString)))
        assertTrue(shown.containsAll(course["chapters"].asJsonArray.map { it.asJsonObject["title"].asString }))
    }
}
