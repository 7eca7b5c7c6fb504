/*
 * Starts an exam's page from a bare host activity, clicks its "Info and updates" tile and checks
 * the info screen that this starts. Both tests use the first examInfo entry of the shared data set
 * and the target whose id it names. The first test checks the headings and every link name, then
 * opens the first link. The second opens the first link, then switches to the second through the
 * page's own Important Links dialog. It checks the new heading and the HTML loaded into a WebView.
 */
package com.dornerio.tbapp.exam_pages.activities

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.waitFor
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.ui.activities.examscreen.ExamScreenActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Exam info: the exam page's "Info and updates" tile opens the exam's latest updates and important links; a link opens its page. */
@RunWith(RobolectricTestRunner::class)
class ExamInfoJobTest {

    @Test
    fun infoTileShowsTheExamsUpdatesAndLinks() {
        SignedIn.student()
        val info = Screens.data["examInfo"].asJsonArray[0].asJsonObject
        val pages = info["pages"].asJsonArray.map { it.asJsonObject }
        // Compares JsonElements, so the target's id and the info's target must have the same JSON
        // type to match; first throws if no target matches.
        val exam = Screens.data["targets"].asJsonArray.map { it.asJsonObject }.first { it["id"] == info["target"] }

        // A plain Activity run through its setup lifecycle only serves as the context for
        // ExamScreenActivity.launch; its shadow records the Intent started.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExamScreenActivity.launch(host, exam["id"].asString)
        val page = Screens.start(ExamScreenActivity::class.java, shadowOf(host).nextStartedActivity)
        // The decor view is laid out again inside the lambda, so every retry searches a freshly
        // laid-out tree.
        val tile = waitFor { Screens.layOut(page.window.decorView); Screens.withText(page.window.decorView, "Info and updates") }
        // The matched text view may have no click listener of its own. The walk climbs from it
        // through its parents and clicks the first view that has one; first throws if none does.
        generateSequence<View>(tile) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // The started Intent is read inside the lambda, so the read is repeated on each try rather
        // than done once right after the click.
        val screen = Screens.start(ExamInfoActivity::class.java, waitFor { shadowOf(page).nextStartedActivity })
        val root = screen.window.decorView
        val title = exam["title"].asString
        // laid out tall: the links stand below the exam's facts
        waitFor(root) { Screens.layOut(root, 4000); Screens.texts(root).containsAll(listOf("$title Updates & Info", "Latest Exam Updates", "Important Links") + pages.map { it["name"].asString }) }
        Screens.tapText(root, pages[0]["name"].asString)
        // The link's page shows within the same screen, so root is searched for the title followed
        // by the page's heading.
        waitFor(root) { "$title ${pages[0]["heading"].asString}" in Screens.texts(root) }
        Screens.settle()
    }

    @Test
    fun aLinkPickedInAPagesSheetShowsThatPagesText() {
        SignedIn.student()
        val info = Screens.data["examInfo"].asJsonArray[0].asJsonObject
        val pages = info["pages"].asJsonArray.map { it.asJsonObject }
        val exam = Screens.data["targets"].asJsonArray.map { it.asJsonObject }.first { it["id"] == info["target"] }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExamScreenActivity.launch(host, exam["id"].asString)
        val page = Screens.start(ExamScreenActivity::class.java, shadowOf(host).nextStartedActivity)
        val tile = waitFor { Screens.layOut(page.window.decorView); Screens.withText(page.window.decorView, "Info and updates") }
        generateSequence<View>(tile) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val screen = Screens.start(ExamInfoActivity::class.java, waitFor { shadowOf(page).nextStartedActivity })
        val root = screen.window.decorView
        val title = exam["title"].asString
        // Only the first link's name must show before it is tapped; the section headings are left
        // to the other test.
        waitFor(root) { Screens.layOut(root, 4000); pages[0]["name"].asString in Screens.texts(root) }
        Screens.tapText(root, pages[0]["name"].asString)
        waitFor(root) { "$title ${pages[0]["heading"].asString}" in Screens.texts(root) }

        // the page's own "Important Links" sheet: the other link takes the page's place, title and text
        Screens.tapText(root, "Important Links")
        // The sheet is a dialog window, not part of root. The latest dialog's decor view is laid
        // out and accepted only once the second page's name shows in it, so an older dialog can't
        // match.
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { Screens.layOut(it); pages[1]["name"].asString in Screens.texts(it) } }
        Screens.tapText(sheet, pages[1]["name"].asString)
        waitFor(root) { "$title ${pages[1]["heading"].asString}" in Screens.texts(root) }
        // A WebView yields itself, a ViewGroup yields the WebViews of all its children, and any
        // other view yields an empty list.
        fun webViews(v: View): List<WebView> = if (v is WebView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } }.orEmpty()
        // The text is looked for in the HTML last passed to loadDataWithBaseURL. A WebView never
        // loaded that way counts as empty and can't match.
        assertTrue(webViews(root).any { pages[1]["subHeading"].asString in shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() })
        Screens.settle()
    }
}
