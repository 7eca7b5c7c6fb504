package com.dornerio.tbapp.test.leaderboard

import com.dornerio.tbapp.Screens.text
import app.prefs.AppPrefs
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.waitFor
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.repo.repositories.LoginSignupRepo
import kotlinx.coroutines.runBlocking
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A test's leaderboard ranks the students who submitted it by the marks the stand-in computed. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardJobTest {

    private val test = Screens.data["testSeries"]
        .asJsonArray.map { it.asJsonObject }.first { it["isFree"].asBoolean }["tests"].asJsonArray[0].asJsonObject
    private val questions = test["sections"].asJsonArray.flatMap { it.asJsonObject["questions"].asJsonArray.map { q -> q.asJsonObject } }
    private val maxMarks = questions.sumOf { it["marks"].asDouble }

    @Test
    fun testLeaderboardRanksTheBetterScoreFirst() {
        // two students answer everything wrong (ranked below the podium's first two), one everything right, the next
        // only the first question; each gives a name as sign-up asks
        val names = listOf("Asha Rao", "Ravi Kumar", "Meena Iyer", "Kiran Das")
        // and one who never gave a name scores as Kiran Das does, beside Meena Iyer on the podium
        val nameless = SignedIn.student().mobile.also { SignedIn.submit(test) { it == 0 } }
        names.forEachIndexed { i, name ->
            SignedIn.student()
            runBlocking { LoginSignupRepo().run {   // as SignUpViewModel.setNameAndEmail, then the profile it reloads
                updateEmailName("${name.substringBefore(' ').lowercase()}@example.com", name)
                saveStudent(getUserProfile().data.also { it.tbToken = AppPrefs.getServerToken() })
            } }
            SignedIn.submit(test) { i == 2 || i == 3 && it == 0 }
        }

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
        assertEquals(listOf("1", "2"), listOf("first_ran_tv", "second_rank_tv").map { text(top, it) })
        // each ranker by the name the student gave: the podium's first, and each of them somewhere on the board
        assertEquals("Meena Iyer", text(top, "first_ranker_name_tv"))
        // each podium slot names its student; one who never gave a name by the mobile number, as the other boards do
        val podium = listOf("first", "second", "third").map { text(top, "${it}_ranker_name_tv") }
        assertTrue(podium.toString(), podium.none(String::isBlank) && nameless in Screens.texts(list))
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).containsAll(names))
        assertEquals("${shown(maxMarks)}/$maxMarks", text(top, "first_ranker_marks_tv"))
        val second = questions[0]["marks"].asDouble - questions.drop(1).sumOf { it["negMarks"].asDouble }
        assertEquals("${shown(second)}/$maxMarks", text(top, "second_ranker_marks_tv"))
        // the podium stands side by side: the second ranker left of the first, each rank over its name over its marks
        val (secondCol, firstCol) = listOf("second_image_cl", "first_image_cl").map { top.findViewById<View>(idOf(analysis, it)) }
        assertTrue(secondCol.right <= firstCol.left)
        for (k in listOf("first", "second")) {
            val (rank, name, marks) = listOf(if (k == "first") "first_ran_tv" else "second_rank_tv", "${k}_ranker_name_tv", "${k}_ranker_marks_tv")
                .map { top.findViewById<View>(idOf(analysis, it)) }
            assertTrue(rank.bottom <= name.top && name.bottom <= marks.top && name.height > 0)
        }
        // the student's own row on top, and each rank row below the podium: rank, name and marks on one line
        val you = board.findViewById<View>(idOf(analysis, "root_layout"))
        Screens.waitFor(analysis.window.decorView) { text(you, "value_text").isNotEmpty() }
        assertEquals("2", text(you, "value_text"))
        assertEquals("${shown(second)}/$maxMarks", text(you, "label_text"))
        assertEquals("Kiran Das(You)", text(you, "caption_text"))
        assertTrue(oneLine(you, "value_text", "caption_text", "label_text"))
        val rows = (0 until list.childCount).map(list::getChildAt).filter { it.findViewById<View?>(idOf(analysis, "user_name_tv")) != null }
        assertTrue(rows.isNotEmpty() && rows.all { oneLine(it, "rank_tv", "user_name_tv", "user_marks_tv") })
    }

    /** Whether the views [ids] of [row] stand on one line, left to right (their middles level). */
    private fun oneLine(row: View, vararg ids: String): Boolean {
        val at = ids.map { row.findViewById<View>(idOf(row.context, it)).let { v -> IntArray(2).also(v::getLocationInWindow).let { p -> Pair(p[0], p[1] + v.height / 2) } } }
        return at.zipWithNext().all { (a, b) -> a.first < b.first && kotlin.math.abs(a.second - b.second) <= 2 }
    }

    /** Marks as the board shows them: whole marks without a fraction. */
    private fun shown(marks: Double) = if (marks % 1 == 0.0) marks.toInt().toString() else marks.toString()
}
