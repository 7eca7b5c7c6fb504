package com.dornerio.tbapp.doubt.doubt

import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.layOut
import com.dornerio.tbapp.Screens.waitFor
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.doubt.addDoubtCategory.AddDoubtCategoryActivity
import com.dornerio.tbapp.models.bundles.activities.DoubtsBundle
import com.dornerio.tbapp.models.doubts.DoubtsOnAnalysisResultInformation
import com.dornerio.tbapp.models.misc.DoubtTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Doubts: the list of an exam's doubts comes from the backend; a doubt asked there, with a picture, shows first in it and its page shows the picture; an answer counts; its subject filter lists one subject's doubts. */
@RunWith(RobolectricTestRunner::class)
class DoubtsJobTest {

    @Test
    fun askedDoubtShowsInTheExamsDoubtList() {
        val student = SignedIn.student()
        val doubts = Screens.data["doubts"].asJsonArray
        val target = doubts[0].asJsonObject["target"].asString
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DoubtsActivity.open(host, DoubtsBundle(target, "target"), DoubtsOnAnalysisResultInformation(DoubtTag()))
        val list = Robolectric.buildActivity(DoubtsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val expected = doubts.map { it.asJsonObject }.filter { it["target"].asString == target }.map { it["text"].asString }
        assertEquals(expected, waitFor { texts(list, "details_tv").takeIf { it.isNotEmpty() } })

        // ask a doubt: type it, go on to its category (the exam's only subject is chosen), post
        view<View>(list, "search_hint_tv").let { (it.parent as View).performClick() }
        val ask = next(list)
        val form = view<RecyclerView>(ask, "recyclerview")
        layOut(form)
        Screens.edits(form).first().setText("Why does compound interest beat simple interest?")
        // a picture of the question goes with it: the one picked from the gallery is cropped and uploaded to the stand-in
        view<View>(ask, "attach_image_tv").performClick()
        val picture = File(ask.cacheDir, "question.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(ask).receiveResult(shadowOf(ask).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val uploaded = StartTestApplication.backend.baseUrl + "/files/art/doubt-" + student._id + "-"
        waitFor { view<View>(ask, "post_tv").takeIf { it.isEnabled } }.performClick()
        val category = next(ask)
        val attached = category.intent.getParcelableExtra<AddDoubtCategoryActivity.AddDoubtCategoryStartExtras>(AddDoubtCategoryActivity.getStartExtrasKey())!!.doubtAttachments
        assertTrue(attached.toString(), attached.size == 1 && attached[0].startsWith(uploaded) && attached[0].endsWith(".png"))
        waitFor { view<View>(category, "post_tv").isEnabled.takeIf { it } }
        // the subject step shows its subjects under their heading, no Retry and no unfilled count
        val shown = Screens.texts(category.window.decorView)
        assertTrue(shown.toString(), "Select the subject of your doubt" in shown && shown.none { it.equals("Retry", true) || '{' in it })
        assertTrue(Screens.texts(category, "recyclerview").isNotEmpty())
        view<View>(category, "post_tv").performClick()
        waitFor { category.isFinishing.takeIf { it } }

        assertEquals("Why does compound interest beat simple interest?",
            waitFor { texts(list, "details_tv").takeIf { it.size > expected.size }?.first() })

        // the doubt's page shows the picture it was posted with
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // debounced taps
        rows(list).first().findViewById<View>(idOf(list, "details_layout")).performClick()
        val page = next(list).window.decorView
        val pictures = waitFor { layOut(page); Screens.recyclers(page).firstOrNull { it.isShown && it.id == idOf(list, "images_recycler") && it.childCount > 0 } }
        assertEquals(1, pictures.childCount)
    }

    @Test
    fun answeringAnUnansweredDoubtCountsTheAnswerInTheList() {
        SignedIn.student()
        val doubt = Screens.data["doubts"].asJsonArray
            .map { it.asJsonObject }.first { it["answers"].asJsonArray.size() == 0 }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DoubtsActivity.open(host, DoubtsBundle(doubt["target"].asString, "target"), DoubtsOnAnalysisResultInformation(DoubtTag()))
        val list = Robolectric.buildActivity(DoubtsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val row = { waitFor { rows(list).firstOrNull { Screens.text(it, "details_tv") == doubt["text"].asString } } }
        assertEquals(0, count(Screens.text(row(), "comment_count")))
        // the tabs read as names; the row's asker stands beside the date, its answer count, share and upvote side by side
        assertTrue(Screens.texts(list.window.decorView).containsAll(listOf("All doubts", "My doubts")))
        assertTrue(oneLine(row(), "user_name", "on_label") && oneLine(row(), "comment_count", "reply_text") && oneLine(row(), "reply_text", "upvote_count"))
        // the subject chips stand above the first doubt, not over its asker's row (the whole page laid out as the phone lays it)
        val chips = waitFor { view<View>(list, "filter_chip_group_container").takeIf { it.isShown } }
        val rv = view<RecyclerView>(list, "all_doubts_rv").apply { requestLayout() }
        layOut(list.window.decorView)
        val first = rv.getChildAt(0).findViewById<View>(idOf(list, "user_name"))
        assertTrue(top(chips) + chips.height <= top(first))

        // the row's "answer doubt" field opens the answer screen; type an answer and post it
        (row().findViewById<View>(idOf(list, "answer_doubt_et")).parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val answer = waitFor { shadowOf(list).nextStartedActivity }
            .let { Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get() }
        val form = waitFor { view<RecyclerView>(answer, "answerRV").takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        layOut(form)
        Screens.edits(form).last().setText("Plural in formal writing, singular in everyday use.")
        waitFor { view<View>(answer, "post_tv").takeIf { it.isEnabled } }.performClick()
        waitFor { answer.isFinishing.takeIf { it } }

        assertEquals(1, waitFor { count(Screens.text(row(), "comment_count")).takeIf { it != 0 } })
    }

    @Test
    fun aSubjectPickedInTheFilterListsOnlyThatSubjectsDoubts() {
        SignedIn.student()
        // an exam whose doubts are in two subjects
        val onExam = Screens.data["doubts"].asJsonArray.map { it.asJsonObject }.groupBy { it["target"].asString }.values
            .first { l -> l.map { it["subject"].asString }.distinct().size > 1 }
        val subject = onExam[0]["subject"].asString
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DoubtsActivity.open(host, DoubtsBundle(onExam[0]["target"].asString, "target"), DoubtsOnAnalysisResultInformation(DoubtTag()))
        val list = Robolectric.buildActivity(DoubtsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { texts(list, "details_tv").takeIf { it.containsAll(onExam.map { d -> d["text"].asString }) } }

        // the filter icon opens the exam's subjects; a tap on one lists its doubts only
        view<View>(list, "filter_iv").performClick()
        val sheet = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView?.let { Screens.withText(it, subject) } }
        (sheet.parent as View).performClick()
        assertEquals(onExam.filter { it["subject"].asString == subject }.map { it["text"].asString },
            waitFor { texts(list, "details_tv").takeIf { it.isNotEmpty() && it.size < onExam.size } })
    }

    @Test
    fun upvotingADoubtInTheListKeepsTheListAndCountsTheVote() {
        SignedIn.student()
        val doubts = Screens.data["doubts"].asJsonArray.map { it.asJsonObject }
        val target = doubts[0]["target"].asString
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DoubtsActivity.open(host, DoubtsBundle(target, "target"), DoubtsOnAnalysisResultInformation(DoubtTag()))
        val list = Robolectric.buildActivity(DoubtsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val expected = doubts.filter { it["target"].asString == target }.map { it["text"].asString }
        waitFor { texts(list, "details_tv").takeIf { it.containsAll(expected) } }
        val row = { rows(list).firstOrNull { Screens.text(it, "details_tv") == expected[0] } }
        val before = count(Screens.text(row()!!, "upvote_count")) ?: 0

        // the vote counts on the doubt's row, and the list keeps every doubt
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // debounced taps
        row()!!.findViewById<View>(idOf(list, "upvote_cl")).performClick()
        assertEquals(before + 1, waitFor { row()?.let { count(Screens.text(it, "upvote_count")) }?.takeIf { it > before } })
        assertTrue(texts(list, "details_tv").containsAll(expected))
    }

    /** Whether the views [a] and [b] of [row] stand on one line (their middles level). */
    private fun oneLine(row: View, a: String, b: String): Boolean {
        val (ya, yb) = listOf(a, b).map { row.findViewById<View>(idOf(row.context, it)).let { v -> IntArray(2).also(v::getLocationInWindow)[1] + v.height / 2 } }
        return kotlin.math.abs(ya - yb) <= 2
    }

    private fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]

    /** The number an answer count ("2 answers") starts with. */
    private fun count(text: String?) = text.orEmpty().takeWhile { it.isDigit() }.toIntOrNull()

    private fun rows(activity: Activity): List<View> {
        val rv = view<RecyclerView>(activity, "all_doubts_rv")
        layOut(rv)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun next(from: Activity): Activity {
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** The texts of the views with this id in the first list on screen (the all-doubts tab). */
    private fun texts(activity: Activity, id: String): List<String> {
        val rv = view<RecyclerView>(activity, "all_doubts_rv")
        layOut(rv)
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(idOf(activity, id))?.text?.toString() }
    }

    private fun <T : View> view(activity: Activity, id: String): T = activity.findViewById(idOf(activity, id))
}
