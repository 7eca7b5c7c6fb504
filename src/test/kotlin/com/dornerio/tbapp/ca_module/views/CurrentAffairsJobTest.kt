package com.dornerio.tbapp.ca_module.views

import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.waitFor
import android.app.Activity
import com.dornerio.tbapp.SignedIn
import android.text.Spannable
import android.widget.TextView
import app.zaldazo.ClickableLinkSpan
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Current affairs: the news cards open on the latest day with news from the backend, a card showing its title and text; a word of the text shows its meanings. */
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
