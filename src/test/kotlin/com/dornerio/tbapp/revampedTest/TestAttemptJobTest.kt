package com.dornerio.tbapp.revampedTest

import app.prefs.AppPrefs
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.waitFor
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptSharedViewModel
import app.testattempt.TestAttemptStartParams
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.ui.activities.testpromotion.TestPromotionActivity
import com.dornerio.tbapp.revampedTest.fragments.test.TestTypeTestAttemptViewPagerFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A student opens a test from the stand-in, reads its instructions, starts it, marks an option of
 * each question on the options page and submits; the stand-in keeps the answers and the app moves on
 * to the test's result.
 */
@RunWith(RobolectricTestRunner::class)
class TestAttemptJobTest {

    private val test = Screens.data["testSeries"]
        .asJsonArray.map { it.asJsonObject }.first { it["isFree"].asBoolean }["tests"].asJsonArray[0].asJsonObject
    private val questions = test["sections"].asJsonArray.flatMap { it.asJsonObject["questions"].asJsonArray.map { q -> q.asJsonObject } }

    @After
    fun settle() = Screens.settle()

    @Test
    fun studentAnswersEachQuestionAndSubmitsTheTest() {
        SignedIn.student()
        val host = Dashboards.testHub(AppPrefs.getStudent().mobile)   // the signed-in student's test hub, from the dashboard's Tests entry
        TestAttemptLauncher.startTestAttempt(host, TestAttemptStartParams(test["id"].asString))
        val attempt = Robolectric.buildActivity(TestAttemptActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // instructions first; starting loads the questions the stand-in serves
        waitFor { attempt.supportFragmentManager.findFragmentByTag("TestInstructionsFragment")?.view }
        Screens.idle(4)
        val marks = questions.sumOf { it["marks"]?.asDouble ?: 1.0 }.toFloat()
        Screens.waitFor(attempt.window.decorView) { Screens.texts(attempt.window.decorView).containsAll(listOf("Duration: ${test["durationMin"]} Mins.", "Maximum Marks: $marks")) }
        // the start button says what it does; the button that stands in for it before the session begins stays hidden
        assertTrue(Screens.texts(attempt.window.decorView).let { "Start test" in it && "Second" !in it && "Primary" !in it })
        attempt.findViewById<View>(idOf(attempt, "primary_button")).performClick()
        val pager = waitFor { attempt.supportFragmentManager.fragments.filterIsInstance<TestTypeTestAttemptViewPagerFragment>().firstOrNull()?.takeIf { it.getAllQuestionIds().isNotEmpty() } }
        assertEquals(questions.map { it["id"].asString }, pager.getAllQuestionIds())
        Screens.layOut(attempt.window.decorView)

        // the first question's options are those of the stand-in's question; mark the right one, then a wrong one on the next
        questions.forEachIndexed { i, q ->
            val page = waitFor { pager.childFragmentManager.fragments.firstOrNull { it.arguments?.getString("question_id") == q["id"].asString }?.view }
            val options = page.findViewById<WebView>(idOf(attempt, "options_webview"))
            q["options"].asJsonArray.forEach { assertTrue(shadowOf(options).lastLoadDataWithBaseURL.data.contains(it.asString)) }
            // the question's number bar on top, its options below, Next and Submit at the foot
            Screens.layOut(attempt.window.decorView)
            val number = page.findViewById<View>(idOf(attempt, "question_number_tv"))
            assertEquals("${i + 1}", Screens.text(page, "question_number_tv"))
            assertTrue(top(number) < top(options) && top(options) < top(attempt.findViewById(idOf(attempt, "next_btn"))))
            val bridge = shadowOf(options).getJavascriptInterface("Android") as TestAttemptSharedViewModel
            // what the page's checkclick() script calls when an option is tapped
            if (bridge.shouldMarkOptionForTestOptions(1, q["id"].asString)) {
                bridge.onAnsweredForTestOptions(1, q["id"].asString, "" + (marked(i, q) + 1), false)
            }
            Screens.idle()
            if (i < questions.size - 1) attempt.findViewById<View>(idOf(attempt, "next_btn")).performClick()
            Screens.idle()
        }

        attempt.findViewById<View>(idOf(attempt, "submit_button")).performClick()
        val confirm = waitFor { pager.childFragmentManager.findFragmentByTag("TestAttemptDetailsConfirmationFragment") as DialogFragment? }
        // the confirmation counts the answers: every question attempted, none left, under their labels, and asks Yes or No
        val dialog = confirm.dialog!!.window!!.decorView
        Screens.waitFor(dialog) { "Attempted" in Screens.texts(dialog) }
        val asked = Screens.texts(dialog)
        assertTrue(asked.toString(), asked.containsAll(listOf("Attempted", "${questions.size}", "Unattempted", "0", "Yes", "No")) && asked.none { it.equals("Retry", true) })
        assertTrue(asked.toString(), "Are you sure?" in asked)   // a question, as its question mark says
        confirm.dialog!!.findViewById<View>(idOf(attempt, "positive_button")).performClick()
        val next = waitFor { shadowOf(attempt).nextStartedActivity }
        assertEquals(TestPromotionActivity::class.java.name, next.component!!.className)
        assertTrue(attempt.isFinishing)

        // the result counts the answers submitted: the first right, the others wrong
        val result = Robolectric.buildActivity(TestPromotionActivity::class.java, next).setup().get()
        val list = result.findViewById<RecyclerView>(idOf(result, "test_promotion_rv"))
        val card = waitFor { Screens.layOut(list, 8000); (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { Screens.text(it, "incorrect_count_tv") !in listOf("", "0") } }
        assertEquals("1", Screens.text(card, "correct_count_tv"))
        assertEquals("${questions.size - 1}", Screens.text(card, "incorrect_count_tv"))
        // and its remark names the accuracy: one right of the free test's two, 50%, is Good
        assertEquals("Good", Screens.text(card, "remark_tv"))
        // its pass offers name their validity
        val valid = Screens.data["passes"].asJsonArray.map { "Valid for ${it.asJsonObject["validityDays"]} Days" }
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).filter { it.startsWith("Valid for") }.let { it.isNotEmpty() && valid.containsAll(it) })
        // the sheet of the test's exams: its title, then the test just attempted, then each exam's row with No and Yes after its name
        val sheet = waitFor { result.supportFragmentManager.fragments.filterIsInstance<com.dornerio.tbapp.android.ui.activities.testpromotion.targetsEnrollment.EnrollTestTargetsBottomSheetFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing }?.window?.decorView }
        val exams = sheet.findViewById<RecyclerView>(idOf(result, "fragment_enroll_targets_rv"))
        val row = waitFor { Screens.layOut(sheet); exams.getChildAt(0) }
        val (title, attempted) = listOf("question_tv", "test_name_tv").map { sheet.findViewById<View>(idOf(result, it)) }
        val (name, no, yes) = listOf("target_name_tv", "no_mb", "yes_mb").map { row.findViewById<android.widget.TextView>(idOf(result, it)) }
        assertTrue("${top(title)} ${top(attempted)} ${top(yes)} ${sheet.height}", top(title) + title.height <= top(attempted) && top(attempted) + attempted.height <= top(yes) && top(yes) + yes.height <= sheet.height)
        assertTrue("${name.right} ${no.left} ${no.right} ${yes.left}", name.right <= no.left && no.right <= yes.left && Screens.texts(row).containsAll(listOf("No", "Yes")))
    }

    private fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]

    /** The option this test marks: the right one first, then wrong ones. */
    private fun marked(i: Int, q: JsonObject) = if (i == 0) q["answer"].asInt else (q["answer"].asInt + 1) % q["options"].asJsonArray.size()
}
