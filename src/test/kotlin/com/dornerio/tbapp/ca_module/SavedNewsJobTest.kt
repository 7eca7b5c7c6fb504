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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
        // the row's picture, its title beside it and the save icon at its end (they stood in one column); the bar on top
        val root = saved.window.decorView
        Screens.layOut(root)
        val row = Screens.recyclers(root).first().getChildAt(0)
        val (picture, name, save) = listOf("card_background_image", "card_title", "card_bookmark").map { row.findViewById<View>(idOf(saved, it)) }
        val x = listOf(picture, name, save).map { v -> IntArray(2).also { v.getLocationInWindow(it) }[0] }
        assertTrue("picture, title and save icon at x=$x", picture.isShown && x[0] + picture.width <= x[1] && x[1] + name.width <= x[2])
        val barAt = IntArray(2).also { saved.findViewById<View>(idOf(saved, "title_tv")).getLocationInWindow(it) }
        assertTrue(barAt[1] < IntArray(2).also { row.getLocationInWindow(it) }[1])
        // its save icon asks before removing: the question over Cancel and Remove, one beside the other (a column of
        // the row's views in the generated dialog)
        save.performClick()
        val ask = Screens.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        ask.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        ask.layout(0, 0, 1080, ask.measuredHeight)
        val (question, cancel, remove) = listOf("message_tv", "cancel_tv", "remove_tv").map { ask.findViewById<TextView>(idOf(saved, it)) }
        val at = listOf(question, cancel, remove).map { v -> IntArray(2).also { v.getLocationInWindow(it) } }
        assertTrue("question, Cancel, Remove at ${at.map { it.toList() }}", question.isShown && cancel.text.isNotEmpty() && remove.text.isNotEmpty() &&
            at[0][1] + question.height <= at[1][1] && at[1][1] == at[2][1] && at[1][0] + cancel.width <= at[2][0])
    }
}
