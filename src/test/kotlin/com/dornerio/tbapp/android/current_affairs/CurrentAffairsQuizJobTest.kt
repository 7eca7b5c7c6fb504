package com.dornerio.tbapp.android.current_affairs

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.prefs.AppPrefs
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens.waitFor
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.video_section.ui.PlayerActivity
import com.dornerio.tbapp.ca_module.views.CAActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Current affairs' quizzes: the news cards' quiz link opens the quiz tab, which lists the quizzes of the student's exam; its videos tab lists the current-affairs videos, a tapped one opens the player. */
@RunWith(RobolectricTestRunner::class)
class CurrentAffairsQuizJobTest {

    @After
    fun close() = Screens.settle()

    @Test
    fun quizTabListsTheExamsQuizzes() {
        SignedIn.student()
        val exam = "t-ssc-cgl"
        AppPrefs.saveSelectedExam(exam)   // the exam the student picked at onboarding
        val quizzes = Screens.data["testSeries"].asJsonArray.map { it.asJsonObject }
            .filter { s -> s["targets"].asJsonArray.any { it.asString == exam } }
            .flatMap { it["tests"].asJsonArray.map { t -> t.asJsonObject } }
            .filter { it["isQuiz"]?.asBoolean == true }.map { it["title"].asString }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CAActivity.launch(host, null)   // as the study tab's current-affairs card opens it
        val news = Screens.start(CAActivity::class.java, shadowOf(host).nextStartedActivity)
        val quizLink = waitFor { news.findViewById<TextView>(idOf(news, "title_text"))?.takeIf { it.isShown } }
        assertEquals("Quizzes", quizLink.text.toString())   // the header's link reads as words
        quizLink.performClick()

        val opened = waitFor { shadowOf(news).nextStartedActivity }
        val screen = Screens.start(CurrentAffairsActivity::class.java, opened)
        waitFor(screen.window.decorView) { Screens.texts(screen.window.decorView).containsAll(quizzes) }
        assertTrue(quizzes.isNotEmpty())
        // each quiz a padded row: its tag above its title, both in from the row's edge, no empty line under the title
        val root = screen.window.decorView
        Screens.layOut(root)
        val dp = screen.resources.displayMetrics.density
        val title = Screens.withText(root, quizzes[0])!!
        val row = title.parent as View
        val tag = row.findViewById<TextView>(idOf(screen, "daily_quiz_tag_tv"))
        val (titleAt, tagAt, rowAt) = listOf(title, tag, row).map { v -> IntArray(2).also { v.getLocationInWindow(it) } }
        assertTrue("the title starts ${titleAt[0] - rowAt[0]} px into its row", titleAt[0] - rowAt[0] >= 12 * dp)
        assertTrue("the tag starts ${tagAt[0] - rowAt[0]} px into its row", tag.isShown && tagAt[0] - rowAt[0] >= 12 * dp)
        assertTrue("the tag ends at y=${tagAt[1] + tag.height}, the title starts at y=${titleAt[1]}", tagAt[1] + tag.height <= titleAt[1])
        val below = rowAt[1] + row.height - (titleAt[1] + title.height)
        assertTrue("the row goes on $below px under its title", below <= 16 * dp)
        // the page's title reads as words
        assertEquals("Current affairs and GK", Screens.text(screen.window.decorView, "toolbar_title_tv"))
    }

    @Test
    fun videosTabPlaysATappedVideo() {
        SignedIn.student()
        val videos = Screens.data["categoryVideos"].asJsonArray.map { it.asJsonObject }.filter { it["category"].asString == "current-affairs" }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CAActivity.launch(host, null)   // the news cards' quiz link opens the page, on its quiz tab
        val news = Screens.start(CAActivity::class.java, shadowOf(host).nextStartedActivity)
        waitFor { news.findViewById<View>(idOf(news, "title_text"))?.takeIf { it.isShown } }.performClick()
        val screen = Screens.start(CurrentAffairsActivity::class.java, waitFor { shadowOf(news).nextStartedActivity })
        val root = screen.window.decorView
        (Screens.withText(root, screen.getString(com.dornerio.tbapp.R.string.videos))!!.parent as View).performClick()
        waitFor(root) { Screens.texts(root).containsAll(videos.map { it["title"].asString }) }
        // the quizzes beside it load for the current-affairs quiz's course: no error bar (it read "Not found: GET
        // /api/v2/courses//students/<id>/products" over the tab, with "Dismiss snackbar")
        Screens.layOut(root)
        assertTrue(Screens.withText(root, videos[0]["title"].asString)!!.isShown)
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).none { it.startsWith("Not found") || it == screen.getString(com.dornerio.tbapp.resource_module.R.string.dismiss_snackbar) })

        // a tapped video opens the player on it
        generateSequence<View>(Screens.withText(root, videos[0]["title"].asString)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val player = waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(videos[0]["url"].asString.substringAfter("v="), player.getStringExtra("moduleId"))
        val playing = Screens.start(PlayerActivity::class.java, player)
        assertTrue(playing.findViewById<View>(idOf(playing, "youtube_player")).isShown)
    }
}
