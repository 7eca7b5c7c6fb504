package com.dornerio.tbapp.select.velviRa

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dornerio.tbapp.SignedIn
import com.google.gson.JsonParser
import java.io.FileReader
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.repo.repositories.CourseRepo
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F6: a course's selling page and, once enrolled, its dashboard, opened as the app opens them, show the course the backend serves. */
@RunWith(RobolectricTestRunner::class)
class CourseSellingJobTest {

    @Test
    fun sellingPageShowsTheFreeCourseFromTheBackendWithItsEnrolButton() {
        SignedIn.student()
        val course = JsonParser.parseReader(FileReader("stubs/backend/data.json")).asJsonObject["courses"].asJsonArray
            .map { it.asJsonObject }.first { it["isFree"].asBoolean }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        VelviRaActivity.launchWithCourse(from, course["id"].asString)
        val screen = Robolectric.buildActivity(VelviRaActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        val title = screen.findViewById<TextView>(idOf(screen, "toolbar_title_tv"))
        val deadline = System.currentTimeMillis() + 10_000
        while (title.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(course["title"].asString, title.text.toString())
        val enrol = screen.findViewById<View>(idOf(screen, "enroll_course_include"))
        assertEquals(View.VISIBLE, enrol.visibility)
        assertEquals(View.VISIBLE, enrol.findViewById<View>(idOf(screen, "enroll_now_tv")).visibility)
    }

    @Test
    fun enrolledFreeCourseOpensItsDashboardWithTheCourseFromTheBackend() {
        SignedIn.student()
        val course = JsonParser.parseReader(FileReader("stubs/backend/data.json")).asJsonObject["courses"].asJsonArray
            .map { it.asJsonObject }.first { it["isFree"].asBoolean }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // enrolling in a free course, as the course pages do through the course repository
        CourseRepo(from.resources).enrollCourse(course["id"].asString).blockingGet()
        SelvoLiaActivity.start(from, SelvoLiaBundle(course["id"].asString, course["title"].asString))
        val dashboard = Robolectric.buildActivity(SelvoLiaActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        val deadline = System.currentTimeMillis() + 10_000
        while (dashboard.findViewById<View>(idOf(dashboard, "purchased_courses_vp")) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        val toolbar = dashboard.findViewById<View>(idOf(dashboard, "toolbar_actionbar"))
        assertEquals(course["title"].asString, toolbar.findViewById<TextView>(idOf(dashboard, "toolbar_title_tv")).text.toString())
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(idOf(dashboard, "purchased_courses_vp")).visibility)
    }

    private fun idOf(activity: Activity, name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)
}
