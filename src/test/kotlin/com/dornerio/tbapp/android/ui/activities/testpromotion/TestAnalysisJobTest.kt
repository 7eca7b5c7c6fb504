package com.dornerio.tbapp.android.ui.activities.testpromotion

import app.prefs.AppPrefs
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.waitFor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * After a submit, the result screen shows the score, correct and incorrect counts that the
 * stand-in computed from the answers, and leads on to the full analysis.
 */
@RunWith(RobolectricTestRunner::class)
class TestAnalysisJobTest {

    private val test = Screens.data["testSeries"]
        .asJsonArray.map { it.asJsonObject }.first { it["isFree"].asBoolean }["tests"].asJsonArray[0].asJsonObject
    private val questions = test["sections"].asJsonArray.flatMap { it.asJsonObject["questions"].asJsonArray.map { q -> q.asJsonObject } }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // texts measured as drawn, on a phone's width: the speed's words
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun resultShowsTheScoreTheStandInComputedFromTheAnswers() {
        SignedIn.student()
        // the first question answered right, the others wrong, submitted as the attempt screen does
        SignedIn.submit(test) { it == 0 }
        val marks = questions[0]["marks"].asDouble - questions.drop(1).sumOf { it["negMarks"].asDouble }

        val host = Dashboards.testHub(AppPrefs.getStudent().mobile)   // the signed-in student's test hub, from the dashboard's Tests entry
        TestPromotionActivity.start(host, TestPromoStartParams(test["id"].asString, -1, true, Date(), "TEST",
            testName = test["title"].asString, isLiveModule = false, shouldShowFeedback = true, showTestTarget = true))
        val result = Robolectric.buildActivity(TestPromotionActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val list = result.findViewById<RecyclerView>(idOf(result, "test_promotion_rv"))
        val card = waitFor { Screens.layOut(list, 8000); (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View?>(idOf(result, "correct_count_tv")) != null } }
        assertEquals("1", Screens.text(card, "correct_count_tv"))
        assertEquals("${questions.size - 1}", Screens.text(card, "incorrect_count_tv"))
        assertTrue(Screens.text(card, "marks_count_tv"), Screens.text(card, "marks_count_tv").contains(String.format("%.2f", marks)))
        // the card stands open: its rank over the participants, its numbers under their labels, the counts side by side
        val participants = Screens.text(card, "participants_tv").removeSuffix(" participants")
        assertEquals("/$participants", Screens.text(card, "rank_out_of_tv"))
        assertTrue(Screens.texts(card).containsAll(listOf("Score", "Attempted", "Accuracy", "Correct", "Incorrect", "Skipped")))
        val counts = listOf("correct_count_tv", "incorrect_count_tv", "skipped_count_tv").map { card.findViewById<View>(idOf(result, it)) }
        val tops = counts.map { IntArray(2).also(it::getLocationInWindow) }
        assertTrue(tops.all { it[1] == tops[0][1] } && tops[0][0] < tops[1][0] && tops[1][0] < tops[2][0])
        assertTrue(card.height > 3 * counts[0].height)
        // the speed ("N sec per question") stands on one line over its label
        assertEquals(1, card.findViewById<android.widget.TextView>(idOf(result, "speed_count_tv")).lineCount)
        // the referral card under it reads at the card's inset, not at the screen's edge
        val refer = Screens.withText(list, Screens.data["referralCard"].asJsonObject["title"].asString)!!
        assertTrue(IntArray(2).also(refer::getLocationInWindow)[0] >= 16 * result.resources.displayMetrics.density)

        card.findViewById<View>(idOf(result, "solution_btn")).performClick()
        val next = waitFor { shadowOf(result).nextStartedActivity }
        assertEquals(TestAnalysis2Activity::class.java.name, next.component!!.className)
    }
}
