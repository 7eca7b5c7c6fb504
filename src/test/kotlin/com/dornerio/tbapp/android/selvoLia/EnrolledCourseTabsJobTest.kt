package com.dornerio.tbapp.android.selvoLia

import android.app.Activity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.repo.repositories.CourseRepo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Inside an enrolled course: the study plan tab lists the course's chapters as subjects and its lessons in order. */
@RunWith(RobolectricTestRunner::class)
class EnrolledCourseTabsJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun theStudyPlanListsTheChaptersAndLessonsOfABoughtCourse() {
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { !it["isFree"].asBoolean }
        StartTestApplication.backend.markPaid(SignedIn.student().mobile, course["id"].asString)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        CourseRepo(from.resources).enrollCourse(course["id"].asString).blockingGet()
        SelvoLiaActivity.start(from, SelvoLiaBundle(course["id"].asString, course["title"].asString))
        val root = Screens.start(SelvoLiaActivity::class.java, shadowOf(from).nextStartedActivity).window.decorView

        val chapters = course["chapters"].asJsonArray.map { it.asJsonObject }
        val lessons = chapters.flatMap { it["lessons"].asJsonArray }.map { it.asJsonObject["title"].asString }
        Screens.waitFor(root) { lessons.last() in Screens.texts(root) }
        val shown = Screens.texts(root)
        assertEquals(chapters.map { it["title"].asString }, shown.filter { t -> chapters.any { it["title"].asString == t } })
        assertEquals(lessons, shown.filter { it in lessons })
    }
}
