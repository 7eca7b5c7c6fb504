package com.dornerio.tbapp.ca_module

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens.waitFor
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.ca_module.views.CAActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Saved news: a news card the student saves shows, as saved, on the saved-news page the news cards open. */
@RunWith(RobolectricTestRunner::class)
class SavedNewsJobTest {

    @After
    fun close() = Screens.settle()

    @Test
    fun savedCardShowsOnTheSavedNewsPage() {
        SignedIn.student()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CAActivity.launch(host, null)   // as the study tab's current-affairs card opens it
        val news = Screens.start(CAActivity::class.java, shadowOf(host).nextStartedActivity)
        val title = waitFor { news.findViewById<TextView>(idOf(news, "news_card_title"))?.text?.toString()?.takeIf { it.isNotEmpty() } }
        news.findViewById<View>(idOf(news, "bookmark_button_container")).performClick()
        waitFor { news.findViewById<TextView>(idOf(news, "saved_text")).text.toString().takeIf { it == news.getString(com.dornerio.tbapp.resource_module.R.string.saved) } }
        news.findViewById<View>(idOf(news, "empty_state_text")).performClick()

        val saved = Screens.start(SavedNewsActivity::class.java, shadowOf(news).nextStartedActivity)
        // the saved card's row, shown as saved
        waitFor(saved.window.decorView) {
            Screens.recyclers(saved.window.decorView).flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }.any { row ->
                row.findViewById<TextView>(idOf(saved, "card_title")).text.toString() == title &&
                    row.findViewById<View>(idOf(saved, "card_bookmark")).isSelected
            }
        }
    }
}
