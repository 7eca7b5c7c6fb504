package com.dornerio.tbapp.select.velviRa

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dornerio.tbapp.SignedIn
import com.google.gson.JsonParser
import java.io.FileReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F6: a course's selling page, opened as the app opens it, shows the course the backend serves. */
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

    private fun idOf(activity: Activity, name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)
}
