/*
 * Checks the screen for re-attempting a submitted quiz's questions, using the first test of the
 * first free series in Screens.data. openReattempt signs a student in, posts a submit with every
 * answer wrong, opens the result screen from the test hub, and taps the result card's solution
 * button to reach QuestionsReattemptActivity. One test checks the question page, the tab chips and
 * the rating dialog. The other drives the page's JavaScript interface to up-vote and report a
 * question, with a remote-config default that is set first and reset in finally.
 */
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
import com.dornerio.tbapp.base_question.QuestionPageJsInterface
import com.dornerio.tbapp.base_question.reportQuestion.fragment.ReportQuestionDialogFragment
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.models.tests.asm.QuestionResponseBody
import com.dornerio.tbapp.models.tests.asm.QuestionResponseDetails
import com.dornerio.tbapp.repo.repositories.TestAttemptRepo
import com.dornerio.tbapp.test.solutions.reattemptScreen.QuestionsReattemptActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A submitted quiz's result card opens its questions to re-attempt, each question the stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class QuestionsReattemptJobTest {

    /**
     * first throws if no series has isFree set to true.
     */
    private val test = Screens.data["testSeries"]
        .asJsonArray.map { it.asJsonObject }.first { it["isFree"].asBoolean }["tests"].asJsonArray[0].asJsonObject
    /**
     * Questions are flattened across sections in order, so index 0 is the first section's first
     * question, and tab numbers line up with this list.
     */
    private val questions = test["sections"].asJsonArray.flatMap { it.asJsonObject["questions"].asJsonArray.map { q -> q.asJsonObject } }

    @After
    fun settle() = Screens.settle()

    @Test
    fun quizResultOpensItsQuestionsToReattempt() {
        // The HTML is read only once it holds the first question's text, so the option checks run
        // against that page and not an earlier load.
        val screen = openReattempt()
        // the first question's page shows it with its options, as the stand-in holds it
        val html = waitFor { screen.findViewById<WebView?>(idOf(screen, "web_view"))
            ?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }?.takeIf { it.contains(questions[0]["text"].asString) } }
        questions[0]["options"].asJsonArray.forEach { assertTrue(it.asString, html.contains(it.asString)) }
        // the quiz's name in the bar on top, the question's pager under it with the page's height
        Screens.layOut(screen.window.decorView)
        // Positions and sizes are read only after layOut, since an unmeasured view reports zero.
        val (name, pager) = listOf("test_name_tv", "test_question_vp").map { screen.findViewById<View>(idOf(screen, it)) }
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue("${top(name)} ${top(pager)} ${pager.height}", name.isShown && Screens.text(name.rootView, "test_name_tv") == test["title"].asString && top(name) < top(pager) && pager.height > 800)
        // each question's tab is a chip in the row of tabs, numbered, side by side (the tab took the row's whole width, one red band)
        val tabs = screen.findViewById<RecyclerView>(idOf(screen, "question_tabs_rv"))
        val chips = (0 until tabs.childCount).map { tabs.getChildAt(it) }
        // Neighbouring chips may touch but not overlap, and there must be exactly one chip per
        // question.
        assertTrue("${chips.map { it.left to it.right }} ${tabs.width}", chips.size == questions.size && chips.zipWithNext().all { (a, b) -> a.right <= b.left } && chips.last().right <= tabs.width)
        // For three questions the labels must read "1", "2", "3" in order.
        assertEquals((1..questions.size).map { "$it" }, chips.map { Screens.text(it, "textTabsTest") })
        // the quiz's rating dialog asks its question over the five stars, where it drew as an empty strip
        val rating = waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { Screens.text(it, "tv_heading").isNotEmpty() } }
        Screens.layOut(rating, 800)
        // Star ids run from rating_star_1 to rating_star_5; each star must have laid out with a
        // non-zero width.
        assertTrue((1..5).all { rating.findViewById<View>(idOf(screen, "rating_star_$it")).width > 0 })
    }

    @Test
    fun aQuestionIsUpVotedAndReported() {
        val issue = "Wrong answer key"
        val config = FirebaseRemoteConfig.getInstance()
        // The key is set before openReattempt, and it lists a single issue under "quiz-solution",
        // so the report sheet's first row is the one tapped below.
        config.setDefaultsAsync(mapOf<String, Any>("report_question_issues_list" to """{"quiz-solution":[{"englishValue":"$issue","optionLanguageMap":{}}]}"""))
        try {
            val screen = openReattempt()
            // The test waits for a load because the interface is fetched from this same WebView
            // and the page should be in place first.
            val web = waitFor { screen.findViewById<WebView?>(idOf(screen, "web_view"))?.takeIf { shadowOf(it).lastLoadDataWithBaseURL != null } }
            // the page's buttons call the app through its "Android" interface: the solution's up-vote, then the report
            val page = shadowOf(web).getJavascriptInterface("Android") as QuestionPageJsInterface
            // The up-vote passes the question's id; the wait then expects the app to answer by
            // loading a javascript: URL into the page.
            page.onLikeSolution(questions[0]["id"].asString)
            waitFor { shadowOf(web).lastLoadedUrl?.takeIf { it == "javascript:showLikeOnSolution()" } }
            assertEquals("Liked this Solution", ShadowToast.getTextOfLatestToast())
            // Unlike the up-vote, the report passes the question's index, here 0.
            page.reportQuestion(0)
            val sheet = waitFor { Screens.fragments(screen.supportFragmentManager).firstOrNull { it is ReportQuestionDialogFragment }?.view }
            // The sheet's first list is laid out inside the retry so that child 0 exists before it
            // is tapped.
            waitFor { Screens.recyclers(sheet)[0].also { Screens.layOut(it) }.getChildAt(0) }.performClick()
            Screens.edits(sheet)[0].setText("The key marks option B; the solution works out option C.")
            sheet.findViewById<View>(idOf(screen, "send_iv")).performClick()
            val reported = screen.getString(com.dornerio.tbapp.resource_module.R.string.report_successful_message)
            waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == reported } }
            // Sending closes the sheet, so no ReportQuestionDialogFragment may remain.
            assertTrue(Screens.fragments(screen.supportFragmentManager).none { it is ReportQuestionDialogFragment })
        } finally {
            // This runs even when the test fails, so the single-issue list doesn't carry into
            // later tests.
            config.setDefaultsAsync(mapOf<String, Any>("report_question_issues_list" to ""))
        }
    }

    /** A new student's quiz, submitted with every answer wrong, opened for re-attempt from its result card. */
    private fun openReattempt(): QuestionsReattemptActivity {
        SignedIn.student()
        // submitted as the attempt screen does: every question answered wrong
        val body = QuestionResponseBody().apply {
            task = "submit"
            questions.forEach { q ->
                val option = (q["answer"].asInt + 1) % q["options"].asJsonArray.size()
                responses[q["id"].asString] = QuestionResponseDetails().apply { markedOption = "${option + 1}"; time = 10; sectionNumber = 1 }
            }
        }
        // runBlocking makes the submit finish before the result screen opens and reads it.
        runBlocking { TestAttemptRepo().postQuestionResponse(test["id"].asString, body, "", "", "", 1) }

        val host = Dashboards.testHub(AppPrefs.getStudent().mobile)
        // TestPromotionActivity is only requested here; the next line starts it from the intent
        // recorded on the host.
        TestPromotionActivity.start(host, TestPromoStartParams(test["id"].asString, -1, true, Date(), "QUIZ",
            testName = test["title"].asString, isLiveModule = false, shouldShowFeedback = true, showTestTarget = true))
        val result = Screens.start(TestPromotionActivity::class.java, shadowOf(host).nextStartedActivity)
        val list = result.findViewById<RecyclerView>(idOf(result, "test_promotion_rv"))
        // The list is laid out on each retry until a row with solution_btn has been bound.
        val card = waitFor { Screens.layOut(list, 8000); (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<View?>(idOf(result, "solution_btn")) != null } }
        card.findViewById<View>(idOf(result, "solution_btn")).performClick()
        val next = waitFor { shadowOf(result).nextStartedActivity }
        assertEquals(QuestionsReattemptActivity::class.java.name, next.component!!.className)

        return Screens.start(QuestionsReattemptActivity::class.java, next)
    }
}
