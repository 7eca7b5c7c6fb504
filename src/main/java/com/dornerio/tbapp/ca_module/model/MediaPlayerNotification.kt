/*
 * Builds and posts an ongoing media-player notification whose custom layout shows the item title
 * and a play/pause button. Construction runs the init block, which stores the NotificationManager
 * in a companion field shared by every instance, creates the channel on Android O and later, and
 * posts the notification. notifyUpdate rebuilds the views and content, starts MediaPlayerService,
 * and reposts under one fixed ID. That replaces the earlier notification instead of adding
 * another. removeNotif and the companion removeNotifNow both cancel by that ID.
 */
package com.dornerio.tbapp.ca_module.model

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dornerio.tbapp.analytics.R
import com.dornerio.tbapp.ca_module.views.CAActivity

class MediaPlayerNotification internal constructor(internal var ctx: Context, mediaData: MediaPlayerData) : Notification() {
    /**
     * Always set once construction finishes, because init calls createNotification. setOngoing
     * relies on this.
     */
    lateinit var builder: NotificationCompat.Builder

    /**
     * Alert-once keeps reposts under the same ID from alerting again. The high priority applies
     * before O, where there are no channels. The builder is both stored in the field and returned.
     */
    private fun createBuilder(data: MediaPlayerData): NotificationCompat.Builder {
        builder = NotificationCompat.Builder(ctx, CHANNEL_ID)
            .setWhen(System.currentTimeMillis())
            .setCustomBigContentView(contentView)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.ic_notification)
        builder.setPriority(Notification.PRIORITY_HIGH)

        /* Init Android Media Style Notification */
        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle()
        builder.setStyle(mediaStyle)
        builder.setColor(ContextCompat.getColor(ctx, com.dornerio.tbapp.resource_module.R.color.selector_bg_button))
        return builder
    }

    /**
     * The builder is created only on the first call. Both branches end by posting through
     * notifyUpdate.
     */
    private fun createNotification(manager: NotificationManager?, data: MediaPlayerData) {
        if (!this::builder.isInitialized) {
            builder = createBuilder(data)
            notifyUpdate(data)
        } else {
            notifyUpdate(data)
        }
    }

    private fun generateActions(icon: Int, title: String, intentAction: String): NotificationCompat.Action {
        val actionIntent = Intent(ctx, MediaPlayerService::class.java)
        actionIntent.action = intentAction
        val actionPendingIntent = PendingIntent.getService(ctx, 1, actionIntent, PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Action(icon, title, actionPendingIntent)
    }

    /**
     * Returns false on Android P for any maker, and for three specific maker-and-version pairs. It
     * returns true otherwise.
     */
    private fun canDeviceShowIcon(): Boolean {
        val deviceManufacturer = Build.MANUFACTURER
        if (deviceManufacturer.equals("Xiaomi", ignoreCase = true) && Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
            deviceManufacturer.equals("OnePlus", ignoreCase = true) && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
            deviceManufacturer.equals("Nokia", ignoreCase = true) && Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
            Build.VERSION.SDK_INT == Build.VERSION_CODES.P
        ) {
            return false
        }
        return true
    }

    /**
     * Everything is set on the builder before build() at the end, because the posted notification
     * reflects only the builder's state at that moment.
     */
    private fun notifyUpdate(data: MediaPlayerData) {
        val views = RemoteViews(ctx.packageName, com.dornerio.tbapp.ca_module.R.layout.notification_media_player)
        setViews(views, data)

        val resultIntent = Intent(ctx, CAActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP brings an existing CAActivity to the front and hands it the
        // intent, instead of stacking a new copy.
        resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val resultPendingIntent = PendingIntent.getActivity(ctx, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE)

        val stringBuilder = SpannableStringBuilder(data.title)
        // The span runs from 0 to the title length, so it colours the whole title with one fixed
        // colour.
        stringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#363840")), 0, data.title.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        builder.setContentTitle(stringBuilder)

        builder.setContentIntent(resultPendingIntent)

        val serviceIntent = Intent(ctx, MediaPlayerService::class.java)
        try {
            // On O and later, the start is posted to a Handler with a 200 ms delay and wrapped in
            // its own try. An exception thrown later inside the runnable would not reach the outer
            // catch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Handler().postDelayed({
                    try {
                        ctx.startForegroundService(serviceIntent)
                    } catch (e: Exception) {
                        Log.e("MediaPlayerNotification", "startService: ${e.message}")
                    }
                }, 200)
            } else {
                ctx.startService(serviceIntent)
            }
        } catch (e: Exception) {
            Log.e("MediaPlayerNotification", "startService: ${e.message}")
        }

        builder.setContent(views)
        builder.setContentText(data.date)

        // Nothing is posted if the shared manager field is null.
        mNotificationManager?.notify(NOTIFICATION_ID, builder.build())
    }

    private fun setViews(views: RemoteViews, data: MediaPlayerData) {
        views.setTextViewText(com.dornerio.tbapp.ca_module.R.id.news_title_tv, data.title)

        /* Turn Play/Pause button from MediaService service */
        views.setImageViewResource(com.dornerio.tbapp.ca_module.R.id.pause_iv, when {
            data.isBuffering -> com.dornerio.tbapp.resource_module.R.drawable.progress_share_notification
            !data.playPauseStatus -> com.dornerio.tbapp.resource_module.R.drawable.ic_play_notification
            else -> com.dornerio.tbapp.resource_module.R.drawable.ic_pause_notification
        })

        val playPauseIntent: Intent = Intent(ctx, MediaPlayerService::class.java)
        playPauseIntent.action = MediaPlayerService.ACTION_PLAY_PAUSE
        val playPausePendingIntent = PendingIntent.getService(ctx, 0, playPauseIntent, PendingIntent.FLAG_IMMUTABLE)

        // Tapping the button sends ACTION_PLAY_PAUSE to MediaPlayerService through an immutable
        // PendingIntent.
        views.setOnClickPendingIntent(com.dornerio.tbapp.ca_module.R.id.pause_iv, playPausePendingIntent)
    }

    fun removeNotif() {
         mNotificationManager?.cancel(NOTIFICATION_ID)
    }

    /**
     * Changes only the builder. The notification already shown keeps its old flag until it is
     * built and posted again.
     */
    fun setOngoing(isOnGoing: Boolean) {
        builder.setOngoing(isOnGoing)
    }

    /**
     * Assigns the shared manager before createNotification, which posts through it. The channel
     * has no sound and no badge, and it is public on the lock screen.
     */
    init {
        mNotificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
            mChannel.setShowBadge(false)
            mChannel.setSound(null, null)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mChannel.description = "Current Affairs App News Reader Notification"
            mNotificationManager!!.createNotificationChannel(mChannel)
        }

        createNotification(mNotificationManager, mediaData)
    }

    companion object {
        private const val NOTIFICATION_ID = 220
        /**
         * Reassigned by every constructor. This lets removeNotifNow cancel the notification
         * without an instance.
         */
        internal var mNotificationManager: NotificationManager? = null
        private const val CHANNEL_ID = "ca_app_channel"
        private const val CHANNEL_NAME = "Current Affairs"

        fun removeNotifNow() {
            mNotificationManager?.cancel(NOTIFICATION_ID)
        }
    }
}
