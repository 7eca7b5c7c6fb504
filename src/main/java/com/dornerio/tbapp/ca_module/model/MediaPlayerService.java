/*
 * Foreground service that relays media-notification actions to shared player controls. On creation
 * it makes sure a notification channel exists on API 26 and up, posts a fixed "Daily News"
 * notification through startForeground, and then requests its own stop. Each start command carries
 * an action string, which handleNotificationEvents compares with the ACTION_ constants before
 * calling the matching method on MediaPlayerHandler's controls. An IllegalStateException from a
 * control call becomes a toast. Player and controls come from static accessors, so the service
 * keeps no playback state of its own.
 */
package com.dornerio.tbapp.ca_module.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.dornerio.tbapp.ca_module.R;

public class MediaPlayerService extends Service {

    public static final int JOB_ID = 120;
    String channelId = "CaAppNewsSound";
    /**
     * Intents whose action equals one of these strings drive handleNotificationEvents. Only
     * PLAY_PAUSE, PREV, NEXT and CLOSE trigger a call there; the other actions pass through with
     * no effect.
     */
    public static String ACTION_PLAY_PAUSE = "PLAY_PAUSE";
    public static String ACTION_PREV = "PREV";
    public static String ACTION_NEXT = "NEXT";
    public static String ACTION_CLOSE = "CLOSE";
    public static String ACTION_LOADING = "LOAD";
    public static String ACTION_KEEP_PLAYING = "KEEP_PLAYING";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, so clients reach it only by starting
        // it with an intent.
        return null;
    }
    private void createNotificationChannel() {
      // NotificationChannel exists only from API 26. Creating a channel whose id already exists
      // does not add a second one, so repeating this on every onCreate is harmless.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel channel = new NotificationChannel(channelId,"CaAppNewsSound", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("Play Current affairs news");

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                notificationManager.createNotificationChannel(channel);

        }
    }
    private void mediaStartForeground() {
        createNotificationChannel();
        Notification notification = new NotificationCompat.Builder(this,channelId)
                .setSmallIcon(R.drawable.ic_testbook_logo_border)
                .setContentTitle("Daily News")
                .setContentText("Current affairs")
                .setPriority(0)
                .build();
        // The id is fixed, so each start replaces the same notification rather than stacking new
        // ones.
        startForeground(23, notification);
    }
    private void handleNotificationEvents(@Nullable Intent intent) {
        // Nothing happens unless the intent, its action, the player and the controls are all
        // present. A null intent, such as on a sticky restart, is ignored here.
        if (intent == null || intent.getAction() == null || MediaPlayerHandler.getMediaPlayer() == null
                || MediaPlayerHandler.getMediaControls() == null) {
            return;
        }

        if (intent.getAction().equals(ACTION_PLAY_PAUSE)) {
            // Each action catches its own IllegalStateException and shows a toast. The play/pause
            // message differs from the one used by the other three actions.
            try {
                MediaPlayerHandler.getMediaControls().mediaPlay();
            } catch (IllegalStateException e) {
                CACommon.showCustomToast(getApplicationContext(), "Some error has occured!", false);
            }
        } else if (intent.getAction().equals(ACTION_PREV)) {
            try {
                MediaPlayerHandler.getMediaControls().mediaPrev();
            } catch (IllegalStateException e) {
                CACommon.showCustomToast(getApplicationContext(), "News player stopped", false);
            }
        } else if (intent.getAction().equals(ACTION_NEXT)) {
            try {
                MediaPlayerHandler.getMediaControls().mediaNext();
            } catch (IllegalStateException e) {
                CACommon.showCustomToast(getApplicationContext(), "News player stopped", false);
            }
        } else if (intent.getAction().equals(ACTION_CLOSE)) {
            try {
                MediaPlayerHandler.getMediaControls().mediaStop();
            } catch (IllegalStateException e) {
                CACommon.showCustomToast(getApplicationContext(), "News player stopped", false);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel and notification are set up before stopSelf is requested, so the service is
        // in the foreground before it asks to end.
        mediaStartForeground();
        stopSelf();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Every start command is routed by its action, and the base class result decides the
        // restart behaviour.
        handleNotificationEvents(intent);
        return super.onStartCommand(intent, flags, startId);
    }

}
