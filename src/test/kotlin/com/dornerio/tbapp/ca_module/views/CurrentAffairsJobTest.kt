package com.dornerio.tbapp.ca_module.views

import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.waitFor
import android.app.Activity
import com.dornerio.tbapp.SignedIn
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Current affairs: the news cards open on the latest day with news from the backend, a card showing its title and text. */
@RunWith(RobolectricTestRunner::class)
class CurrentAffairsJobTest {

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
}
