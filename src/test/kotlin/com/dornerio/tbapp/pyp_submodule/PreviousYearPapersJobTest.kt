package com.dornerio.tbapp.pyp_submodule

import com.dornerio.tbapp.Screens.text
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.Screens.idOf
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.StartTestApplication
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The previous-year papers screen lists the exams that have papers in the stand-in, with their
 * counts; an exam opens its papers by year, a free one to start and a paid one locked.
 */
@RunWith(RobolectricTestRunner::class)
class PreviousYearPapersJobTest {

    private val data = Screens.data
    private val papers = data["previousYearPapers"].asJsonArray.map { it.asJsonObject }

    @After
    fun close() = Screens.settle()

    @Test
    fun examPapersAreListedByYearWithFreeOnesToStart() {
        val host = Dashboards.testHub()   // a new student, from the dashboard's Tests entry
        RalbeDorActivity.launch(host)
        val pyp = Screens.start(RalbeDorActivity::class.java, shadowOf(host).nextStartedActivity)

        // the exam with the most papers, by its title, with its paper count
        val target = papers.groupBy { it["target"].asString }.maxByOrNull { it.value.size }!!
        val title = data["targets"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == target.key }["title"].asString
        Screens.waitFor(pyp.window.decorView) { rows(pyp, "list_view").any { text(it, "target_title_tv") == title } }
        val exam = rows(pyp, "list_view").first { text(it, "target_title_tv") == title }
        assertEquals("${target.value.size} ${pyp.getString(com.dornerio.tbapp.resource_module.R.string.prev_papers)}", text(exam, "ques_paper_count_TV"))
        // its logo beside its title over its count, as the search field's icon beside its hint: none drawn over another
        val (logo, name, count) = listOf("test_icon_iv", "target_title_tv", "ques_paper_count_TV").map { exam.findViewById<View>(idOf(pyp, it)) }
        val (icon, hint) = listOf("search_icon_iv", "search_text_tv").map { pyp.findViewById<View>(idOf(pyp, it)) }
        assertTrue(logo.right <= name.left && name.bottom <= count.top && icon.right <= hint.left)

        // the student's own exam (the first of the data set) on its card, counting its papers
        val mine = data["targets"].asJsonArray[0].asJsonObject
        val card = Screens.recyclers(pyp.window.decorView).flatMap { r -> (0 until r.childCount).map(r::getChildAt) }.first { text(it, "enrolled_exam_tv") == mine["title"].asString }
        assertEquals("${papers.count { it["target"] == mine["id"] }} PYPs", text(card, "pdfCount"))
        // an exam category's card counts its exams in words
        val groups = Screens.recyclers(pyp.window.decorView).flatMap { r -> (0 until r.childCount).map(r::getChildAt) }
            .flatMap { listOf(text(it, "totalExams_TV"), text(it, "selectedTotalExams_TV")) }.filter { it.isNotEmpty() }
        assertTrue(groups.toString(), groups.isNotEmpty() && groups.all { Regex("Exams: \\d+").matches(it) })

        exam.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val papersScreen = Screens.start(IndividualYearWisePaperActivity::class.java, shadowOf(pyp).nextStartedActivity)
        val yearRows = { rows(papersScreen, "individual_pyp_RV").filter { text(it, "year_TV").isNotEmpty() } }
        Screens.waitFor(papersScreen.window.decorView) { yearRows().size == target.value.size }
        // its title bar reads the title the page sets alone (not the app's name before it)
        val bar = papersScreen.findViewById<View>(idOf(papersScreen, "toolbar_actionbar"))
        assertEquals(listOf(text(bar, "toolbar_title_tv")), Screens.texts(bar).filter { it.isNotBlank() })
        // newest year first, each with its paper; a free paper starts, a paid one is locked (nothing is paid)
        target.value.sortedByDescending { it["year"].asInt }.zip(yearRows()).forEach { (paper, row) ->
            assertEquals(paper["year"].asString, text(row, "year_TV"))
            val test = test(paper["test"].asString)
            assertEquals(test.first["title"].asString, text(row, "test_series_section_test_title_tv"))
            val cta = if (test.first["isFree"].asBoolean || test.second["isFree"].asBoolean) "start_test" else "unlock_test"
            assertEquals(papersScreen.getString(papersScreen.resources.getIdentifier(cta, "string", papersScreen.packageName)), text(row, "start_test_btn"))
            assertEquals(1, Screens.texts(row).count { it == text(row, "start_test_btn") })   // the button alone says it
            // the paper's title stands above its button, not drawn over it
            val (title, button) = listOf("test_series_section_test_title_tv", "start_test_btn").map { row.findViewById<View>(idOf(row.context, it)).let { v -> IntArray(2).also(v::getLocationInWindow)[1].let { y -> y until y + v.height } } }
            assertTrue(title.last < button.first)
            // the year at the row's inset with its arrow at the end of its line, above its paper
            val (year, arrow) = listOf("year_TV", "show_hide_icon").map { row.findViewById<View>(idOf(row.context, it)) }
            val yearTop = IntArray(2).also(year::getLocationInWindow)[1]
            assertTrue(year.left > 0 && year.right <= arrow.left && year.top < arrow.bottom && arrow.top < year.bottom && yearTop + year.height <= title.first)
        }
    }

    @Test
    fun anExamSearchedAgainAfterClearingTheBoxShowsOnceMore() {
        val host = Dashboards.testHub()
        RalbeDorActivity.launch(host)
        val pyp = Screens.start(RalbeDorActivity::class.java, shadowOf(host).nextStartedActivity)
        val root = pyp.window.decorView
        Screens.waitFor(root) { pyp.findViewById<View>(idOf(pyp, "search_text_tv"))?.isShown == true }
        pyp.findViewById<View>(idOf(pyp, "search_text_tv")).performClick()
        val box = Screens.waitFor { pyp.findViewById<androidx.appcompat.widget.SearchView>(idOf(pyp, "pyp_search_box")) }
        val exams = { pyp.findViewById<RecyclerView>(idOf(pyp, "exam_list")) }
        val title = data["targets"].asJsonArray[0].asJsonObject["title"].asString
        box.setQuery(title, true)
        Screens.waitFor(root) { exams().isShown && title in Screens.texts(exams()) }
        // (and the next page, which the list asks for as it lays out, answered)
        var asked = -1
        var still = 0
        Screens.waitFor(root) { StartTestApplication.backend.requestCount.let { if (it == asked) still++ else { asked = it; still = 0 } }; still >= 5 }
        val found = exams().adapter!!.itemCount
        // cleared, the box lists the searched terms; the same exam searched again shows again, each result once
        box.setQuery("", false)
        Screens.waitFor(root) { !exams().isShown }
        box.setQuery(title, true)
        Screens.waitFor(root) { exams().isShown && title in Screens.texts(exams()) }
        assertEquals(found, exams().adapter!!.itemCount)
    }

    /** A test of the data set and its series. */
    private fun test(id: String): Pair<JsonObject, JsonObject> = data["testSeries"].asJsonArray.map { it.asJsonObject }.flatMap { s ->
        s["tests"].asJsonArray.map { it.asJsonObject to s }
    }.first { it.first["id"].asString == id }

    private fun rows(activity: Activity, listId: String): List<View> {
        val list = activity.findViewById<RecyclerView>(idOf(activity, listId)) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

}
