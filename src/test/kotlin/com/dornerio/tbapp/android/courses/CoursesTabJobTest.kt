package com.dornerio.tbapp.android.courses

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.android.Dashboards
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dashboard's Courses page, from its bottom bar: a tab for all courses, then one per category holding courses. */
@RunWith(RobolectricTestRunner::class)
class CoursesTabJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun theCoursesPageShowsATabPerCategoryWithCourses() {
        val dashboard = Dashboards.open()
        Dashboards.tapBar(dashboard, Dashboards.barTitle("courses"))
        val tabs = dashboard.findViewById<View>(Screens.idOf(dashboard, "courses_tl"))
        Screens.waitFor(dashboard.window.decorView) { Screens.texts(tabs).size > 1 }
        assertEquals("Study", (dashboard as AppCompatActivity).supportActionBar!!.title)   // the page's title, not its resource's name
        // the categories of the courses' exams (Banking for the quant course, SSC for the English one)
        val groups = Screens.data["superGroups"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("sg-bank", "sg-ssc").map { id -> groups.first { it["id"].asString == id }["title"].asString },
            Screens.texts(tabs).drop(1))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the window as wide as Screens lays it out: a pager laid out at two widths shifts its pages
    fun theAllCoursesTabShowsTheSubjectsAndTheFirstOnesCoursesAndACategoryTabItsOwn() {
        val dashboard = Dashboards.open()
        Dashboards.tapBar(dashboard, Dashboards.barTitle("courses"))
        val content = dashboard.findViewById<View>(Screens.idOf(dashboard, "flContent"))
        val course = { id: String -> Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == id }["title"].asString }
        // the study chapters' subjects, the first (quant) with its course
        val subjects = Screens.data["studyChapters"].asJsonArray.map { it.asJsonObject["subject"].asString }.distinct()
        Screens.waitFor(dashboard.window.decorView) { Screens.layOut(content, 4000); Screens.texts(content).containsAll(subjects + course("c-quant")) }
        // the subject section holds the first subject's courses alone (the complete preparation courses, those enrolled in, are a section of their own)
        val subjectSection = Screens.texts(content).dropWhile { it != "Subject mastery courses" }.takeWhile { it != "Complete preparation courses" }
        assertTrue(course("c-english") !in subjectSection)
        // the SSC category's tab: its English course alone
        val tabs = dashboard.findViewById<TabLayout>(Screens.idOf(dashboard, "courses_tl"))
        val ssc = Screens.data["superGroups"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "sg-ssc" }["title"].asString
        val tab = { title: String -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title } }
        tab(ssc).select()
        Screens.waitFor(dashboard.window.decorView) { Screens.layOut(content, 4000); Screens.texts(content).containsAll(listOf(course("c-english"), "Free")) }
        // the Banking category's tab: its own courses, each card with its price (a free course reads Free)
        val bank = Screens.data["superGroups"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "sg-bank" }["title"].asString
        tab(bank).select()
        val price = { id: String -> "₹" + Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == id }["cost"].asInt }
        Screens.waitFor(dashboard.window.decorView) {
            Screens.layOut(content, 4000)
            Screens.texts(content).containsAll(listOf(course("c-quant"), price("c-quant"), course("c-reasoning"), price("c-reasoning")))
        }
        assertTrue(course("c-english") !in Screens.texts(content))
    }
}
