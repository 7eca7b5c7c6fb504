/*
 * Hosts a bookmark-viewer fragment and drives text-to-speech playback of its notes in response to
 * EventPlayNews events received over the default EventBus while the activity is started. A PLAY
 * event creates a TTSEventsHandler whose callbacks send card, progress and scroll updates back to
 * the screen through NewsActions, mostly posted with runOnUiThread. STOP and STOP_WHILE_LOADING
 * tear playback down. The ttsHandler field is shared state: callbacks and event branches set it to
 * null to mark that no playback is live, and several callbacks check it before acting. onStart
 * registers for events and initialises the TTS engine, onStop unregisters, and onBackPressed
 * releases the TTS cache, the engine and the media player.
 */
package com.dornerio.tbapp.ca_module.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.zaldazo.LoadingTask
import com.dornerio.tbapp.ca_module.NewsActions
import app.news.data.NewsCardsAdapter
import com.dornerio.tbapp.ca_module.R
import com.dornerio.tbapp.ca_module.customViews.TtsCacheManager
import com.dornerio.tbapp.ca_module.model.CACommon
import com.dornerio.tbapp.ca_module.model.EventPlayNews
import com.dornerio.tbapp.ca_module.model.EventPlayNews.Action
import com.dornerio.tbapp.ca_module.model.MediaPlayerData
import com.dornerio.tbapp.ca_module.model.MediaPlayerHandler
import com.dornerio.tbapp.ca_module.model.MediaPlayerNotification
import com.dornerio.tbapp.ca_module.model.OnFragmentChangeListener
import com.dornerio.tbapp.ca_module.model.TTSEventsHandler
import de.greenrobot.event.EventBus

/**
 * Activity to view user's bookmarks.
 */
class BookmarkViewActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate from the hosted BookmarkViewFragment; being lateinit, reading it before
     * onCreate throws.
     */
    lateinit var fragmentChangeListener: OnFragmentChangeListener
    /**
     * The most recent event accepted by onEventMainThread. Handler callbacks read its adapter and
     * write its pos as playback moves, so they check isInitialized first in case no event has
     * arrived.
     */
    lateinit var eventPlayNews: EventPlayNews
    /**
     * Null means no live playback; set only in the PLAY branch and cleared by stop, error and
     * back-press paths so the next PLAY builds a fresh handler.
     */
    var ttsHandler: TTSEventsHandler? = null
    /**
     * Only this activity can set it; callbacks use it to call selectPage when it is a
     * BookmarkViewFragment.
     */
    var currentFragment: Fragment? = null
        private set

    companion object {
        /**
         * The position travels as the "position" extra; onCreate reads it, defaulting to 0, and
         * passes it to the fragment in its arguments.
         */
        fun launch(context: Context, position: Int) {
            val intent = Intent(context, BookmarkViewActivity::class.java)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    /**
     * A live handler's playback is stopped first; then the TTS cache, the TTS engine and the
     * shared media player are all released before leaving.
     */
    override fun onBackPressed() {
        //stopping audio when even on back pressed
        if (ttsHandler != null) {
            ttsHandler?.stopMediaPlayingCompletely(false)
            // Cleared so callbacks that test ttsHandler treat playback as ended.
            ttsHandler = null
        }
        // The LoadingTask's start and end hooks are empty, so clearing progress is ignored and
        // back navigation continues right after the call returns.
        TtsCacheManager.clearCache(this, object : LoadingTask("loader1") {
            override fun startLoading() {}
            override fun endLoading(v: Boolean) {}
        })
        TtsCacheManager.shutdownTts()
        MediaPlayerHandler.releaseMediaPlayer()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_bookmark)
        // The fragment is only added on a fresh start; after recreation the fragment manager
        // restores it, and currentFragment and fragmentChangeListener are taken from the restored one.
        if (savedInstanceState == null) {
            val bundle = Bundle().apply {
                putInt("position", intent.getIntExtra("position", 0))
            }
            BookmarkViewFragment.newInstance().apply {
                currentFragment = this
                fragmentChangeListener = this
                arguments = bundle
            }.let { frag ->
                supportFragmentManager.beginTransaction().replace(R.id.container, frag).commit()
            }
        } else {
            supportFragmentManager.findFragmentById(R.id.container)?.let { frag ->
                currentFragment = frag
                if (frag is BookmarkViewFragment) fragmentChangeListener = frag
            }
        }
        ttsHandler?.let {
            it.stopMediaPlayingCompletely(true)
            ttsHandler = null
        }
    }

    /**
     * Dispatched by EventBus on the main thread. The guard ignores a repeated PLAY: if the stored
     * event has the same pos and a handler exists, it returns, unless the stored action was
     * STOP_WHILE_LOADING. For example, stored PLAY at pos 3 with a live handler, then a new PLAY
     * at pos 3, is dropped, while a new PLAY at pos 4 goes on.
     */
    fun onEventMainThread(event: EventPlayNews) {
        if (this::eventPlayNews.isInitialized && eventPlayNews.pos == event.pos && ttsHandler != null
            && event.action == Action.PLAY && eventPlayNews.action != Action.STOP_WHILE_LOADING) {
            return
        }
        // Stored before branching, so the handler's callbacks always read the latest event,
        // including STOP events.
        eventPlayNews = event
        when (eventPlayNews.action) {

            Action.PLAY -> {
                // An existing handler is reused; a new one is built only when none is live, from
                // this event's notes and pos.
                if (ttsHandler == null) {
                    ttsHandler =
                        object : TTSEventsHandler(this@BookmarkViewActivity,
                            eventPlayNews.notes,
                            eventPlayNews.pos)
                        {
                            override fun onPlayerInit() {

                            }

                            override fun onPlayingNewsStatusChanged(
                                index: Int,
                                duration: Int,
                                isPlaying: Boolean,
                            ) {
                                // A null handler here means playback was torn down, so the
                                // notification is removed and the list scrolls to index. Otherwise
                                // the fragment page and the stored pos follow the handler's
                                // currentNoteNum.
                                if (ttsHandler == null) {
                                    MediaPlayerNotification.removeNotifNow()
                                    this@BookmarkViewActivity.runOnUiThread {
                                        NewsActions.scrollToNote(this@BookmarkViewActivity, eventPlayNews, index)
                                    }
                                } else {
                                    if (currentFragment is BookmarkViewFragment && currentFragment != null) {
                                        ttsHandler?.let {
                                            (currentFragment as BookmarkViewFragment).selectPage(it.currentNoteNum)
                                            if (this@BookmarkViewActivity::eventPlayNews.isInitialized)
                                            eventPlayNews.pos = it.currentNoteNum
                                        }
                                    }
                                }
                            }

                            // Fetches the card view at index from the event's adapter, which must
                            // be a NewsCardsAdapter for the cast to succeed, and shows it on the
                            // UI thread.
                            override fun OnNewsInitialized(index: Int) {
                                // Changing UI at the initialization of MediaPlayer
                                if (!this@BookmarkViewActivity::eventPlayNews.isInitialized) {
                                    return
                                }
                                val newsCardsAdapter = eventPlayNews.adapter as NewsCardsAdapter
                                val selectedCard = newsCardsAdapter.getViewAt(index)
                                this@BookmarkViewActivity.runOnUiThread {
                                    NewsActions.showNewsCard(selectedCard, this@BookmarkViewActivity)
                                }
                            }

                            override fun onNewsProgressChanged(
                                index: Int,
                                seconds: Int,
                                totalSavedSeconds: Int,
                                button: Int,
                                totalNewsSeconds: Int,
                                mediaPlayerData: MediaPlayerData,
                            ) {
                                // The card lookup runs on the calling thread. Only the progress UI
                                // update, with seconds, button and totals, is posted to the UI
                                // thread.
                                if (!this@BookmarkViewActivity::eventPlayNews.isInitialized) {
                                    return
                                }

                                val newsCardsAdapter = eventPlayNews.adapter as NewsCardsAdapter
                                val selectedCard = newsCardsAdapter.getViewAt(index)

                                this@BookmarkViewActivity.runOnUiThread {
                                    NewsActions.updateNewsProgressUi(selectedCard,
                                        this@BookmarkViewActivity,
                                        seconds,
                                        button,
                                        totalSavedSeconds,
                                        totalNewsSeconds,
                                        mediaPlayerData,
                                        eventPlayNews)
                                }
                            }

                            override fun onPreviousNoteFinished(index: Int, showPlaying: Boolean) {
                                this@BookmarkViewActivity.runOnUiThread {
                                    NewsActions.scrollToNote(this@BookmarkViewActivity, eventPlayNews, index)
                                }
                            }

                            // Skipped when the handler is gone or no event is stored. It turns off
                            // NewsActions auto-scrolling, syncs the page and pos to
                            // currentNoteNum, then posts the media-data update.
                            override fun onPlayingNewsDataChanged(mediaPlayerData: MediaPlayerData) {
                                if (ttsHandler == null) {
                                    return
                                }
                                if (!this@BookmarkViewActivity::eventPlayNews.isInitialized) {
                                    return
                                }
                                NewsActions.isAutoScrolling = false
                                if (currentFragment is BookmarkViewFragment && currentFragment != null) {
                                    ttsHandler?.let {
                                        (currentFragment as BookmarkViewFragment).selectPage(it.currentNoteNum)
                                        eventPlayNews.pos = it.currentNoteNum
                                    }
                                }

                                this@BookmarkViewActivity.runOnUiThread {
                                    NewsActions.updateMediaData(this@BookmarkViewActivity, mediaPlayerData, eventPlayNews)
                                }
                            }

                            // Shows a toast and removes the notification on the UI thread, then
                            // stops the handler with false and clears it so the next PLAY starts a
                            // new handler.
                            override fun onSomeErrorEncountered(e: String) {
                                this@BookmarkViewActivity.runOnUiThread {
                                    MediaPlayerNotification.removeNotifNow()
                                    CACommon.showCustomToast(this@BookmarkViewActivity,
                                        "Some error has occurred. Please report to support@helpdesk.example",
                                        false)
                                }
                                ttsHandler?.let {
                                    it.stopMediaPlayingCompletely(false)
                                    ttsHandler = null
                                }
                            }

                            // Clearing the handler here also disarms the repeat-PLAY guard,
                            // because that guard requires a non-null handler.
                            override fun onMediaPlayingStopped(index: Int, fullyStopped: Boolean) {
                                MediaPlayerNotification.removeNotifNow()
                                this@BookmarkViewActivity.runOnUiThread {
                                    NewsActions.scrollToNote(this@BookmarkViewActivity, eventPlayNews, index)
                                }
                                ttsHandler = null
                            }

                            override fun onSomeExceptionsEncountered(e: String) {
                            }

                            override fun stoppedPlayingOneNote(index: Int) {
                                this@BookmarkViewActivity.runOnUiThread {
                                    NewsActions.scrollToNote(this@BookmarkViewActivity, eventPlayNews, index)
                                }
                            }

                            // The index is copied to a local before being captured by the posted
                            // block.
                            override fun onSwipedNote(index: Int) {
                                val newIndex = index
                                this@BookmarkViewActivity.runOnUiThread {
                                    NewsActions.scrollToNote(this@BookmarkViewActivity, eventPlayNews, newIndex)
                                }
                            }


                        }
                }

                // If the handler is already playing the requested note, it is left running. For
                // example, currentNoteNum 2, pos 2 and isPlaying skip the restart. Otherwise
                // beginYo starts from the adapter's currentPosition, not from the event's pos.
                if (ttsHandler != null
                    && ttsHandler!!.mediaPlayer != null
                    && ttsHandler!!.mediaPlayer.isPlaying
                    && ttsHandler!!.currentNoteNum == eventPlayNews.pos) {
                    return
                }

                ttsHandler?.beginYo((eventPlayNews.adapter as NewsCardsAdapter).currentPosition)
            }

            // Unlike STOP_WHILE_LOADING, this branch stops playback with true but keeps the
            // handler reference. It becomes null only if a handler callback such as
            // onMediaPlayingStopped clears it.
            Action.STOP -> {
                if (ttsHandler == null) {
                    return
                }
                MediaPlayerNotification.removeNotifNow()
                ttsHandler?.stopMediaPlayingCompletely(true)
            }
            // Clears the handler too. Because this event is now stored in eventPlayNews, the next
            // PLAY also bypasses the repeat guard.
            Action.STOP_WHILE_LOADING -> {
                if (ttsHandler == null) {
                    return
                }
                MediaPlayerNotification.removeNotifNow()
                ttsHandler?.stopMediaPlayingCompletely(true)
                ttsHandler = null
            }
            else -> {}
        }
    }

    /**
     * Registers for events before initialising TTS. If a handler survived a stop and restart, the
     * fragment page and stored pos are re-synced to the handler's current note.
     */
    override fun onStart() {
        super.onStart()

        EventBus.getDefault().register(this)
        TtsCacheManager.initTts(this,
            object : LoadingTask("loader") {
                override fun startLoading() {}
                override fun endLoading(v: Boolean) {}
            },
            false)

        if (ttsHandler != null) {
            if (currentFragment is BookmarkViewFragment && ttsHandler != null) {
                ttsHandler?.let {
                    (currentFragment as BookmarkViewFragment).selectPage(it.currentNoteNum)
                    if (this@BookmarkViewActivity::eventPlayNews.isInitialized)
                        eventPlayNews.pos = it.currentNoteNum
                }
            }
        }
    }

    /**
     * Unregistered before super.onStop, so events posted while the activity is stopped are not
     * received here.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
