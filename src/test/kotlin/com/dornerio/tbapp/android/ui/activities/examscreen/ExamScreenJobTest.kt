package com.dornerio.tbapp.android.ui.activities.examscreen

import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.waitFor
import android.app.Activity
import android.content.Intent
import com.dornerio.tbapp.android.ui.activities.examcourses.ExamCoursesActivity
import com.dornerio.tbapp.SignedIn
import com.google.gson.JsonObject
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Exam page: an exam's page shows its name and a tab for what the backend holds for it (its quizzes). */
@RunWith(RobolectricTestRunner::class)
class ExamScreenJobTest {

    @Test
    fun examPageShowsTheExamAndItsQuizzesTab() {
        SignedIn.student()
        val data = Screens.data
        val series = data["testSeries"].asJsonArray.map { it.asJsonObject }
            .first { s -> s["tests"].asJsonArray.all { it.asJsonObject["isQuiz"]?.asBoolean == true } }
        val examId = series["targets"].asJsonArray[0].asString
        val exam = data["targets"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == examId }
        val quiz = (series["tests"].asJsonArray[0] as JsonObject)["title"].asString

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExamScreenActivity.launch(host, examId)   // as the dashboard's exam cards open it
        val page = Robolectric.buildActivity(ExamScreenActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        assertEquals(exam["title"].asString, waitFor { Screens.text(page.window.decorView, "tv_title").takeIf { it.isNotEmpty() } })
        waitFor { Screens.texts(page, "quizzes_rv").takeIf { quiz in it } }
        // One page: the quizzes come below the app bar (the exam's name and grid), not under it.
        Screens.layOut(page.window.decorView)
        val (bar, list) = listOf("app_bar", "quizzes_rv").map { IntArray(2).also(page.findViewById<View>(Screens.idOf(page, it))::getLocationInWindow)[1] }
        assertTrue(list >= bar + page.findViewById<View>(Screens.idOf(page, "app_bar")).height)
    }

    @Test
    fun examPagesTestsTabShowsItsTestSeriesAndTheStudentsSubmittedTest() {
        SignedIn.student()
        val series = Screens.data["testSeries"].asJsonArray.map { it.asJsonObject }
            .first { s -> s["tests"].asJsonArray.none { it.asJsonObject["isQuiz"]?.asBoolean == true } }
        val test = series["tests"].asJsonArray.map { it.asJsonObject }.first { it["isFree"].asBoolean }
        SignedIn.submit(test) { true }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExamScreenActivity.launch(host, series["targets"].asJsonArray[0].asString)
        val page = Robolectric.buildActivity(ExamScreenActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val root = page.window.decorView
        // the Tests tab: the exam's series ("Test series for you") and, under "Recently attempted", the test just submitted
        Screens.waitFor(root) { Screens.texts(root).containsAll(listOf(series["title"].asString, test["title"].asString)) }
    }

    /** An exam's courses page sets its list up once (it took a second spacing between its courses). */
    @Test
    fun examCoursesPageSetsItsListUpOnce() {
        SignedIn.student()
        val examId = Screens.data["targets"].asJsonArray[0].asJsonObject["id"].asString
        val intent = Intent(RuntimeEnvironment.getApplication(), ExamCoursesActivity::class.java)
            .putExtra("exam_id", examId).putExtra("course_type", "fullLengthCourses")
        val page = Robolectric.buildActivity(ExamCoursesActivity::class.java, intent).setup().get()
        assertEquals(1, Screens.recyclers(page.window.decorView)[0].itemDecorationCount)
    }
}
