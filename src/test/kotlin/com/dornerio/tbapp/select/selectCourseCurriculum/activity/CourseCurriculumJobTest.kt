package com.dornerio.tbapp.select.selectCourseCurriculum.activity

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.widget.TextView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A course's curriculum, opened as the selling page's subject row opens it: a tab per chapter, the chapter's lessons. */
@RunWith(RobolectricTestRunner::class)
class CourseCurriculumJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun theCurriculumShowsTheChaptersAndTheFirstChaptersLessons() {
        SignedIn.student()
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { !it["isFree"].asBoolean }
        val chapters = course["chapters"].asJsonArray.map { it.asJsonObject }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // at the first chapter's tab, as the row hands it on (after the course's free demo tab)
        val position = SignedIn.get("/api/v2/products/${course["id"].asString}/subjects").asJsonObject["subjects"].asJsonArray[0].asJsonObject["position"].asInt
        SelectCourseCurriculumActivity.startWithCoupon(from, course["id"].asString, position, chapters[0]["title"].asString, false)
        val screen = Screens.start(SelectCourseCurriculumActivity::class.java, shadowOf(from).nextStartedActivity).window.decorView

        // a tab per chapter; the first chapter's tab, shown, lists that chapter's lessons (the list laid out as a phone's
        // screen)
        Screens.waitFor(screen) { Screens.texts(screen).containsAll(chapters.map { it["title"].asString }) }
        val lessons = chapters[0]["lessons"].asJsonArray.map { it.asJsonObject["title"].asString }
        val pager = Screens.waitFor { Screens.recyclers(screen).firstOrNull()?.parent as? ViewPager2 }
        val list = Screens.waitFor { (pager.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(pager.currentItem)
            ?.let { Screens.recyclers(it).firstOrNull() }?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        Screens.layOut(list)
        assertEquals(lessons, Screens.texts(list).filter { it in lessons })
        // a row reads its number, then the lesson's name beside it on the same line
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(Screens.idOf(screen.context, "indexTV")) != null }
        val index = rows.map { it.findViewById<TextView>(Screens.idOf(screen.context, "indexTV")) }
        val name = rows.map { it.findViewById<TextView>(Screens.idOf(screen.context, "nameTV")) }
        assertEquals((1..lessons.size).map { "$it" }, index.map { it.text.toString() })
        assertTrue(rows.indices.all { name[it].top == index[it].top && name[it].left >= index[it].right && name[it].width > 0 })
        // the page is its title bar, the tabs and the lessons: the selling page's enrol buttons (a skill course's) are not shown
        assertEquals("Course curriculum", Screens.text(screen, "title_tv"))
        assertTrue(listOf("chat_whatsapp_bt", "enroll_now_tv", "start_demo_bt").none { screen.findViewById<View>(Screens.idOf(screen.context, it)).isShown })
    }
}
