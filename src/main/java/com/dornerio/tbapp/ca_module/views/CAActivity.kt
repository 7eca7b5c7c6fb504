/*
 * Hosts a news cards screen and coordinates text-to-speech playback of its notes. onCreate resets
 * position state, records crash-report keys, reads an "id" query parameter from the launch data
 * and installs a NewsCardsFragment. onStart registers with EventBus and initialises TTS, and
 * onStop unregisters, so play and stop events are handled only between those two calls.
 * EventPlayNews events drive a single TTSEventsHandler kept in ttsHandler alongside currentEvent,
 * and the handler's callbacks push progress, position and page changes back to the cards through
 * NewsActions on the UI thread. Back press and onDestroy tear playback down, and the companion's
 * launch builds the starting intent.
 */
package com.dornerio.tbapp.ca_module.views

import app.news.data.NewsCardsAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.ca_module.NewsActions
import com.dornerio.tbapp.ca_module.R
import com.dornerio.tbapp.ca_module.customViews.TtsCacheManager
import com.dornerio.tbapp.ca_module.model.CACommon
import com.dornerio.tbapp.ca_module.model.EventPlayNews
import com.dornerio.tbapp.ca_module.model.MediaPlayerData
import com.dornerio.tbapp.ca_module.model.MediaPlayerHandler
import com.dornerio.tbapp.ca_module.model.MediaPlayerNotification
import com.dornerio.tbapp.ca_module.model.TTSEventsHandler
import app.analytics.events.CANewsReadEvent
import app.analytics.events.PassEventInfo
import de.greenrobot.event.EventBus
import app.zaldazo.LoadingTask as BaseLoader
import app.prefs.AppPrefs

class CAActivity : BaseActivity() {
    /**
     * onCreate resets these two to zero and the lastStarted pair to -1 on every creation.
     */
    private var initialPos: Int = 0
    private var initialIndex: Int = 0
    private var lastStartedPos = -1
    private var lastStartedIndex = -1
    private var articleId: String? = null

    /**
     * At most one playback handler is held at a time; null means nothing is playing or loading,
     * and several callbacks and event branches test it before acting.
     */
    var ttsHandler: TTSEventsHandler? = null
    /**
     * The event that started or last changed playback; its adapter supplies card views to the
     * callbacks, and its pos is kept in step with the handler's current note.
     */
    var currentEvent: EventPlayNews? = null
    /**
     * Assigned only in onStart, and only when the first fragment in the manager is a
     * NewsCardsFragment; the private setter keeps that choice inside this class.
     */
    var currentFragment: Fragment? = null
        private set

    /**
     * The screen view is tracked first, then the fragment is added, then any handler left over is
     * stopped with the true flag and cleared.
     */
    private fun initContent() {
        trackNewsScreen()
        addNewsFragment()
        releaseTtsHandler()
    }

    /**
     * The launch extras are passed unchanged as fragment arguments, so date_string, article_id and
     * opened_from set by launch reach the fragment. replace swaps out any fragment already in the
     * container, and commitAllowingStateLoss lets the commit go through even after state has been
     * saved.
     */
    private fun addNewsFragment() {
        if (!this.isFinishing) {
            val fragment: Fragment
            fragment = NewsCardsFragment.newInstance()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(
                R.id.ca_container_fl,
                fragment
            ).commitAllowingStateLoss()
        }
    }

    /**
     * articleId stays null when there is no intent, no data URI or no "id" parameter, and any
     * exception thrown while reading it is swallowed.
     */
    private fun parseArticleId() {
        val launchIntent = this.intent
        if (launchIntent != null) {
            val data = launchIntent.data
            if (data != null) {
                try {
                    articleId = data.getQueryParameter("id")
                    if (articleId != null) {
                        "ID = $articleId"
                    }
                } catch (ignored: Exception) {
                }

            }
        }
    }

    private fun trackNewsScreen() {
        AnalyticsRouter.trackScreen(PassEventInfo("News"), this)
    }

    /**
     * Does nothing when no handler exists; otherwise stops it with the true flag and drops the
     * reference.
     */
    private fun releaseTtsHandler() {
        ttsHandler?.stopMediaPlayingCompletely(true)
        ttsHandler = null
    }

    override fun onBackPressed() {
        // A back press stops audio if a handler exists, then clears the cache, shuts TTS down and
        // releases the media player.
        if (ttsHandler != null) {
            ttsHandler!!.stopMediaPlayingCompletely(false)
            ttsHandler = null
        }
        // The loader's callbacks are empty, so the back press neither waits for nor reacts to the
        // cache being cleared.
        TtsCacheManager.clearCache(this, object : BaseLoader("loader1") {
            override fun endLoading(allPassed: Boolean) {}
            override fun startLoading() {}
        })
        TtsCacheManager.shutdownTts()
        MediaPlayerHandler.releaseMediaPlayer()
        finish()
        super.onBackPressed()

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_ca)
        initialPos = 0
        initialIndex = 0
        lastStartedPos = -1
        lastStartedIndex = -1
        // These keys are attached to crash reports; a missing email is stored as an empty string.
        FirebaseCrashlytics.getInstance().setCustomKey("email", AppPrefs.email ?: "")
        FirebaseCrashlytics.getInstance().setCustomKey("mobile", AppPrefs.mobile)
        // Runs before initContent so articleId is already set when the fragment is created.
        parseArticleId()
        initContent()
    }

    /**
     * Playback is stopped and its notification removed whenever the activity is destroyed, even if
     * audio was not stopped through back.
     */
    override fun onDestroy() {
        releaseTtsHandler()
        MediaPlayerNotification.removeNotifNow()
        super.onDestroy()
    }

    /**
     * By the EventBus naming convention this runs on the main thread, and only while the activity
     * is registered. A PLAY for pos 3 while currentEvent.pos is 3 and a handler exists returns
     * early, unless the previous event was STOP_WHILE_LOADING.
     */
    fun onEventMainThread(event: EventPlayNews) {
        // A repeated PLAY for the note already being handled is ignored
        if (currentEvent != null && currentEvent!!.pos == event.pos && ttsHandler != null && event.action == EventPlayNews.Action.PLAY && currentEvent!!.action != EventPlayNews.Action.STOP_WHILE_LOADING) {
            return
        }

        // Every event that passes the check replaces currentEvent, STOP included, so callbacks
        // from then on read the newest event's pos and adapter.
        currentEvent = event

        when (event.action) {
            EventPlayNews.Action.PLAY -> {
                if (ttsHandler == null) {
                    // A handler is built only when none exists, from the event's notes and pos;
                    // the callbacks read currentEvent when they fire, not when the handler is
                    // made.
                    ttsHandler = object : TTSEventsHandler(this, currentEvent!!.notes, currentEvent!!.pos) {
                        // Scrolls the list to the card of the note being started, found by index
                        // in the event's adapter.
                        override fun OnNewsInitialized(playingNewsIndex: Int) {
                            if (currentEvent == null) return
                            val adapter: NewsCardsAdapter = currentEvent!!.adapter as NewsCardsAdapter
                            val view = adapter.getViewAt(playingNewsIndex)
                            runOnUiThread { NewsActions.scrollToView(view, this@CAActivity) }
                        }

                        override fun onPlayerInit() {

                        }

                        override fun onMediaPlayingStopped(previousIndexPlaying: Int, allCompleted: Boolean) {
                            currentEvent?.adapter
                            // currentEvent is captured before being cleared below, because the
                            // posted UI update runs later and would otherwise see null. Clearing
                            // both fields lets the next PLAY build a fresh handler.
                            val stoppedEvent = currentEvent
                            MediaPlayerNotification.removeNotifNow()
                            runOnUiThread {
                                NewsActions.updateNewsPosition(
                                        this@CAActivity,
                                        stoppedEvent,
                                        previousIndexPlaying
                                )
                            }
                            ttsHandler = null
                            currentEvent = null
                        }

                        // The card view is looked up by the first integer; the rest are forwarded
                        // to updateNewsProgress in the order paramInt2, duration, paramInt3, s.
                        override fun onNewsProgressChanged(paramInt: Int, paramInt2: Int, paramInt3: Int, duration: Int, s: Int, mediaPlayerData: MediaPlayerData) {
                            if (currentEvent == null) return
                            val adapter: NewsCardsAdapter = currentEvent!!.adapter as NewsCardsAdapter
                            val view: View? = adapter.getViewAt(paramInt)
                            runOnUiThread {
                                NewsActions.updateNewsProgress(view, this@CAActivity, paramInt2, duration, paramInt3, s, mediaPlayerData, currentEvent)
                            }
                        }

                        override fun onPreviousNoteFinished(paramInt: Int, paramBoolean: Boolean) {
                            runOnUiThread {
                                NewsActions.updateNewsPosition(
                                        this@CAActivity,
                                        currentEvent,
                                        paramInt
                                )
                            }
                        }

                        // The notification removal and toast are posted to the UI thread, while
                        // the handler is stopped and cleared at once on the calling thread.
                        override fun onSomeErrorEncountered(message: String) {
                            runOnUiThread {
                                MediaPlayerNotification.removeNotifNow()
                                CACommon.showCustomToast(this@CAActivity, "Some error has occurred. Please report to support@app.example", false)
                            }
                            if (ttsHandler != null) {
                                ttsHandler!!.stopMediaPlayingCompletely(false)
                                ttsHandler = null
                            }
                        }

                        override fun onSomeExceptionsEncountered(message: String) {

                        }

                        override fun onPlayingNewsStatusChanged(previousIndexPlaying: Int, mediaPlayerStatus: Int, savePref: Boolean) {
                            // With no handler left, only the notification is removed and the card
                            // position reset; otherwise the fragment's page and currentEvent.pos
                            // follow the handler's current note.
                            if (ttsHandler == null) {
                                MediaPlayerNotification.removeNotifNow()
                                runOnUiThread {
                                    NewsActions.updateNewsPosition(
                                            this@CAActivity,
                                            currentEvent,
                                            previousIndexPlaying
                                    )
                                }

                                return
                            }
                            if (currentFragment != null && currentFragment is NewsCardsFragment) {
                                (currentFragment as NewsCardsFragment).setCurrentPage(ttsHandler!!.currentNoteNum)
                                if (currentEvent != null) {
                                    currentEvent!!.pos = ttsHandler!!.currentNoteNum
                                }
                            }
                        }

                        override fun onPlayingNewsDataChanged(mediaPlayerData: MediaPlayerData) {
                            // Ignored once the handler or event is gone. Automatic scrolling is
                            // switched off before the page is moved to the current note, then the
                            // media data is shown on the card.
                            if (ttsHandler == null) {
                                return
                            }

                            if (currentEvent == null) return

                            NewsActions.shouldScroll = false
                            if (currentFragment != null && currentFragment is NewsCardsFragment) {
                                (currentFragment as NewsCardsFragment).setCurrentPage(ttsHandler!!.currentNoteNum)
                                currentEvent!!.pos = ttsHandler!!.currentNoteNum
                            }
                            runOnUiThread {
                                NewsActions.updateMediaData(
                                        this@CAActivity,
                                        mediaPlayerData,
                                        currentEvent
                                )
                            }
                        }

                        override fun onSwipedNote(position: Int) {
                            runOnUiThread { NewsActions.updateNewsPosition(this@CAActivity, currentEvent, position) }
                        }

                        override fun stoppedPlayingOneNote(position: Int) {
                            runOnUiThread { NewsActions.updateNewsPosition(this@CAActivity, currentEvent, position) }
                        }
                    }
                }
                // If the player is already playing the requested note, nothing restarts; a
                // different pos falls through to beginYo.
                if (ttsHandler != null && ttsHandler!!.mediaPlayer != null && ttsHandler!!.mediaPlayer.isPlaying) {
                    if (ttsHandler!!.currentNoteNum == event.pos) {
                        return
                    }
                }
                // Playback starts from the adapter's currentPosition, not from event.pos.
                ttsHandler!!.beginYo((currentEvent!!.adapter as NewsCardsAdapter).currentPosition)
            }
            // Resets the card to currentEvent.pos, stops with the true flag and drops the handler,
            // so a later PLAY builds a new one.
            EventPlayNews.Action.STOP_WHILE_LOADING -> {
                if (ttsHandler == null) return
                runOnUiThread { NewsActions.updateNewsPosition(this@CAActivity, currentEvent, currentEvent!!.pos) }
                MediaPlayerNotification.removeNotifNow()
                ttsHandler!!.stopMediaPlayingCompletely(true)
                ttsHandler = null
            }
            // Unlike STOP_WHILE_LOADING, the handler reference is kept here; it is cleared only if
            // the handler reports back through onMediaPlayingStopped.
            EventPlayNews.Action.STOP -> {
                if (ttsHandler == null) return
                MediaPlayerNotification.removeNotifNow()
                ttsHandler!!.stopMediaPlayingCompletely(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Automatic scrolling is switched off on every resume.
        NewsActions.shouldScroll = false
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so play events are received only while the
        // activity is started.
        EventBus.getDefault().register(this)
        // TTS is initialised with a loader whose callbacks are empty and with the flag false.
        TtsCacheManager.initTts(this, object : BaseLoader("loader") {
            override fun endLoading(allPassed: Boolean) {}
            override fun startLoading() {}
        }, false)

        // On each start the existing first fragment is adopted, and if playback is still alive it
        // is paged to the handler's current note so the cards match the audio.
        if (supportFragmentManager.fragments.size > 0
                && supportFragmentManager.fragments[0] is NewsCardsFragment
        ) {
            currentFragment = supportFragmentManager.fragments[0] as Fragment
            if (ttsHandler != null) {
                val fragment: NewsCardsFragment
                fragment = supportFragmentManager.fragments[0] as NewsCardsFragment
                fragment.setCurrentPage(ttsHandler!!.currentNoteNum)
                currentEvent?.pos = ttsHandler!!.currentNoteNum
            }
        }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    companion object {
        /**
         * The analytics event is tracked only when given. Each string becomes an extra only when
         * non-null and non-empty; for example, a dateString of "" adds no date_string extra.
         */
        fun launch(context: Context, event: CANewsReadEvent?, dateString: String? = null, articleId: String? = null, openedFrom: String? = null) {
            if (event != null) {
                AnalyticsRouter.trackEvent(event, context)
            }

            val intent = Intent(context, CAActivity::class.java)
            if (dateString != null && !dateString.isEmpty()) {
                intent.putExtra("date_string", dateString)
            }
            if (articleId != null && !articleId.isEmpty()) {
                intent.putExtra("article_id", articleId)
            }
            if (openedFrom != null && openedFrom.isNotEmpty()) {
                intent.putExtra("opened_from", openedFrom)
            }
            context.startActivity(intent)
        }
    }
}
