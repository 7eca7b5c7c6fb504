package com.dornerio.tbapp.notifications.notificationTypes.services

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import notifications.NotificationConstants

/**
 * A tap on one part of a custom notification (such as one of its images): the notification goes
 * away and the app opens the deeplink that the tapped part carries.
 */
class NotificationClickBroadcast : BroadcastReceiver() {

    object ActionNames {
        const val action = "notification_click"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra("id", -1)
        if (id != -1) NotificationManagerCompat.from(context).cancel(id)
        val deeplink = intent.getStringExtra(NotificationConstants.DEEPLINK_KEY)
        if (deeplink.isNullOrEmpty()) return
        val open = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
            .setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(open)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
