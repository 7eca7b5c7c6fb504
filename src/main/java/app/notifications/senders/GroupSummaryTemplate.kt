/*
 * Posts a grouped big-text notification without an action button, unless notifications are
 * disabled. show fills a default title from the app name string and a default bitmap. It then
 * checks whether any active notification already carries the model's groupId, and marks this one
 * as group summary only if none does.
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

class GroupSummaryTemplate : NotificationHelper() {

    fun show(context: Context, model: CustomNotificationModel) {
        if (!AppPrefs.isNotificationEnabled()) return
        if (TextUtils.isEmpty(model.title)) model.title = context.getString(R.string.app_name_tb)
        if (model.bitmap == null) {
            model.bitmap = loadBackgroundBitmap(context)
        }
        // cleared when another active notification already belongs to this group
        var isOnlyNotification = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notifications with a null or empty group are skipped, so a null groupId in the model
            // never matches and the flag stays true.
            for (eachNotification in notificationManager.activeNotifications) {
                if (!eachNotification.notification.group.isNullOrEmpty()) {
                    if (eachNotification.notification.group == model.groupId) isOnlyNotification =
                        false
                }
            }
        }

        val builder = buildNotification(context, model) ?: return
        builder.setGroup(model.groupId)
            .setGroupSummary(isOnlyNotification)
            .setContentTitle(model.title)
            .setContentText(model.msg)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(model.msg)
            )
        showNotification(context, builder, model)
    }


}
