package com.dornerio.tbapp.ca_module

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import app.news.data.NewsCardsAdapter
import com.dornerio.tbapp.ca_module.model.EventPlayNews
import com.dornerio.tbapp.ca_module.model.MediaPlayerData
import com.dornerio.tbapp.ca_module.R.id as ViewIds

/**
 * Shows the read-aloud state on the news cards: the card being played has its play button
 * (tts_rl) selected, a stopped card has it cleared, and while [shouldScroll] is on the card's text
 * follows the playback position.
 */
object NewsActions {

    /** Whether the playing card's text scrolls along with playback. */
    var shouldScroll = false

    /** The same flag as [shouldScroll], under the name the bookmark screen uses. */
    var isAutoScrolling: Boolean
        get() = shouldScroll
        set(value) {
            shouldScroll = value
        }

    /** A card started playing: it is shown as playing and brought into view. */
    fun scrollToView(view: View?, activity: Activity) {
        if (view == null || activity.isFinishing) return
        shouldScroll = true
        showPlaying(view, true)
        val rect = Rect()
        view.getDrawingRect(rect)
        view.requestRectangleOnScreen(rect)
    }

    fun showNewsCard(view: View?, activity: Activity) = scrollToView(view, activity)

    /** Playback stopped on the card at [position]: it is shown as not playing. */
    fun updateNewsPosition(activity: Activity, event: EventPlayNews?, position: Int) {
        if (activity.isFinishing) return
        showPlaying(cardAt(event, position), false)
    }

    fun scrollToNote(activity: Activity, event: EventPlayNews?, position: Int) =
        updateNewsPosition(activity, event, position)

    /**
     * Playback moved on within a card: the button shows whether it is playing, and the text is
     * scrolled to the share of the card already read ([seconds] of [totalNewsSeconds]).
     */
    fun updateNewsProgress(
        view: View?,
        activity: Activity,
        seconds: Int,
        button: Int,
        totalSavedSeconds: Int,
        totalNewsSeconds: Int,
        mediaPlayerData: MediaPlayerData,
        event: EventPlayNews?
    ) {
        if (view == null || activity.isFinishing) return
        showPlaying(view, mediaPlayerData.playPauseStatus && !mediaPlayerData.isBuffering)
        val text = view.findViewById<TextView>(ViewIds.news_card_text) ?: return
        if (shouldScroll && totalNewsSeconds > 0) {
            val range = text.layout?.height?.minus(text.height) ?: return
            if (range > 0) text.scrollTo(0, range * seconds.coerceAtMost(totalNewsSeconds) / totalNewsSeconds)
        }
    }

    fun updateNewsProgressUi(
        view: View?,
        activity: Activity,
        seconds: Int,
        button: Int,
        totalSavedSeconds: Int,
        totalNewsSeconds: Int,
        mediaPlayerData: MediaPlayerData,
        event: EventPlayNews?
    ) = updateNewsProgress(view, activity, seconds, button, totalSavedSeconds, totalNewsSeconds, mediaPlayerData, event)

    /** The player moved to another card: the previous one is cleared and the new one shown. */
    fun updateMediaData(activity: Activity, mediaPlayerData: MediaPlayerData, event: EventPlayNews?) {
        if (activity.isFinishing) return
        if (mediaPlayerData.prevNoteNum != mediaPlayerData.noteNum) {
            showPlaying(cardAt(event, mediaPlayerData.prevNoteNum), false)
        }
        showPlaying(cardAt(event, mediaPlayerData.noteNum), mediaPlayerData.playPauseStatus)
    }

    private fun cardAt(event: EventPlayNews?, position: Int): View? =
        (event?.adapter as? NewsCardsAdapter)?.getViewAt(position)

    private fun showPlaying(card: View?, playing: Boolean) {
        card?.findViewById<View>(ViewIds.tts_rl)?.isSelected = playing
    }
}
