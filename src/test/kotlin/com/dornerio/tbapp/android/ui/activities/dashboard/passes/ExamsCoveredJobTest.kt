package com.dornerio.tbapp.android.ui.activities.dashboard.passes

import androidx.appcompat.app.AppCompatActivity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The exams a pass covers, by category (ExamsCoveredViewHolder opens one): the category's exams and none of another's. */
@RunWith(RobolectricTestRunner::class)
class ExamsCoveredJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aCategoryListsItsExams() {
        SignedIn.student()
        val group = Screens.data["superGroups"].asJsonArray[0].asJsonObject
        val (mine, others) = Screens.data["targets"].asJsonArray.map { it.asJsonObject }
            .partition { t -> t["superGroups"].asJsonArray.any { it.asString == group["id"].asString } }
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() // the pass pages are AppCompatActivity screens
        CourseExamListActivity.start(from, group["id"].asString, group["title"].asString)
        val root = Screens.start(CourseExamListActivity::class.java, shadowOf(from).nextStartedActivity).window.decorView

        Screens.waitFor(root) { Screens.texts(root).containsAll(mine.map { it["title"].asString } + group["title"].asString) }
        assertTrue(others.none { it["title"].asString in Screens.texts(root) })
        // the bar (the category's name and the menu) at the top, the exams below it (the name sat alone at the edge, the menu mid-page)
        val bar = generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<androidx.appcompat.widget.Toolbar>().first()
        val title = Screens.withText(root, group["title"].asString)!!
        val list = root.findViewById<android.view.View>(Screens.idOf(root.context, "course_list_rv"))
        val top = { v: android.view.View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue(generateSequence(title.parent) { it.parent }.contains(bar))
        assertTrue(top(bar) + bar.height <= top(list))
    }
}
