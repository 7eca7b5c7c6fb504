/*
 * Shows a notification whose collapsed and expanded custom views each hold a single banner image,
 * unless notifications are turned off in AppPrefs. show fills a fixed literal title and a
 * background bitmap into the model in place, builds both views, attaches them to the builder from
 * the inherited buildNotification, adds an optional dismiss action and posts it. When the model
 * carries a time, it then starts the inherited worker.
 */
package app.notifications.senders

import android.content.Context
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.notifications2.NotificationHelper
import app.prefs.AppPrefs
import com.dornerio.tbapp.notifications.R
import com.dornerio.tbapp.notifications.notificationTypes.entity.CustomNotificationModel
import java.util.Locale

class BannerSmallTemplate : NotificationHelper() {

    /**
     * Picks the first non-null of bitmapSmall, bitmap, then a loaded background bitmap; for
     * example, a model with only bitmap set shows bitmap here.
     */
    private fun buildSmallViews(context: Context, model: CustomNotificationModel): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.push_notification_layout2)
        val bitmap = when {
            model.bitmapSmall != null -> model.bitmapSmall
            model.bitmap != null -> model.bitmap
            else -> loadBackgroundBitmap(context)
        }
        remoteViews.setImageViewBitmap(R.id.banner_iv,bitmap)
        return remoteViews
    }

    /**
     * Uses the same fallback chain as buildSmallViews but prefers bitmapBig, so the expanded
     * banner can differ from the collapsed one.
     */
    private fun buildBigViews(context: Context, model: CustomNotificationModel): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.push_notification_layout2)
        val bitmap = when {
            model.bitmapBig != null -> model.bitmapBig
            model.bitmap != null -> model.bitmap
            else -> loadBackgroundBitmap(context)
        }
        remoteViews.setImageViewBitmap(R.id.banner_iv,bitmap)
        return remoteViews
    }

    fun show(context: Context, model: CustomNotificationModel) {
        if (!AppPrefs.isNotificationEnabled()) return
        if (TextUtils.isEmpty(model.title)) model.title = "Learnly"
        if (model.bitmap == null) {
            model.bitmap = loadBackgroundBitmap(context)
        }
        val notificationDock = buildBigViews(context, model)
        val smallView = buildSmallViews(context,model)
        val builder = buildNotification(context, model) ?: return
        builder.setCustomContentView(smallView).setCustomBigContentView(notificationDock)
            .setColor(0).setStyle(null)
        if (model.dismiss) {
            builder.addAction(
                0,
                "dismiss".uppercase(Locale.getDefault()),
                createDismissIntent(context, model.id)
            )
        }

        showNotification(context, builder, model)
        model.time?.let { initWorker(context, it, model.stickyTill ?: 0, model.id) }
    }
}
