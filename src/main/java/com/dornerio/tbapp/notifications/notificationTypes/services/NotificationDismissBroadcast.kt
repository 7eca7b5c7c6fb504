package com.dornerio.tbapp.notifications.notificationTypes.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.NotificationManagerCompat
import notifications.NotificationConstants

/**
 * Removes a notification: when the user swipes it away (its delete intent) and when a sticky
 * notification's time is up (an alarm set by scheduleAlarm).
 */
class NotificationDismissBroadcast : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra("id", -1)
        if (id != -1) NotificationManagerCompat.from(context).cancel(id)
    }

    companion object {
        /** Request-code offsets that keep the alarm's and the delete intent's PendingIntents apart. */
        const val dismissChannelId = 10000
        const val dismissId = 20000

        /** Dismisses notification id after delayMillis; requestOffset tells this alarm apart. */
        @JvmStatic
        fun scheduleAlarm(context: Context, delayMillis: Long, id: Int, requestOffset: Int) {
            val intent = Intent(context, NotificationDismissBroadcast::class.java)
                .setAction("dismiss")
                .putExtra("id", id)
                .putExtra(NotificationConstants.ACTION_KEY, requestOffset)
            val pendingIntent = PendingIntent.getBroadcast(
                context, id + requestOffset, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
            alarmManager.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + delayMillis,
                pendingIntent
            )
        }
    }
}
