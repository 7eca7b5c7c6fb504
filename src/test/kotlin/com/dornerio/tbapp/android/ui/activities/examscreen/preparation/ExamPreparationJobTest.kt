/*
 * Opens the SBI PO exam page from a plain host activity and waits for its "Prep strategy" tile to
 * be laid out. It clicks the tile's nearest clickable ancestor and follows the started intent into
 * ExamPreparationActivity. That page must show the exam's title, the "Read prep strategy" label
 * and an article whose title mentions SBI PO.
 */
package com.dornerio.tbapp.android.ui.activities.examscreen.preparation

import android.app.Activity
import android.view.View
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.waitFor
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.ui.activities.examscreen.ExamScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Exam preparation: the exam page's "Prep strategy" tile opens the exam's strategy videos and articles. */
@RunWith(RobolectricTestRunner::class)
class ExamPreparationJobTest {

    @Test
    fun prepStrategyTileShowsTheExamsVideosAndArticles() {
        SignedIn.student()
        // first throws NoSuchElementException unless the data holds an exam with exactly this
        // title and an article mentioning it.
        val exam = Screens.data["targets"].asJsonArray.map { it.asJsonObject }.first { it["title"].asString == "SBI PO" }
        val article = Screens.data["articles"].asJsonArray.map { it.asJsonObject["title"].asString }.first { "SBI PO" in it }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExamScreenActivity.launch(host, exam["id"].asString)
        val page = Screens.start(ExamScreenActivity::class.java, shadowOf(host).nextStartedActivity)
        val tile = waitFor { Screens.layOut(page.window.decorView); Screens.withText(page.window.decorView, "Prep strategy") }
        // The matched text view need not carry the click listener itself, so the walk climbs
        // parents to the first one that does; it throws if none has a listener.
        generateSequence<View>(tile) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val prep = Screens.start(ExamPreparationActivity::class.java, shadowOf(page).nextStartedActivity)
        waitFor(prep.window.decorView) { Screens.texts(prep.window.decorView).containsAll(listOf("SBI PO", "Read prep strategy", article)) }
        // This class has no @After hook, so the test settles the screens itself at its end.
        Screens.settle()
    }
}
