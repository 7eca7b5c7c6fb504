package com.dornerio.tbapp.test.leaderboard

import app.prefs.AppPrefs
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.waitFor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.tests.asm.QuestionResponseBody
import com.dornerio.tbapp.models.tests.asm.QuestionResponseDetails
import com.dornerio.tbapp.repo.repositories.TestAttemptRepo
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F27: a test's leaderboard ranks the students who submitted it by the marks the stand-in computed. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardJobTest {

    private val test = Screens.data["testSeries"]
        .asJsonArray.map { it.asJsonObject }.first { it["isFree"].asBoolean }["tests"].asJsonArray[0].asJsonObject
    private val questions = test["sections"].asJsonArray.flatMap { it.asJsonObject["questions"].asJsonArray.map { q -> q.asJsonObject } }
    private val maxMarks = questions.sumOf { it["marks"].asDouble }

    @Test
    fun testLeaderboardRanksTheBetterScoreFirst() {
        // one student answers everything right, the next only the first question
        SignedIn.student()
        submit { true }
        SignedIn.student()
        submit { it == 0 }

        val host = Dashboards.testHub(AppPrefs.getStudent().mobile)   // the signed-in student's test hub, from the dashboard's Tests entry
        TestAnalysis2Activity.startWithTestAttempt(host, test["id"].asString)
        val analysis = Robolectric.buildActivity(TestAnalysis2Activity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val pager = waitFor { analysis.findViewById<ViewPager2>(idOf(analysis, "view_pager")) }
        pager.setCurrentItem(2, false)
        val board = waitFor { analysis.supportFragmentManager.fragments.filterIsInstance<TestLeaderBoardFragment>().firstOrNull()?.view }
        val list = board.findViewById<RecyclerView>(idOf(analysis, "recycler_view"))
        val top = waitFor {
            Screens.layOut(list, 4000)
            list.getChildAt(0)?.takeIf { text(it, "first_ranker_marks_tv").isNotEmpty() }
        }
        assertEquals("1", text(top, "first_ran_tv"))
        assertEquals("${shown(maxMarks)}/$maxMarks", text(top, "first_ranker_marks_tv"))
        val second = questions[0]["marks"].asDouble - questions.drop(1).sumOf { it["negMarks"].asDouble }
        assertEquals("${shown(second)}/$maxMarks", text(top, "second_ranker_marks_tv"))
    }

    /** Marks as the board shows them: whole marks without a fraction. */
    private fun shown(marks: Double) = if (marks % 1 == 0.0) marks.toInt().toString() else marks.toString()

    /** Submits the test as the attempt screen does: the right option where [right] says so, else a wrong one. */
    private fun submit(right: (Int) -> Boolean) {
        val body = QuestionResponseBody().apply {
            task = "submit"
            questions.forEachIndexed { i, q: JsonObject ->
                val option = if (right(i)) q["answer"].asInt else (q["answer"].asInt + 1) % q["options"].asJsonArray.size()
                responses[q["id"].asString] = QuestionResponseDetails().apply { markedOption = "${option + 1}"; time = 10; sectionNumber = 1 }
            }
        }
        runBlocking { TestAttemptRepo().postQuestionResponse(test["id"].asString, body, "", "", "", 1) }
    }

    private fun text(view: View, id: String): String =
        (view as? ViewGroup)?.findViewById<TextView>(idOf(view.context, id))?.text?.toString() ?: ""

}
