package com.dornerio.tbapp.android.ui.activities.testpromotion

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens.waitFor
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.models.tests.asm.QuestionResponseBody
import com.dornerio.tbapp.models.tests.asm.QuestionResponseDetails
import com.dornerio.tbapp.repo.repositories.TestAttemptRepo
import com.dornerio.tbapp.test.solutions.reattemptScreen.QuestionsReattemptActivity
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F10: a submitted quiz's result card opens its questions to re-attempt, each question the stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class QuestionsReattemptJobTest {

    private val test = Screens.data["testSeries"]
        .asJsonArray.map { it.asJsonObject }.first { it["isFree"].asBoolean }["tests"].asJsonArray[0].asJsonObject
    private val questions = test["sections"].asJsonArray.flatMap { it.asJsonObject["questions"].asJsonArray.map { q -> q.asJsonObject } }

    @After
    fun settle() = Screens.settle()

    @Test
    fun quizResultOpensItsQuestionsToReattempt() {
        SignedIn.student()
        // submitted as the attempt screen does: every question answered wrong
        val body = QuestionResponseBody().apply {
            task = "submit"
            questions.forEach { q ->
                val option = (q["answer"].asInt + 1) % q["options"].asJsonArray.size()
                responses[q["id"].asString] = QuestionResponseDetails().apply { markedOption = "${option + 1}"; time = 10; sectionNumber = 1 }
            }
        }
        runBlocking { TestAttemptRepo().postQuestionResponse(test["id"].asString, body, "", "", "", 1) }

        val host = Dashboards.testHub(AppPrefs.getStudent().mobile)
        TestPromotionActivity.start(host, TestPromoStartParams(test["id"].asString, -1, true, Date(), "QUIZ",
            testName = test["title"].asString, isLiveModule = false, shouldShowFeedback = true, showTestTarget = true))
        val result = Screens.start(TestPromotionActivity::class.java, shadowOf(host).nextStartedActivity)
        val list = result.findViewById<RecyclerView>(idOf(result, "test_promotion_rv"))
        val card = waitFor { Screens.layOut(list, 8000); (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<View?>(idOf(result, "solution_btn")) != null } }
        card.findViewById<View>(idOf(result, "solution_btn")).performClick()
        val next = waitFor { shadowOf(result).nextStartedActivity }
        assertEquals(QuestionsReattemptActivity::class.java.name, next.component!!.className)

        val screen = Screens.start(QuestionsReattemptActivity::class.java, next)
        // the first question's page shows it with its options, as the stand-in holds it
        val html = waitFor { screen.findViewById<WebView?>(idOf(screen, "web_view"))
            ?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }?.takeIf { it.contains(questions[0]["text"].asString) } }
        questions[0]["options"].asJsonArray.forEach { assertTrue(it.asString, html.contains(it.asString)) }
    }
}
