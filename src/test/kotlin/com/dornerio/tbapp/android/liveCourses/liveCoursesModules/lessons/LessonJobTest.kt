package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons

import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard4.DashboardAdapter
import com.dornerio.tbapp.SignedIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A course lesson, opened as the course pages open it, shows its videos from the backend; a video opens the player screen. */
@RunWith(RobolectricTestRunner::class)
class LessonJobTest {

    @Test
    fun lessonShowsItsVideoFromTheBackendAndTheVideoOpensThePlayer() {
        SignedIn.student()
        val course = Screens.data["courses"].asJsonArray
            .map { it.asJsonObject }.first { it["isFree"].asBoolean }
        val lesson = course["chapters"].asJsonArray[0].asJsonObject["lessons"].asJsonArray[0].asJsonObject
        val video = lesson["videos"].asJsonArray[0].asJsonObject
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        LessonsExploreActivity.startCourse(from, course["id"].asString, lesson["id"].asString)
        val screen = Robolectric.buildActivity(LessonsExploreActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        val videos = screen.findViewById<RecyclerView>(idOf(screen, "explore_lessons_rv"))
        Screens.waitFor(screen.window.decorView) { (videos.adapter?.itemCount ?: 0) > 0 }

        assertEquals(lesson["title"].asString, screen.findViewById<TextView>(idOf(screen, "lesson_heading_tv")).text.toString())
        Screens.layOut(videos)
        val row = videos.getChildAt(0) as ViewGroup
        assertEquals(video["title"].asString, row.findViewById<TextView>(idOf(screen, "module_name_tv")).text.toString())
        assertTrue(Screens.texts(row).contains("${video["durationSec"].asInt / 60} mins"))   // the video's length
        // the row reads its number, then the video's name beside it and its length under the name
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) } }
        val (count, name, length) = listOf("entity_count_tv", "module_name_tv", "duration_tv").map { row.findViewById<View>(idOf(screen, it)) }
        assertTrue(count.isShown && at(count)[0] + count.width <= at(name)[0] && at(length)[1] >= at(name)[1] + name.height && at(length)[0] >= at(name)[0])
        // a recorded lesson shows none of a live class's parts
        val page = screen.window.decorView
        assertTrue(listOf("remind_btn", "view_previous_class_btn", "mc_series_join_btn", "live_tag").none { page.findViewById<View>(idOf(screen, it)).isShown })
        assertTrue(Screens.texts(page).none { it == "null" || it == screen.getString(screen.resources.getIdentifier("live_classes_title", "string", screen.packageName)) })
        // the fade sits at the list's foot, below its last row, so every row reads
        Screens.layOut(page)
        val fade = page.findViewById<View>(idOf(screen, "module_lock_gradient"))
        val last = videos.getChildAt(videos.childCount - 1)
        assertTrue(videos.childCount == lesson["videos"].asJsonArray.size() && (!fade.isShown || at(fade)[1] >= at(last)[1] + last.height))

        // the lesson asks for a rating: a card with its heading over five stars, not an empty strip
        val rating = Screens.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
        val stars = (1..5).map { rating.findViewById<View>(idOf(screen, "rating_star_$it")) }
        assertTrue(Screens.texts(rating).toString(), screen.getString(screen.resources.getIdentifier("your_feedback_is", "string", screen.packageName)) in Screens.texts(rating) && stars.all { it.isShown && it.width > 0 })

        // watching the video opens the player screen for that video of this course
        assertTrue(row.findViewById<View>(idOf(screen, "item_cv")).performClick())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val player = shadowOf(screen).nextStartedActivity
        assertEquals("CourseVideoActivity", player.component!!.className.substringAfterLast('.'))
        assertEquals(video["id"].asString, player.getStringExtra("moduleId"))
        assertEquals(course["id"].asString, player.getStringExtra("courseId"))

        // the lesson's live lock shades the rows already on screen, not only those bound later
        (videos.adapter as DashboardAdapter).setHighlighted(true)
        Screens.layOut(videos)
        assertTrue((0 until videos.adapter!!.itemCount).all { videos.findViewHolderForAdapterPosition(it)!!.itemView.foreground != null })
    }
}
