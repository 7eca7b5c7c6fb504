package com.dornerio.tbapp.ca_module.views

import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.waitFor
import android.app.Activity
import com.dornerio.tbapp.SignedIn
import android.content.Context
import android.text.Spannable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.news.data.NewsCardsAdapter
import app.zaldazo.ClickableLinkSpan
import com.dornerio.tbapp.android.current_affairs.CurrentAffairsActivity
import com.dornerio.tbapp.ca_module.model.QuestionCard
import com.dornerio.tbapp.models.currentAffair.NewsCard
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Current affairs: the news cards open on the latest day with news from the backend, a card showing its title and text; a word of the text shows its meanings; a day's quiz card shows only its own state's buttons. */
@RunWith(RobolectricTestRunner::class)
class CurrentAffairsJobTest {

    @After
    fun close() = Screens.settle()

    @Test
    fun newsCardsShowTheLatestDaysNews() {
        SignedIn.student()
        val latest = Screens.data["news"].asJsonArray
            .map { it.asJsonObject }
            .filter { it["publishedOn"].asString.take(10) <= LocalDate.now().toString() }
            .maxByOrNull { it["publishedOn"].asString }!!

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CAActivity.launch(host, null)   // as the study tab's current-affairs card opens it
        val news = Robolectric.buildActivity(CAActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val title = waitFor { Screens.text(news.window.decorView, "news_card_title").takeIf { it.isNotEmpty() } }
        assertEquals(latest["title"].asString, title)
        assertEquals(latest["body"].asString, Screens.text(news.window.decorView, "news_card_text"))
        // the date header: the day in from the screen's edge, the language icon beside the title at its own size (it
        // took the screen's width over the day, which stood at x=0)
        val root = news.window.decorView
        Screens.layOut(root)
        val dp = news.resources.displayMetrics.density
        val (date, language) = listOf("subtitle_text", "iv_notification").map { root.findViewById<View>(Screens.idOf(news, it)) }
        val dateAt = IntArray(2).also { date.getLocationInWindow(it) }
        assertTrue((date as TextView).text.isNotEmpty() && date.isShown)
        assertTrue("the day starts at x=${dateAt[0]}", dateAt[0] >= 16 * dp)
        assertTrue("the language icon is ${language.width} px wide", language.isShown && language.width in 1..(48 * dp).toInt())
    }

    @Test
    fun aDaysQuizCardShowsItsStartButtonThenItsResult() {
        SignedIn.student()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CAActivity.launch(host, null)
        val news = Screens.start(CAActivity::class.java, shadowOf(host).nextStartedActivity)
        val root = news.window.decorView
        waitFor { Screens.text(root, "news_card_title").takeIf { it.isNotEmpty() } }
        val pager = root.findViewById<ViewPager>(Screens.idOf(news, "view_pager"))
        val adapter = pager.adapter as NewsCardsAdapter
        val otherStates = listOf("Start quiz", "Review quiz", "Reattempt quiz", "Retry")
        // the news card, padded in from the screen's edge, shows none of the quiz's or the error card's buttons
        Screens.layOut(root)
        val newsCard = adapter.getViewAt(0)!!
        assertTrue(Screens.texts(newsCard).none { it in otherStates })
        val at = IntArray(2).also { root.findViewById<View>(Screens.idOf(news, "news_card_title")).getLocationInWindow(it) }
        assertTrue("the news title starts at x=${at[0]}", at[0] > 0)

        // a fresh day's quiz card (the feed puts one after every fifth card; the data set has one card a day)
        val day = (adapter.getItem(0) as NewsCard).servesOn
        adapter.items.add(QuestionCard(day))
        adapter.notifyDataSetChanged()
        pager.currentItem = 1
        val quiz = waitFor { pager.findViewWithTag<View>("quiz_card") }
        Screens.layOut(root)
        // the quiz card fills its page as the news card does (it sat mid-page under a large grey area)
        val card = (quiz as android.view.ViewGroup).getChildAt(0)
        assertTrue("the quiz card starts ${card.top} px down its page", card.top <= 16 * news.resources.displayMetrics.density)
        assertEquals(listOf("Start quiz"), Screens.texts(quiz).filter { it in otherStates })
        val start = quiz.findViewById<View>(Screens.idOf(news, "start_quiz_button"))
        assertTrue(start is Button && start.isShown)
        start.performClick()   // opens current affairs on its quizzes tab, for the card's day
        assertEquals(CurrentAffairsActivity::class.java.name, waitFor { shadowOf(news).nextStartedActivity }.component!!.className)

        // a day whose quiz tally is stored (QuizDetailStore's prefs, which nothing in the app writes yet) shows the result card
        val store = news.getSharedPreferences("quiz_details", Context.MODE_PRIVATE)
        try {
            store.edit().putString("qd$day", "{\"correct\":3,\"incorrect\":1,\"skipped\":1,\"submitted\":true,\"totalQuestions\":5}").commit()
            adapter.notifyDataSetChanged()
            val result = waitFor { pager.findViewWithTag<View>("quiz_card")?.takeIf { it.findViewById<View>(Screens.idOf(news, "review_quiz_button")) != null } }
            Screens.layOut(root)
            val shown = Screens.texts(result)
            assertEquals(listOf("Review quiz", "Reattempt quiz"), shown.filter { it in otherStates })
            assertTrue(shown.toString(), shown.containsAll(listOf("3", "1", "Correct", "Incorrect", "Skipped")))
            // one button a line, as wide as each other (side by side, "Reattempt quiz" took two lines)
            val (review, reattempt) = listOf("review_quiz_button", "reattempt_quiz_button").map { result.findViewById<View>(Screens.idOf(news, it)) }
            val (reviewAt, reattemptAt) = listOf(review, reattempt).map { v -> IntArray(2).also { v.getLocationInWindow(it) } }
            assertTrue("Reattempt quiz at y=${reattemptAt[1]}, Review quiz at y=${reviewAt[1]}", reattemptAt[1] >= reviewAt[1] + review.height)
            assertEquals(review.width, reattempt.width)
        } finally {
            store.edit().clear().commit()
        }
    }

    @Test
    fun aTappedWordOfANewsCardShowsItsMeaning() {
        SignedIn.student()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CAActivity.launch(host, null)
        val news = Screens.start(CAActivity::class.java, shadowOf(host).nextStartedActivity)
        val text = waitFor { news.window.decorView.findViewById<TextView>(Screens.idOf(news, "news_card_text"))?.takeIf { it.text.isNotEmpty() } }
        val word = Screens.data["dictionary"].asJsonArray.map { it.asJsonObject }.first { text.text.contains(it["word"].asString) }
        // a long press on the word (the card's gesture listener hands it to the word's span)
        val spannable = text.text as Spannable
        val at = spannable.indexOf(word["word"].asString)
        spannable.getSpans(at, at + 1, ClickableLinkSpan::class.java).single().onLinkClick(text)
        val dialog = waitFor { Screens.fragments(news.supportFragmentManager).filterIsInstance<DictionaryDialog>().firstOrNull()?.view }
        val meanings = word["definitions"].asJsonArray.map { it.asJsonObject["definition"].asString }
        waitFor(dialog) { Screens.texts(dialog).containsAll(meanings) }
    }
}
