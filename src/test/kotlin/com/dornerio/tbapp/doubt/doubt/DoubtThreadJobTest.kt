package com.dornerio.tbapp.doubt.doubt

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.models.events.Data
import com.dornerio.tbapp.models.events.UserStatsResponse
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import com.dornerio.tbapp.models.bundles.activities.DoubtBundle
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException

/** A doubt's page (opened as InitBaseDoubtValtaRa opens it): its answer, an upvote and a comment on the answer kept by the backend, a report of the answer. */
@RunWith(RobolectricTestRunner::class)
class DoubtThreadJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aCommentAndAnUpvoteOnAnAnswerShowOnTheDoubtsPage() {
        SignedIn.student()
        val doubt = Screens.data["doubts"].asJsonArray.map { it.asJsonObject }.first { it["answers"].asJsonArray.size() > 0 }
        val answer = doubt["answers"].asJsonArray[0].asJsonObject["text"].asString
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        DoubtActivity.start(from, DoubtBundle(doubt["target"].asString, doubt["id"].asString, doubt["author"].asString, fromSingleDoubtView = true))
        val screen = Screens.start(DoubtActivity::class.java, shadowOf(from).nextStartedActivity)
        val root = screen.window.decorView
        Screens.waitFor(root) { Screens.texts(root).containsAll(listOf(doubt["text"].asString, answer)) }

        // the ANSWERS heading stands inset like the doubt's text, not at the screen's very edge
        Screens.layOut(root)
        val left = { v: View -> IntArray(2).also(v::getLocationInWindow)[0] }
        val heading = Screens.withText(root, screen.getString(R.string.answers_cap))!!
        val question = Screens.withText(root, doubt["text"].asString)!!
        assertTrue("${left(heading)} ${left(question)}", left(heading) > 0 && left(heading) >= left(question))
        // no empty thank-you card under the doubt's row; the answer's actions stand side by side
        assertEquals(View.GONE, answerRow(root, doubt["text"].asString)!!.findViewById<View>(Screens.idOf(screen, "middle")).visibility)
        val actions = listOf("answer_comment_tv", "share_tv").map { answerRow(root, answer)!!.findViewById<View>(Screens.idOf(screen, it)) }
        assertEquals(actions[0].top, actions[1].top)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // debounced taps
        answerRow(root, answer)!!.findViewById<View>(Screens.idOf(screen, "upvote_tv")).performClick()
        answerRow(root, answer)!!.findViewById<View>(Screens.idOf(screen, "share_tv")).performClick() // the answer's reply
        val intent = Screens.waitFor { shadowOf(screen).nextStartedActivity }
        val reply = Screens.start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        val form = reply.window.decorView
        Screens.waitFor(form) { Screens.edits(form).isNotEmpty() }
        // its title bar (back, "Comment on this answer") stands on top, above the answer and the field
        val top = { v: View -> IntArray(2).also(v::getLocationInWindow)[1] }
        val (back, title, list) = listOf("close_iv", "ask_a_doubt_header_tv", "comment_rv").map { form.findViewById<View>(Screens.idOf(reply, it)) }
        assertTrue(back.height > 0 && back.right <= title.left && top(back) < top(list) && top(title) < top(list))
        Screens.edits(form).first().setText("So 10% then 20% is 32%.")
        Screens.waitFor(form) { form.findViewById<View>(Screens.idOf(reply, "post_tv")).isEnabled }
        form.findViewById<View>(Screens.idOf(reply, "post_tv")).performClick()

        // the page reloads from the backend: the answer counts its comment and the vote, and the comment opens under it
        val counts = listOf("1" + screen.getString(R.string.space_comment), "1" + screen.getString(R.string.upvote_doubt))
        Screens.waitFor(root) { reply.isFinishing && answerRow(root, answer)?.let { Screens.texts(it).containsAll(counts) } == true }
        assertTrue(Screens.texts(answerRow(root, answer)!!).toString(), "1 upvote" in Screens.texts(answerRow(root, answer)!!))   // a count's word, not the resource's name
        answerRow(root, answer)!!.findViewById<View>(Screens.idOf(screen, "answer_comment_tv")).performClick()
        Screens.waitFor(root) { "So 10% then 20% is 32%." in Screens.texts(root) }

        // the answer's menu reports it with the first reason offered (DoubtActionMenu, ReportDoubtDialogFragment)
        answerRow(root, answer)!!.findViewById<View>(Screens.idOf(screen, "menuImg")).performClick()
        shadowOf(screen.application).latestPopupWindow.contentView.findViewById<View>(Screens.idOf(screen, "report_layout")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val report = (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("ReportDialog") as DialogFragment
        val reasons = report.requireView().findViewById<RadioGroup>(Screens.idOf(screen, "report_messages_group"))
        assertEquals("Wrong answer", Screens.texts(reasons).first())   // a reason in words, not its resource's name
        // under its title the reasons, then CANCEL and REPORT side by side at the foot
        Screens.layOut(report.requireDialog().window!!.decorView)
        val (cancel, send) = listOf("cancel_button", "report_button").map { report.requireView().findViewById<View>(Screens.idOf(screen, it)) }
        assertTrue(top(reasons) + reasons.height <= top(send) && top(cancel) == top(send) && cancel.right <= send.left)
        reasons.getChildAt(0).performClick()
        report.requireView().findViewById<View>(Screens.idOf(screen, "report_button")).performClick()
        assertEquals("Doubt Answer has been Reported", Screens.waitFor { ShadowToast.getTextOfLatestToast() })
        // the reported answer leaves the page (DoubtsRepo.removeAnswerItems), the doubt stays
        Screens.waitFor(root) { answerRow(root, answer) == null && doubt["text"].asString in Screens.texts(root) }
    }

    @Test
    fun theBackArrowOfAnAnswersCommentFormLeavesIt() {
        SignedIn.student()
        val doubt = Screens.data["doubts"].asJsonArray.map { it.asJsonObject }.first { it["answers"].asJsonArray.size() > 0 }
        val answer = doubt["answers"].asJsonArray[0].asJsonObject["text"].asString
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        DoubtActivity.start(from, DoubtBundle(doubt["target"].asString, doubt["id"].asString, doubt["author"].asString, fromSingleDoubtView = true))
        val screen = Screens.start(DoubtActivity::class.java, shadowOf(from).nextStartedActivity)
        val root = screen.window.decorView
        Screens.waitFor(root) { answerRow(root, answer) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // debounced taps
        answerRow(root, answer)!!.findViewById<View>(Screens.idOf(screen, "share_tv")).performClick()
        val intent = Screens.waitFor { shadowOf(screen).nextStartedActivity }
        val reply = Screens.start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        Screens.waitFor(reply.window.decorView) { Screens.edits(reply.window.decorView).isNotEmpty() }
        reply.findViewById<View>(Screens.idOf(reply, "close_iv")).performClick()
        assertTrue(reply.isFinishing)
    }

    /** The thank-you dialog after an answer (AppreciationScreenDialogFragment) shows the answered count in its value view, not its label. */
    @Test
    fun theThankYouDialogShowsTheAnsweredCountInItsValueView() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = AppreciationScreenDialogFragment.newInstance("Asha", "t1", true, null, null, null)
        dialog.show(host.supportFragmentManager, "AppreciationScreenDialogFragment")
        shadowOf(Looper.getMainLooper()).idle()
        ViewModelProvider(dialog)[AppreciationViewModel::class.java].statsState.value = RequestResult.Success(UserStatsResponse(data = Data(7, 2)))
        val (value, label) = listOf("doubtAnsweredValue_tv", "doubtAnswered_tv").map { dialog.requireView().findViewById<TextView>(Screens.idOf(host, it)) }
        assertEquals("7" to "", value.text.toString() to label.text.toString())
    }

    /** Marking an answer solved (DoubtAnswerViewHolder.markAsSolved) sends its review outcome on that answer's own path. */
    @Test
    fun anAnswersReviewOutcomeIsSentOnThatAnswersPath() {
        SignedIn.student()
        val doubt = DoubtItemViewType().apply { id = "d1"; answerId = "a1" }
        // the stand-in serves no such route: its refusal carries the request that was sent
        val refused = DoubtsRepo().updateAnswer(doubt, null, "false")!!.test().awaitDone(20, TimeUnit.SECONDS).errors().single() as HttpException
        assertEquals("/api/v2/doubt/d1/answer/a1?requiresReview=false",
            refused.response()!!.raw().request.url.toString().removePrefix(StartTestApplication.backend.baseUrl))
    }

    private fun answerRow(root: View, answer: String): View? = Screens.recyclers(root).flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
        .firstOrNull { answer in Screens.texts(it) }
}
