package com.dornerio.tbapp.test.analysis2

import com.dornerio.tbapp.Screens.text
import app.prefs.AppPrefs
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.Screens.idOf
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.tests.solutions.drawer.TestSolutionNavDrawerQuestionItem
import com.dornerio.tbapp.models.tests.solutions.drawer.TestSolutionNavDrawerSectionItem
import java.text.DecimalFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The full analysis of a submitted test. The analysis tab shows the student's marks, the questions
 * attempted and a card per section, the solutions tab each question with the time spent and whether
 * the student's answer was right, all computed by the stand-in from what was submitted.
 */
@RunWith(RobolectricTestRunner::class)
class FullAnalysisJobTest {

    // a free test with two sections
    private val test = Screens.data["testSeries"].asJsonArray.flatMap { it.asJsonObject["tests"].asJsonArray }
        .map { it.asJsonObject }.first { it["isFree"]?.asBoolean == true && it["sections"].asJsonArray.size() > 1 }
    private val sections = test["sections"].asJsonArray.map { it.asJsonObject }
    private val questions = sections.flatMap { it["questions"].asJsonArray.map { q -> q.asJsonObject } }

    @After
    fun close() = Screens.settle()

    @Test
    fun analysisAndSolutionsShowWhatTheStudentSubmitted() {
        SignedIn.student()
        SignedIn.submit(test) { it == 0 }
        val marks = questions[0]["marks"].asDouble - questions.drop(1).sumOf { it["negMarks"].asDouble }

        val host = Dashboards.testHub(AppPrefs.getStudent().mobile)   // the signed-in student's test hub, from the dashboard's Tests entry
        TestAnalysis2Activity.startWithTestAttempt(host, test["id"].asString)
        val screen = Screens.start(TestAnalysis2Activity::class.java, shadowOf(host).nextStartedActivity)
        val root = screen.window.decorView
        val analysis = { Screens.recyclers(root).firstOrNull { it.id == idOf(screen, "test_analysis_rv") } }
        Screens.waitFor(root) { analysis()?.let { Screens.texts(it).containsAll(sections.map { s -> s["title"].asString }) } == true }
        val quick = analysis()!!
        // the bar on top: back, then the test's name beside it on the same row
        val (back, name) = listOf("toolbar_navigation_iv", "test_name_tv").map { root.findViewById<View>(idOf(screen, it)) }
        Screens.waitFor(root) { (name as TextView).text.isNotEmpty() }
        Screens.layOut(root)
        assertTrue(back.isShown && back.height > 0 && back.right <= name.left && back.top < name.bottom && name.top < back.bottom)
        assertEquals(DecimalFormat("0.##").format(marks), text(quick, "score_secured_tv"))
        assertEquals("/" + DecimalFormat("0.##").format(questions.sumOf { it["marks"].asDouble }), text(quick, "total_score_tv"))
        assertEquals("${questions.size}", text(quick, "attempted_secured_tv"))
        // below them the compare graph (a chip a stat, Score chosen; the axis in five steps beside the bars) and the rank
        // predictor (the student's marks over the maximum, the rank at them on the bar's bubble), each under its title
        Screens.waitFor(root) { Screens.layOut(root, 8000); text(quick, "analysis_rank_marks_rank").isNotEmpty() && text(quick, "compare_end_text").isNotEmpty() }
        Screens.idle() // the bar's thumb moves to the student's marks
        Screens.layOut(root, 8000)
        assertTrue(Screens.texts(quick).toString(), Screens.texts(quick).containsAll(listOf("Sectional summary", "Compare with the topper and the average", "Rank predictor", "You", "Topper", "Rate this test")))
        // the premium classes the stand-in recommends have no view on this page, and their heading goes with them
        assertTrue(screen.getString(com.dornerio.tbapp.resource_module.R.string.improve_your_score_with) !in Screens.texts(quick))
        // the sectional summary: a row a section, its name, then its marks over the section's total on the same baseline
        val summary = Screens.recyclers(quick).first { it.id == idOf(screen, "item_rv") }
        val sectionRows = (0 until summary.childCount).map(summary::getChildAt)
        assertEquals(sections.map { it["title"].asString }, sectionRows.map { text(it, "section_title_tv") })
        assertTrue(sectionRows.all { r -> listOf("section_title_tv", "achieved_section_detail", "total_section_detail").map { r.findViewById<View>(idOf(screen, it)) }
            .zipWithNext().all { (a, b) -> a.right <= b.left && a.top + a.baseline == b.top + b.baseline } })
        // the graph's bars: the student's, the topper's and the average's
        assertEquals(listOf("You", "Topper", "Average"), Screens.texts(quick.findViewById(idOf(screen, "compare_items_list"))))
        assertTrue(quick.findViewById<TextView>(idOf(screen, "compare_label_six")).let { it.isSelected && it.text == "Score" })
        assertEquals(listOf("1", "5"), listOf("compare_subheader_text", "compare_end_text").map { text(quick, it) })
        assertEquals("/%.2f".format(questions.sumOf { it["marks"].asDouble }), text(quick, "analysis_rank_marks_max_marks"))
        assertEquals(text(quick, "rank_secured_tv"), text(quick, "analysis_rank_marks_rank"))
        val predictor = quick.findViewById<View>(idOf(screen, "analysis_rank_marks_seek_bar")).parent as View
        assertEquals(View.GONE, predictor.findViewById<View>(idOf(screen, "info_tooltip_cv")).visibility)

        root.findViewById<ViewPager2>(idOf(screen, "view_pager")).setCurrentItem(1, false)
        Screens.waitFor(root) { questions.all { it["text"].asString in Screens.texts(root) } }
        val rows = Screens.recyclers(root).first { it.id == idOf(screen, "bottom_questions_rv") }
        val badges = (0 until rows.childCount).map { rows.getChildAt(it) }.filter { "00:10" in Screens.texts(it) }
            .map { shadowOf(it.findViewById<TextView>(idOf(screen, "question_number_tv")).background).createdFromResId }
        val drawable = { name: String -> screen.resources.getIdentifier(name, "drawable", screen.packageName) }
        assertEquals(listOf(drawable("circle_correct_drawable")) + questions.drop(1).map { drawable("circle_wrong_drawable") }, badges)
        // each question's row reads left to right: its badge, its text, the time spent, none over another
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "00:10" in Screens.texts(it) }
        val (badge, question, time) = listOf("question_number_tv", "question_tv", "student_count_tv").map { row.findViewById<View>(idOf(screen, it)) }
        assertTrue(badge.right <= question.left && question.right <= time.left && question.width > 0)
        // its Sections button opens the sheet of the test's sections under its title
        root.findViewById<View>(idOf(screen, "section_filter_btn")).performClick()
        val sheet = Screens.waitFor { Screens.fragments(screen.supportFragmentManager).filterIsInstance<androidx.fragment.app.DialogFragment>().firstOrNull()?.dialog?.window?.decorView }
        Screens.waitFor(sheet) { Screens.texts(sheet).size > sections.size }
        assertEquals(listOf("Sections") + sections.map { it["title"].asString }, Screens.texts(sheet))
    }

    @Test
    fun aSectionOpenedInTheSolutionsDrawerListsItsQuestions() {
        SignedIn.student()
        SignedIn.submit(test) { it == 0 }
        val host = Dashboards.testHub(AppPrefs.getStudent().mobile)
        TestAnalysis2Activity.startWithTestAttempt(host, test["id"].asString)
        val screen = Screens.start(TestAnalysis2Activity::class.java, shadowOf(host).nextStartedActivity)
        val root = screen.window.decorView
        root.findViewById<ViewPager2>(idOf(screen, "view_pager")).setCurrentItem(1, false)
        Screens.waitFor(root) { questions.all { it["text"].asString in Screens.texts(root) } }
        // the drawer's row of the first section, tapped open, brings that section's questions under it
        val section = TestSolutionNavDrawerSectionItem(sections[0]["title"].asString, 0, 0, null, null, null, null, false)
        screen.welnoNexSharedViewModel.filterNavDrawerSection(section, true)
        assertEquals(sections[0]["questions"].asJsonArray.map { it.asJsonObject["id"].asString },
            screen.welnoNexSharedViewModel.questionListItems.value.orEmpty().filterIsInstance<TestSolutionNavDrawerQuestionItem>().map { it.quesId })
    }
}
