package com.dornerio.tbapp.pyp_submodule

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.ui.activities.testSeries.TestSeriesActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.FileReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * F23: the previous-year papers screen lists the exams that have papers in the stand-in, with their
 * counts; an exam opens its papers by year, a free one to start and a paid one locked.
 */
@RunWith(RobolectricTestRunner::class)
class PreviousYearPapersJobTest {

    private val data = JsonParser.parseReader(FileReader("stubs/backend/data.json")).asJsonObject
    private val papers = data["previousYearPapers"].asJsonArray.map { it.asJsonObject }

    @Test
    fun examPapersAreListedByYearWithFreeOnesToStart() {
        SignedIn.student()
        val host = Robolectric.buildActivity(TestSeriesActivity::class.java).setup().get()
        RalbeDorActivity.launch(host)
        val pyp = Robolectric.buildActivity(RalbeDorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // the exam with the most papers, by its title, with its paper count
        val target = papers.groupBy { it["target"].asString }.maxByOrNull { it.value.size }!!
        val title = data["targets"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == target.key }["title"].asString
        val exam = waitFor { views(pyp, "list_view").firstOrNull { text(it, "target_title_tv") == title } }
        assertEquals("${target.value.size} ${pyp.getString(com.dornerio.tbapp.resource_module.R.string.prev_papers)}", text(exam, "ques_paper_count_TV"))

        exam.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val papersScreen = Robolectric.buildActivity(IndividualYearWisePaperActivity::class.java, shadowOf(pyp).nextStartedActivity).setup().get()
        val years = waitFor { views(papersScreen, "individual_pyp_RV").filter { text(it, "year_TV").isNotEmpty() }.takeIf { it.size == target.value.size } }
        // newest year first, each with its paper; a free paper starts, a paid one is locked (nothing is paid)
        target.value.sortedByDescending { it["year"].asInt }.forEachIndexed { i, paper ->
            assertEquals(paper["year"].asString, text(years[i], "year_TV"))
            val test = test(paper["test"].asString)
            assertEquals(test.first["title"].asString, text(years[i], "test_series_section_test_title_tv"))
            val cta = if (test.first["isFree"].asBoolean || test.second["isFree"].asBoolean) "start_test" else "unlock_test"
            assertEquals(papersScreen.getString(papersScreen.resources.getIdentifier(cta, "string", papersScreen.packageName)), text(years[i], "start_test_btn"))
        }
    }

    /** A test of the data set and its series. */
    private fun test(id: String): Pair<JsonObject, JsonObject> = data["testSeries"].asJsonArray.map { it.asJsonObject }.flatMap { s ->
        s["tests"].asJsonArray.map { it.asJsonObject to s }
    }.first { it.first["id"].asString == id }

    private fun views(activity: Activity, listId: String): List<View> {
        activity.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        activity.window.decorView.layout(0, 0, 1080, 1920)
        val list = activity.findViewById<RecyclerView>(activity.resources.getIdentifier(listId, "id", activity.packageName))
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(view: View, id: String): String =
        (view as? ViewGroup)?.findViewById<TextView>(view.resources.getIdentifier(id, "id", view.context.packageName))?.text?.toString() ?: ""

    private fun <T> waitFor(condition: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("Timed out")
    }
}
