/*
 * Drives the exam discussion screen under Robolectric. A signed-in student opens ExamDoubtActivity
 * for the exam that a doubt with answers belongs to. The test waits for that doubt's text to
 * appear and checks that a doubt from another exam does not. It then clicks the doubt's details
 * area and follows the started intent into DoubtActivity, where the doubt's first answer must
 * show. Screens.settle runs after the test.
 */
package com.dornerio.tbapp.android.ui.activities.examscreen.discussion

import android.app.Activity
import android.os.Looper
import android.view.View
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.doubt.doubt.DoubtActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An exam's discussion (ExamScreenFragment's Discussion tab): the exam's doubts, and a tapped one opens with its answers. */
@RunWith(RobolectricTestRunner::class)
class ExamDoubtJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun theExamsDiscussionListsItsDoubtsAndOpensOne() {
        SignedIn.student()
        // The doubt must have at least one answer, since the last step reads answers[0]; first
        // throws if the data holds no such doubt.
        val doubt = Screens.data["doubts"].asJsonArray.map { it.asJsonObject }.first { it["answers"].asJsonArray.size() > 0 }
        // This is the negative case: any doubt on a different target. The data must hold one, or
        // first throws.
        val other = Screens.data["doubts"].asJsonArray.map { it.asJsonObject }.first { it["target"] != doubt["target"] }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExamDoubtActivity.launch(from, doubt["target"].asString, "Exam")
        val screen = Screens.start(ExamDoubtActivity::class.java, shadowOf(from).nextStartedActivity)
        val root = screen.window.decorView
        // laid out tall: doubts that other tests asked on this exam come first
        Screens.waitFor(root) { Screens.recyclers(root).forEach { Screens.layOut(it, 8000) }; doubt["text"].asString in Screens.texts(root) }
        assertTrue(other["text"].asString !in Screens.texts(root))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // debounced taps
        // the doubt's own row, not the pager's page that holds the whole list
        val row = Screens.recyclers(root).flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
            .filter { doubt["text"].asString in Screens.texts(it) }.minBy { Screens.texts(it).size }
        // The click goes on the row's details_layout, not the row itself; that view is the one
        // expected to start DoubtActivity.
        row.findViewById<View>(Screens.idOf(screen, "details_layout")).performClick()
        // waitFor polls until an activity has been started, so navigation after the click may
        // happen on a later looper turn.
        val intent = Screens.waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(DoubtActivity::class.java.name, intent.component!!.className)
        val page = Screens.start(DoubtActivity::class.java, intent).window.decorView
        Screens.waitFor(page) { doubt["answers"].asJsonArray[0].asJsonObject["text"].asString in Screens.texts(page) }
    }
}
