package com.dornerio.tbapp.android.courses

import android.view.View
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.android.Dashboards
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        // the categories of the courses' exams (Banking for the quant course, SSC for the English one)
        val groups = Screens.data["superGroups"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("sg-bank", "sg-ssc").map { id -> groups.first { it["id"].asString == id }["title"].asString },
            Screens.texts(tabs).drop(1))
    }
}
