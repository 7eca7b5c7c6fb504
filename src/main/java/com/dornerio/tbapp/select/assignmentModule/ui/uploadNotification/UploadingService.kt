/*
 * Unbound started service that shows upload progress as a notification. Each start command either
 * posts an "Uploading" notification with an indeterminate progress bar or replaces it with an
 * "Uploaded Successfully" one. Both use the same notification id, and isUploading records which
 * state was posted last so destruction removes only an unfinished one.
 */
package com.dornerio.tbapp.select.assignmentModule.ui.uploadNotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.dornerio.tbapp.select.R

class UploadingService : Service() {
    /**
     * The same id is used to create the channel and to build every notification, so the two must
     * match.
     */
    private val CHANNELID = "upload channel"

    /**
     * Set true after posting the uploading state and false after the finished one; onDestroy reads
     * it.
     */
    private var isUploading = false

    override fun onCreate() {
        super.onCreate()
        // Channels exist only from Android O; calling this again with the same id on a later
        // onCreate does not create a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                CHANNELID,
                "upload channel",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "uploading assignment files"
            }
            val notificationManger =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManger.createNotificationChannel(notificationChannel)
        }

    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val file = intent?.getStringExtra("file")
        // A missing extra counts as false, so such a start shows the uploading state.
        val isFinished = intent?.getBooleanExtra("isFinished", false)
        val notificationBuilder = NotificationCompat.Builder(this@UploadingService, CHANNELID)
            .setSmallIcon(R.drawable.tb_notif_icon)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val notificationManger = NotificationManagerCompat.from(this@UploadingService)

        if (!isFinished!!) {
            notificationBuilder.apply {
                setContentText(file)
                setContentTitle("Uploading")
                setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText("Uploading")
                )
                // Zero max and progress with indeterminate true draws an animated bar with no
                // percentage.
                setProgress(0, 0, true)
            }
            // Posting again under this shared id replaces the current notification instead of
            // adding one.
            notificationManger.notify(27386588, notificationBuilder.build())
            isUploading = true

        } else {
            notificationBuilder.apply {
                // Auto-cancel removes the finished notification when the user taps it.
                notificationBuilder.setContentText("Uploaded Successfully")
                    .setAutoCancel(true)
            }
            notificationManger.notify(27386588, notificationBuilder.build())
            isUploading = false

        }


        // If the system kills the service, it is not recreated unless new start intents are
        // pending.
        return START_NOT_STICKY
    }

    /**
     * Cancels the notification whether or not an upload is in progress.
     */
    override fun stopService(name: Intent?): Boolean {
        val notificationManger =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManger.cancel(27386588)

        return super.stopService(name)
    }

    override fun onDestroy() {
        // A finished notification is left visible; only an in-progress one is removed.
        if (isUploading) {
            val notificationManger =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManger.cancel(27386588)
        }
        super.onDestroy()
    }
}
