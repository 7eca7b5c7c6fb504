package com.dornerio.tbapp.android.ui.activities.quizzes

import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.waitFor
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.revampedTest.TestAttemptActivity
import com.dornerio.tbapp.revampedTest.fragments.quiz.TestTypeQuizAttemptViewPagerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Quizzes: the quizzes screen lists the backend's quizzes, each with its start button. */
@RunWith(RobolectricTestRunner::class)
class QuizzesJobTest {

    @Test
    fun quizzesScreenListsTheQuizzes() {
        SignedIn.student()
        val quizzes = Screens.data["testSeries"].asJsonArray
            .flatMap { it.asJsonObject["tests"].asJsonArray }.map { it.asJsonObject }
            .filter { it["isQuiz"]?.asBoolean == true }.map { it["title"].asString }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        QuizzesActivity.launchDefault(host)   // as the test tab's "quizzes" link opens it
        val screen = Robolectric.buildActivity(QuizzesActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val shown = waitFor { Screens.texts(screen, "quizzes_rv").takeIf { t -> quizzes.all { it in t } } }
        val list = screen.findViewById<RecyclerView>(idOf(screen, "quizzes_rv"))
        val startButtons = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(idOf(screen, "start_test_btn")) }
        assertTrue(shown.toString(), quizzes.isNotEmpty() && startButtons.count { it.visibility == View.VISIBLE } == quizzes.size)
        // the bar on top: back, then the page's title apart from it
        Screens.layOut(screen.window.decorView)
        val (back, barTitle) = listOf("toolbar_navigation_iv", "toolbar_title_tv").map { screen.findViewById<View>(idOf(screen, it)) }
        val x = { v: View -> IntArray(2).also(v::getLocationInWindow)[0] }
        assertTrue("${x(back) + back.width} ${x(barTitle)}", x(back) + back.width < x(barTitle))
        // the live quiz's card in its sideways list reads status, then title, then languages; its heading has View all at its end
        Screens.layOut(list, 4000)
        val live = list.findViewById<RecyclerView>(idOf(screen, "live_test_list_rv"))
        val card = live.getChildAt(0)
        val (status, title, languages) = listOf("live_status_tv", "live_test_title_tv", "language_info").map { card.findViewById<View>(idOf(screen, it)) }
        assertTrue("${status.bottom} ${title.top} ${title.bottom} ${languages.top} ${card.width} ${live.width}", status.bottom <= title.top && title.bottom <= languages.top && card.width < live.width)
        val heading = list.findViewById<View>(idOf(screen, "title_text"))
        val all = list.findViewById<View>(idOf(screen, "view_all_tv"))
        assertTrue("${heading.right} ${all.left} ${heading.top} ${all.top}", heading.right <= all.left && heading.parent == all.parent)
        assertEquals(listOf("Test your All India standing"), Screens.texts(heading))
        // the link to the attempted quizzes: its label inset from the card's edge, the arrow after it
        val attempted = list.findViewById<View>(idOf(screen, "tv_view_attempted"))
        val arrow = list.findViewById<View>(idOf(screen, "imageView16"))
        assertTrue("${attempted.left} ${attempted.right} ${arrow.left}", attempted.left > 0 && attempted.right <= arrow.left && attempted.parent == arrow.parent)

        // Start quiz opens the quiz; after its countdown, its bar (name, timer, Submit quiz) stands on top, the
        // question tabs under it, and the question pager fills the page down to Previous / Next
        startButtons.first().performClick()
        val next = waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(TestAttemptActivity::class.java.name, next.component!!.className)
        val attempt = Robolectric.buildActivity(TestAttemptActivity::class.java, next).setup().get()
        val quiz = waitFor { Screens.idle(); attempt.supportFragmentManager.fragments.filterIsInstance<TestTypeQuizAttemptViewPagerFragment>().firstOrNull()?.view?.takeIf { it.findViewById<View>(idOf(attempt, "quiz_vp")).isShown } }
        Screens.layOut(attempt.window.decorView)
        val (name, submit, tabs, pager, nextButton) = listOf("test_name_tv", "submit_quiz_btn", "tab_tl", "quiz_vp", "next_tv").map { quiz.findViewById<View>(idOf(attempt, it)) }
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue("${top(name)} ${top(tabs)} ${top(pager)} ${pager.height} ${top(nextButton)}", name.isShown && submit.isShown &&
            top(name) < top(tabs) && top(tabs) < top(pager) && pager.height > 600 && top(pager) + pager.height <= top(nextButton))
        // each question's tab is its number in a square chip, not a band with the number at its corner
        val chip = quiz.findViewById<android.widget.TextView>(idOf(attempt, "question_number_t"))
        assertTrue("${chip.width} ${chip.height} ${chip.text}", chip.text == "1" && chip.height > 0 && kotlin.math.abs(chip.width - chip.height) <= 1)
    }
}
