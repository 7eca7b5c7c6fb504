/*
 * Posts a notification whose collapsed view shows HTML-formatted title and message, and whose
 * expanded view shows three images, each sending its own deeplink to NotificationClickBroadcast
 * when tapped. show applies the enable check and defaults, builds both RemoteViews and attaches
 * them to the builder from buildNotification with auto-cancel. It then optionally adds a dismiss
 * action, posts the notification and starts the worker when time is set. bindImagesAndLinks
 * handles image and link binding, calling setImage and setDeeplink once per image view.
 */
package app.notifications.senders

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import app.notifications2.NotificationHelper
import app.prefs.AppPrefs
import com.dornerio.tbapp.R
import com.dornerio.tbapp.notifications.notificationTypes.entity.CustomNotificationModel
import com.dornerio.tbapp.notifications.notificationTypes.services.NotificationClickBroadcast
import notifications.NotificationConstants
import java.util.Locale

class ThreeImageTemplate : NotificationHelper() {

    /**
     * A null bitmap leaves the image view with whatever the layout defines instead of clearing it.
     */
    private fun setImage(remoteViews: RemoteViews, id: Int, bitmap: Bitmap?) {
        if (bitmap == null) return
        else remoteViews.setImageViewBitmap(id, bitmap)

    }

    /**
     * The request code notificationId + id differs for each image view, so the three
     * PendingIntents stay distinct instead of replacing each other's deeplink extra.
     * FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the current
     * ones; FLAG_IMMUTABLE keeps them fixed for any sender.
     */
    private fun setDeeplink(
        remoteViews: RemoteViews, id: Int, context: Context, deeplink: String?,
        notificationId: Int
    ) {
        // The click goes to a broadcast receiver, which gets the deeplink under
        // NotificationConstants.DEEPLINK_KEY and the notification id under "id".
        val intent = Intent(context, NotificationClickBroadcast::class.java)
        intent.action = NotificationClickBroadcast.ActionNames.action
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(NotificationConstants.DEEPLINK_KEY, deeplink)
        intent.putExtra("id", notificationId)
        remoteViews.setOnClickPendingIntent(
            id,
            PendingIntent.getBroadcast(
                context,
                notificationId + id,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    private fun buildTitleViews(context: Context, model: CustomNotificationModel): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.push_notification_layout7)
        // FROM_HTML_MODE_LEGACY turns markup in title and msg into styled text, so simple tags
        // such as bold render as styling.
        val title = HtmlCompat.fromHtml(model.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val subtitle = HtmlCompat.fromHtml(model.msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
        remoteViews.setTextViewText(R.id.title_tv, title)
        remoteViews.setTextViewText(R.id.subtitle_tv, subtitle)
        return remoteViews
    }

    private fun buildExpandedViews(context: Context, model: CustomNotificationModel): RemoteViews {
        val remoteViews =
            RemoteViews(context.packageName, R.layout.push_notification_layout7_expanded)
        return bindImagesAndLinks(remoteViews, context, model)
    }

    private fun bindImagesAndLinks(
        remoteViews: RemoteViews,
        context: Context,
        model: CustomNotificationModel
    ): RemoteViews {
        // The first two slots fall back to bitmapSmall and the third to the background bitmap. For
        // example, with img1 null and bitmapSmall set, slot one shows bitmapSmall; if both are
        // null, setImage leaves that slot's layout image.
        val imageUrl1 = when {
            model.img1 != null -> model.img1
            else -> model.bitmapSmall
        }
        setImage(remoteViews, R.id.one_iv, imageUrl1)
        val imageUrl2 = when {
            model.img2 != null -> model.img2
            else -> model.bitmapSmall
        }
        setImage(remoteViews, R.id.two_iv, imageUrl2)
        val imageUrl3 = when {
            model.img3 != null -> model.img3
            else -> loadBackgroundBitmap(context)
        }
        setImage(remoteViews, R.id.three_iv, imageUrl3)

        // Links are bound even when a deeplink is null, so every image stays tappable and sends a
        // null deeplink extra in that case.
        setDeeplink(remoteViews, R.id.one_iv, context, model.deeplink1, model.id)
        setDeeplink(remoteViews, R.id.two_iv, context, model.deeplink2, model.id)
        setDeeplink(remoteViews, R.id.three_iv, context, model.deeplink3, model.id)

        return remoteViews
    }

    fun show(context: Context, model: CustomNotificationModel) {
        if (!AppPrefs.isNotificationEnabled()) return
        if (TextUtils.isEmpty(model.title)) model.title =
            context.getString(com.dornerio.tbapp.resource_module.R.string.app_name_tb)
        if (model.bitmap == null) {
            model.bitmap = loadBackgroundBitmap(context)
        }

        val notificationDock = buildExpandedViews(context, model)
        val smallView = buildTitleViews(context, model)

        val builder = buildNotification(context, model) ?: return
        // An empty BigTextStyle is set alongside the custom views; auto-cancel lets a tap on the
        // notification remove it.
        builder.setCustomContentView(smallView).setCustomBigContentView(notificationDock)
            .setColor(0)
            .setStyle(NotificationCompat.BigTextStyle())
            .setAutoCancel(true)

        val dismiss = model.dismiss

        if (dismiss) {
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
