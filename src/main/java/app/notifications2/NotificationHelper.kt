/*
 * Builds and posts notifications from a CustomNotificationModel, making sure its channel and
 * channel group exist first. buildNotification returns a builder bound to the model's derived
 * channel id and, for sticky notifications, schedules a dismiss alarm. showNotification then
 * ensures the group, then the channel, and calls notify with model.id. Channel and group ids are
 * the model's id plus "_7070011" when idUpdate is set. Creating either one first deletes entries
 * whose id starts with that base id plus "_". The shown members keep no state and fetch the
 * NotificationManager from the context on each call.
 */
package app.notifications2

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.prefs.AppPrefs
import com.dornerio.tbapp.analytics.R
import com.dornerio.tbapp.notifications.notificationTypes.entity.CustomNotificationModel
import com.dornerio.tbapp.notifications.notificationTypes.services.NotificationDismissBroadcast
import notifications.NotificationConstants
import java.util.Date

abstract class NotificationHelper {

    /*
    * Check if notification channel is missing in device. Create if not.
    * */
    private fun createChannelIfMissing(
        context: Context?,
        model: CustomNotificationModel
    ) {
        val manager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On O and later the channel is created only when no channel exists for the derived id.
        // Below O, createChannel's own version check means nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(buildChannelId(model)) == null) createChannel(
                context,
                model
            )
        } else {
            createChannel(context, model)
        }
    }


    /*
    * Check if notification channel group is missing in device. Create if not.
    * */
    private fun createChannelGroupIfMissing(
        context: Context?,
        model: CustomNotificationModel
    ) {
        val manager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The lookup runs only from P. On O and O_MR1 createChannelGroup runs on every call,
        // recreating the group, and below O it does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (manager.getNotificationChannelGroup(buildChannelGroupId(model)) == null) {
                createChannelGroup(
                    context,
                    model
                )
            }
        } else {
            createChannelGroup(context, model)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(
        context: Context?,
        model: CustomNotificationModel
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = buildChannelId(model)
            // The channel name is rendered from HTML to plain text, and the channel is given high
            // importance.
            val channel = NotificationChannel(
                id, HtmlCompat.fromHtml(
                    model.channel.name.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY
                ).toString(), NotificationManager.IMPORTANCE_HIGH
            )

            // The preference is read only when the channel is created. createChannelIfMissing
            // never rebuilds an existing channel, so a later change does not reach it.
            val vibrate = AppPrefs.isVibrationEnabled()

            channel.description =
                model.channel.description?.let { HtmlCompat.fromHtml(it, 0).toString() }
            channel.group = buildChannelGroupId(model)
            // With vibration on, the pattern waits 0 ms and then vibrates 300 ms; with it off,
            // both entries are 0.
            channel.vibrationPattern = longArrayOf(0, if (vibrate) 300 else 0)
            channel.shouldVibrate()

            // Vibration is always enabled, leaving the pattern above to decide whether anything is
            // felt.
            channel.enableVibration(true)
            val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
            // Deletes every channel whose id starts with the base id followed by "_", which includes
            // suffixed versions. If the new id itself carries the suffix, an existing copy is
            // removed and then recreated.
            deleteOldChannels(context, model)
            // Created after the cleanup, so a channel with the same id that was just deleted is
            // registered fresh.
            manager.createNotificationChannel(channel)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannelGroup(
        context: Context?,
        model: CustomNotificationModel
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val group =
                NotificationChannelGroup(
                    buildChannelGroupId(model), model.channelGroup?.cGroupname.toString()
                )
            // Group descriptions can only be set from P, hence the extra check inside the O block.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) group.description = model.channelGroup?.cGroupDescription
            val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
            // Unlike channel cleanup, group cleanup skips the current id, so the group about to be
            // created is not removed first.
            deleteOldChannelGroups(context, model)
            manager.createNotificationChannelGroup(group)
        }
    }

    /*
    * This function helps in cleaning up channets that had previously existed.
    * */
    private fun deleteOldChannels(
        context: Context?,
        model: CustomNotificationModel
    ) {
        val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        // Goes through every channel of the app, not only channels in this model's group.
        val channels = manager.notificationChannels
        for (channel in channels) {
            val id = channel?.id
            // Example: with base id "offers", "offers_7070011" and "offers_old" are deleted, but
            // "offers" and "offersX" are kept.
            if (id?.startsWith(model.channel?.id.toString() + "_") == true)
                manager.deleteNotificationChannel(channel.id)
        }
    }

    /*
    * This function helps in cleaning up channel groups that had previously existed.
    * */
    private fun deleteOldChannelGroups(
        context: Context?,
        model: CustomNotificationModel
    ) {
        val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        val groups = manager.notificationChannelGroups
        for (group in groups) {
            val id = group?.id
            // Example: cGroupId "promo" with idUpdate true gives current id "promo_7070011".
            // "promo_2" is deleted, while "promo_7070011" is kept, and so is plain "promo" because
            // it lacks the "_".
            if (id?.startsWith(model.channelGroup?.cGroupId.toString() + "_") == true && id != buildChannelGroupId(model))
                manager.deleteNotificationChannelGroup(group.id)
        }
    }

    private fun buildChannelGroupId(
        model: CustomNotificationModel
    ): String {
        // Example: cGroupId "promo" gives "promo_7070011" when idUpdate is true, and "promo" when
        // it is false or channelGroup is null. A null cGroupId becomes the text "null".
        return (model.channelGroup?.cGroupId.toString() +
                (if (model.channelGroup?.idUpdate == true) "_7070011" else ""))
    }

    private fun buildChannelId(model: CustomNotificationModel): String {
        // Same scheme for the channel: id "offers" with idUpdate gives "offers_7070011".
        // buildNotification and createChannel must both use this so the builder points at the
        // channel that gets created.
        return (model.channel.id.toString() +
                (if (model.channel.idUpdate) "_7070011" else ""))
    }

    private fun scheduleDismiss(
        context: Context,
        channelId: String?,
        stickyTill: Long,
        id: Int
    ) {
        // stickyTill is in minutes and is converted to milliseconds, for example 5 becomes 300000.
        // This path passes dismissChannelId, whereas initWorker passes dismissId.
        if (stickyTill > 0) NotificationDismissBroadcast.scheduleAlarm(
                context, stickyTill * 1000 * 60,
                id, NotificationDismissBroadcast.dismissChannelId
            )
    }

    @SuppressLint("WrongConstant")
    fun showNotification(
        context: Context,
        builder: NotificationCompat.Builder,
        customModel: CustomNotificationModel
    ) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        val channel = customModel.channel
        // The group is ensured before the channel, so the group id that createChannel assigns is
        // already registered.
        createChannelGroupIfMissing(context, customModel)
        createChannelIfMissing(context, customModel)
        // Posted under model.id, so a later notification with the same id replaces this one.
        manager.notify(customModel.id, builder.build())
    }

    fun createDismissIntent(context: Context, id: Int): PendingIntent {
        val dismissIntent = Intent(context, NotificationDismissBroadcast::class.java)
        dismissIntent.action = "dismiss"
        dismissIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        dismissIntent.putExtra("id", id)
        dismissIntent.putExtra(NotificationConstants.ACTION_KEY, NotificationDismissBroadcast.dismissId)

        // The request code is offset from the notification id, so different ids get separate
        // PendingIntents and their "id" extras don't overwrite each other. FLAG_IMMUTABLE fixes
        // the extras once the intent is created.
        return PendingIntent.getBroadcast(
            context, id + NotificationDismissBroadcast.dismissId,
            dismissIntent, PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun buildNotification(
        context: Context?,
        notificationModel: CustomNotificationModel
    ): NotificationCompat.Builder? {
        // Returns null without a context or when the channel id text is empty. A null channel id
        // makes the check null rather than true, so building goes on with the base id "null".
        if (context == null || notificationModel.channel.id?.toString()?.isEmpty() == true) return null
        val builder = NotificationCompat.Builder(context, buildChannelId(notificationModel))

        // setWhen is set twice and the later Date().time wins. Sticky notifications are ongoing,
        // and every notification is removed on tap by setAutoCancel.
        builder
            .setWhen(System.currentTimeMillis())
            .setColor(ContextCompat.getColor(context, R.color.testbook_blue))
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(Notification.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_PROMO)
            .setWhen(Date().time)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setShowWhen(true)
            .setOngoing(notificationModel.isSticky)
            .setDeleteIntent(notificationModel.deletIntent)
            .setContentIntent(notificationModel.pendingIntent)
        //setting notification sticky and removing it at stickyTill minutes
        if (notificationModel.isSticky &&
            (notificationModel.stickyTill ?: 0) > 0
        )
            // The dismiss alarm is scheduled only when the notification is sticky and stickyTill
            // is above 0; a null stickyTill counts as 0.
            scheduleDismiss(
                context, notificationModel.channel?.id.toString(),
                notificationModel.stickyTill ?: 0, notificationModel.id
            )
        return builder
    }

    /**
     * BitmapFactory returns null if the resource can't be decoded, so callers must handle null.
     */
    fun loadBackgroundBitmap(context: Context): Bitmap? {
        return BitmapFactory.decodeResource(
            context.resources,
            com.dornerio.tbapp.resource_module.R.drawable.bg_black_select
        )
    }

    /**
     * Version N is API level 24.
     */
    fun isAtLeastNougat() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N


    fun initWorker(
        context: Context,
        stickyTill: Long,
        runAfter: Long,
        id: Int,
        channelId: String = ""
    ) {
        // Zero or negative minutes schedule nothing. Otherwise it schedules the same
        // minutes-to-milliseconds alarm as scheduleDismiss, but with dismissId.
        if (stickyTill <= 0) return

        NotificationDismissBroadcast.scheduleAlarm(
            context, stickyTill * 1000 * 60, id,
            NotificationDismissBroadcast.dismissId
        )

    }


}
