package com.dornerio.tbapp.android.courseScreen

import android.app.Activity
import android.view.View
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.courseScreen.courseScreenAnimation.CourseScreenAnimationActivity
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.repo.repositories.UnenrollFetcher
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.viewpager2.widget.ViewPager2

/** The older course page, as a popular course's card opens it, for a course the student left: its title on top, and its start button enrols again. */
@RunWith(RobolectricTestRunner::class)
class CourseReenrolJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aLeftCoursesStartButtonEnrolsTheStudentAgain() {
        SignedIn.student()
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["isFree"].asBoolean }
        val id = course["id"].asString
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val repo = CourseRepo(from.resources)
        repo.enrollCourse(id).blockingGet()
        runBlocking { UnenrollFetcher(repo, id)(this) }
        CourseActivity.startWithPreviousScreen(from, course["title"].asString, id, false, "HOME")
        val page = Screens.start(CourseActivity::class.java, shadowOf(from).nextStartedActivity)
        val start = page.findViewById<View>(Screens.idOf(page, "gotoCourseBTN"))
        val pager = page.findViewById<ViewPager2>(Screens.idOf(page, "courseViewPager"))
        Screens.waitFor(page.window.decorView) { start.isShown && (pager.adapter?.itemCount ?: 0) > 0 }
        // the course's pages show below its picture, not behind it
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val picture = page.findViewById<View>(Screens.idOf(page, "video_thumbnail_iv"))
        assertTrue(pager.height > 0 && top(pager) >= top(picture) + picture.height)
        // the top bar names the course, above its picture
        val title = Screens.withText(page.window.decorView, course["title"].asString)!!
        assertTrue(title.width > 0 && top(title) + title.height <= top(picture))
        // how many students take the course, in words
        assertTrue(Screens.texts(page.window.decorView).toString(),
            Screens.texts(page.window.decorView).any { Regex("\\d+ students preparing for this course").matches(it) })
        start.performClick()
        val next = Screens.waitFor { shadowOf(page).nextStartedActivity }
        // enrolled again: the course's welcome screen, and its access answers enrolled
        assertEquals(course["title"].asString, next.getStringExtra("course_name"))
        val welcome = Screens.start(CourseScreenAnimationActivity::class.java, next).window.decorView
        Screens.waitFor(welcome) { Screens.texts(welcome).containsAll(listOf(course["title"].asString, "Start preparing")) }
        assertEquals(true, SignedIn.get("/api/v2/courses/$id/access").asJsonObject["isEnrolled"].asBoolean)
    }
}
