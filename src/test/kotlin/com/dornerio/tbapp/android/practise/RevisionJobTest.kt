/*
 * Robolectric tests for RevisionActivity opened on one practice chapter's saved questions. Each
 * test signs in a student and takes the first chapter of the first practice course from
 * Screens.data. It calls RevisionActivity.start2 from a bare host activity, then hands the intent
 * the host recorded to Screens.start. One test saves a question through NorraRioSharedViewModel
 * and checks that only its text reaches the page's WebViews; the other saves nothing and checks
 * that the empty state shows instead of the spinner.
 */
package com.dornerio.tbapp.android.practise

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.savednotes.NorraRioSharedViewModel
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Revision: a practice question the student saved shows in the revision of its chapter's bookmarks, and only it. */
@RunWith(RobolectricTestRunner::class)
class RevisionJobTest {

    @After
    fun close() = Screens.settle()

    @Test
    fun aSavedPracticeQuestionShowsInItsChaptersRevision() {
        SignedIn.student()
        val chapter = Screens.data["practiceCourses"].asJsonArray[0].asJsonObject["chapters"].asJsonArray[0].asJsonObject
        // Destructuring needs at least two questions, or component2 throws. The second question is
        // the one saved, and the first must stay absent.
        val (other, question) = chapter["questions"].asJsonArray.take(2).map { it.asJsonObject }
        // as a practice question's bookmark saves it (RevisionActivity's EventQuestionBookmarked)
        val saved = NorraRioSharedViewModel()
        saved.saveQuestion(question["id"].asString, true, "English", "Practice", question["text"].asString, chapter["id"].asString)
        // The test waits until the save reports feedbackQid before the page opens.
        Screens.waitFor { saved.feedbackQid.value }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as the bookmarks tab opens a chapter's saved questions (PracticeBookmarkFragment)
        RevisionActivity.start2(host, chapter["id"].asString, chapter["title"].asString)
        // Robolectric only records a startActivity call on the host's shadow, so the recorded
        // intent is started here by hand.
        val page = Screens.start(RevisionActivity::class.java, shadowOf(host).nextStartedActivity)
        val root = page.window.decorView
        // This lambda re-walks the views on each call. It collects the HTML last passed to
        // loadDataWithBaseURL, and a WebView that never received one gives null and is dropped.
        val shown = { pages(root).mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data } }
        Screens.waitFor(root) { shown().any { question["text"].asString in it } }
        // the title bar reads the chapter's name, without the app's name
        assertEquals(listOf(chapter["title"].asString), Screens.texts(page.findViewById<View>(Screens.idOf(page, "toolbar_actionbar"))).filter { it.isNotBlank() })
        assertTrue(shown().none { other["text"].asString in it })
    }

    @Test
    fun aChapterWithNoSavedQuestionShowsTheEmptyState() {
        SignedIn.student()
        val chapter = Screens.data["practiceCourses"].asJsonArray[0].asJsonObject["chapters"].asJsonArray[0].asJsonObject
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RevisionActivity.start2(host, chapter["id"].asString, chapter["title"].asString)
        val page = Screens.start(RevisionActivity::class.java, shadowOf(host).nextStartedActivity)
        // the backend answers with no questions: the empty state takes the spinner's place
        Screens.waitFor(page.window.decorView) { page.findViewById<View>(Screens.idOf(page, "empty_state_questions_container")).visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(Screens.idOf(page, "progress_review")).visibility)
    }

    /**
     * The walk is depth-first. Visibility is checked on the WebView alone, so a visible WebView
     * inside a hidden parent is still listed.
     */
    private fun pages(v: View): List<WebView> =
        (if (v is WebView && v.visibility == View.VISIBLE) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { pages(v.getChildAt(it)) } else emptyList())
}
