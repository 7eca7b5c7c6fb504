/*
 * Drives the analysis screen's two rating sheets against the in-test backend. Each test has the
 * signed-in student submit the first free test, opens TestAnalysis2Activity from the student's
 * test hub, and waits for the three_rating_Iv row. With feedback on, a back press raises a rating
 * dialog whose star opens SmartRatingBottomSheet. A click on the row instead opens
 * CommonFeedbackBottomSheetDialogFragment. Results are read back from the backend, as
 * "rating_comment" strings from appFeedbackOf, or as the stored rating, form id and marked options
 * from the feedbacks API.
 */
package com.dornerio.tbapp.feedback

import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.Screens.idOf
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.prefs.AppPrefs
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetDialogFragment
import com.dornerio.tbapp.feedback.smartrating.SmartRatingBottomSheet
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The rating sheets of a test's analysis. Leaving the analysis asks for a rating (RatingDialog), a low one
 * opens the rating sheet whose feedback goes to the backend; the analysis' own rating row opens the feedback
 * sheet with the test's form for that rating, and the rating with its reasons reaches the backend.
 */
@RunWith(RobolectricTestRunner::class)
class RatingJobTest {

    /**
     * Built whenever the class is instantiated. It throws if no test in any series has isFree
     * true, and a test without isFree counts as not free.
     */
    private val test = Screens.data["testSeries"].asJsonArray.flatMap { it.asJsonObject["tests"].asJsonArray }
        .map { it.asJsonObject }.first { it["isFree"]?.asBoolean == true }

    @After
    fun close() = Screens.settle()

    @Test
    fun leavingTheAnalysisAsksForARatingAndTheFeedbackReachesTheBackend() {
        val student = SignedIn.student()
        val screen = analysis(withFeedback = true)
        // This back press is what must raise the dialog the next line waits for.
        screen.onBackPressedDispatcher.onBackPressed()
        Screens.waitFor(screen.window.decorView) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Star 3 must lead to SmartRatingBottomSheet, which sheet() looks up by type.
        ShadowDialog.getLatestDialog().findViewById<View>(idOf(screen, "rating_star_3")).performClick()
        val root = sheet<SmartRatingBottomSheet>(screen)
        root.findViewById<TextView>(idOf(screen, "et_additional_comment")).text = "More questions please"
        root.findViewById<View>(idOf(screen, "tv_submit_feedback")).performClick()
        // the sheet thanks the student for the feedback it sent
        val thanks = screen.getString(com.dornerio.tbapp.resource_module.R.string.thank_you)
        // Each retry moves the main looper on by 200 ms, so work posted with a delay also runs
        // between checks. takeIf turns a false check into null.
        Screens.waitFor(step = { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) }) {
            Screens.layOut(root); (thanks in Screens.texts(root)).takeIf { it }
        }
        // The backend joins the star and the comment with an underscore: star 3 and "More
        // questions please" give "3_More questions please".
        assertEquals(listOf("3_More questions please"), StartTestApplication.backend.appFeedbackOf(student.mobile))
    }

    @Test
    fun turningThePhoneKeepsTheRatingSheetAndItsRating() {
        val student = SignedIn.student()
        val screen = analysis(withFeedback = true)
        screen.onBackPressedDispatcher.onBackPressed()
        Screens.waitFor(screen.window.decorView) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(idOf(screen, "rating_star_2")).performClick()
        sheet<SmartRatingBottomSheet>(screen)
        screen.recreate()   // as turning the phone does
        Screens.idle()
        // The old screen instance is stale after recreate. The resumed TestAnalysis2Activity is
        // found through the lifecycle monitor, and single() fails unless there is exactly one.
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<TestAnalysis2Activity>().single()
        sheet<SmartRatingBottomSheet>(turned).findViewById<View>(idOf(turned, "tv_submit_feedback")).performClick()
        // With no comment typed, the backend keeps the star alone: "2", with no underscore part.
        assertEquals(listOf("2"), Screens.waitFor { StartTestApplication.backend.appFeedbackOf(student.mobile).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun theAnalysisRatingRowAsksThatRatingsQuestionsAndKeepsTheAnswer() {
        SignedIn.student()
        val screen = analysis(withFeedback = false)
        // Without a back press, the analysis' own row opens the feedback sheet with rating 3.
        screen.window.decorView.findViewById<View>(idOf(screen, "three_rating_Iv")).performClick()
        // The expected form is the first form for the tests collection whose ratings include 3,
        // the rating just given.
        val form = Screens.data["feedbackForms"].asJsonArray.map { it.asJsonObject }
            .first { f -> f["collection"].asString == "tests" && f["ratings"].asJsonArray.any { it.asInt == 3 } }
        val options = form["options"].asJsonArray.map { it.asJsonObject }
        val root = sheet<CommonFeedbackBottomSheetDialogFragment>(screen)
        Screens.waitFor(root) { form["title"].asString in Screens.texts(root) }
        // Each child row of feedback_list_ll holds one feedback_checkbox. Their texts must match
        // the active options in data order.
        val boxes = root.findViewById<LinearLayout>(idOf(screen, "feedback_list_ll")).let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<CheckBox>(idOf(screen, "feedback_checkbox")) } }
        assertEquals(options.filter { it["isActive"].asBoolean }.map { it["text"].asString }, boxes.map { it.text.toString() })

        boxes[0].performClick()
        root.findViewById<TextView>(idOf(screen, "additional_comment_et")).text = "Explain more"
        root.findViewById<View>(idOf(screen, "submit_feedback_tv")).performClick()
        // The comment is polled until the backend holds it; given() is then read again for the
        // remaining checks.
        Screens.waitFor(root) { given()?.get("comment")?.asString == "Explain more" }
        val given = given()!!
        assertEquals(3, given["rating"].asInt)
        // ffId must be the _id of the form the sheet showed.
        assertEquals(form["_id"].asString, given["ffId"].asString)
        assertEquals(listOf(options[0]["id"].asString), given["mo"].asJsonArray.map { it.asString })
    }

    /** The test submitted (all right) and its analysis open, as the result screen or the attempt opens it. */
    private fun analysis(withFeedback: Boolean): TestAnalysis2Activity {
        SignedIn.submit(test) { true }
        val host = Dashboards.testHub(AppPrefs.getStudent().mobile)   // the signed-in student's test hub, from the dashboard's Tests entry
        // Only startWithFeedback gives the screen whose back press raises the rating dialog.
        if (withFeedback) TestAnalysis2Activity.startWithFeedback(host, test["id"].asString, "", 1, false, false, null)
        else TestAnalysis2Activity.startWithTestAttempt(host, test["id"].asString)
        val screen = Screens.start(TestAnalysis2Activity::class.java, shadowOf(host).nextStartedActivity)
        // the analysis asks for a rating (its last row, scrolled to) while the student has given none
        Screens.waitFor(screen.window.decorView) {
            // Every list is scrolled to its last item on each retry. A list without an adapter
            // scrolls to (1) - 1 = 0.
            Screens.recyclers(screen.window.decorView).forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            screen.window.decorView.findViewById<View>(idOf(screen, "three_rating_Iv")) != null
        }
        return screen
    }

    private inline fun <reified T : Fragment> sheet(screen: FragmentActivity): View {
        var sheet: T? = null
        // The sheet is kept from inside the lambda, so the instance returned is the one whose view
        // was seen.
        Screens.waitFor(screen.window.decorView) { sheet = Screens.fragments(screen.supportFragmentManager).filterIsInstance<T>().firstOrNull(); sheet?.view != null }
        // The cast requires T to be a DialogFragment. The view returned is the decor view of the
        // dialog's window, not the activity's.
        return (sheet as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView
    }

    /** The student's rating of the test as the backend keeps it. */
    private fun given(): JsonObject? =
        SignedIn.get("/api/v2/feedbacks?collection=tests&type=tests&docId=" + test["id"].asString).asJsonArray.firstOrNull()?.asJsonObject
}
