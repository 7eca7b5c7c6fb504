/*
 * Posts a grouped text notification with one call-to-action button, unless notifications are
 * disabled. show fills a default title and bitmap, then scans active notifications for one in the
 * same groupId. It builds the notification with the group, a summary flag, the big-text message,
 * and an action whose label and PendingIntent come from the model.
 */
package app.notifications.senders

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import app.notifications2.NotificationHelper
import app.prefs.AppPrefs
import com.dornerio.tbapp.notifications.notificationTypes.entity.CustomNotificationModel
import com.dornerio.tbapp.resource_module.R

class GroupCtaTemplate: NotificationHelper() {

    fun show(context: Context, model: CustomNotificationModel) {
        if (!AppPrefs.isNotificationEnabled()) return
        if (TextUtils.isEmpty(model.title)) model.title = context.getString(R.string.app_name_tb)
        if (model.bitmap == null) {
            model.bitmap = loadBackgroundBitmap(context)
        }
        // cleared when another active notification already belongs to this group
        var isOnlyNotification = true
        // activeNotifications needs API 23, so the scan is skipped below it. The flag then stays
        // true and each post is marked as group summary.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            for (eachNotification in notificationManager.activeNotifications) {
                if (!eachNotification.notification.group.isNullOrEmpty()) {
                    if (eachNotification.notification.group == model.groupId) isOnlyNotification =
                        false
                }
            }
        }

        val builder = buildNotification(context, model) ?: return
        // Only a notification with no active sibling in its groupId is flagged as summary; a later
        // one with the same groupId is posted as a plain member.
        builder.setGroup(model.groupId)
            .setGroupSummary(isOnlyNotification)
            .setContentTitle(model.title)
            .setContentText(model.msg)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(model.msg)
            )
            .addAction(com.dornerio.tbapp.notifications.R.drawable.ic_notification, model.ctaText, model.pendingIntent)

        showNotification(context, builder, model)
    }


}
