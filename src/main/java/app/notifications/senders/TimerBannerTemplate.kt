/*
 * Posts a notification with a countdown timer in both its collapsed and expanded custom views, and
 * the expanded one also shows a banner image. model.time, in minutes, sets the countdown end
 * relative to SystemClock.elapsedRealtime. show later passes the same time to initWorker together
 * with stickyTill, which defaults to 0. Both views are wrapped in DecoratedCustomViewStyle, so the
 * system draws its standard header around them.
 */
package app.notifications.senders

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import app.notifications2.NotificationHelper
import app.prefs.AppPrefs
import com.dornerio.tbapp.R
import com.dornerio.tbapp.notifications.notificationTypes.entity.CustomNotificationModel
import java.util.Locale

class TimerBannerTemplate : NotificationHelper() {

    private fun buildCollapsedViews(context: Context, model: CustomNotificationModel): RemoteViews {
        val time: Long = model.time ?: 0

        val remoteViews = RemoteViews(context.packageName, R.layout.push_notification_layout1)

        // countdown runs for `time` minutes from now
        val base = SystemClock.elapsedRealtime() + 1000 * time * 60
        // Starts at once with the default format. For example, time = 5 gives base = now + 300000
        // ms, shown counting down from 5:00.
        remoteViews.setChronometer(R.id.timer, base, null, true)
        if (isAtLeastNougat()) {
            remoteViews.setChronometerCountDown(R.id.timer, true)
        }
        // The timer is shown only when time is positive and countdown mode was applied. A null or
        // 0 time gives base = now and hides it, as does the path where setChronometerCountDown was
        // skipped.
        remoteViews.setViewVisibility(
            R.id.timer,
            if (time > 0 && isAtLeastNougat()) View.VISIBLE else View.GONE
        )

        val title = HtmlCompat.fromHtml(model.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val subtitle = HtmlCompat.fromHtml(model.msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
        remoteViews.setTextViewText(R.id.subtitle_tv, subtitle)
        remoteViews.setTextViewText(R.id.title_tv, title)

        return remoteViews
    }


    private fun buildExpandedViews(context: Context, model: CustomNotificationModel): RemoteViews {

        val time: Long = model.time ?: 0

        val remoteViews = RemoteViews(context.packageName, R.layout.push_notification_layout3_expanded)

        // Uses the same base calculation as the collapsed view, but the two are computed moments
        // apart, so the two timers may differ by a few milliseconds.
        val base = SystemClock.elapsedRealtime() + 1000 * time * 60
        remoteViews.setChronometer(R.id.timer, base, null, true)
        if (isAtLeastNougat()) {
            remoteViews.setChronometerCountDown(R.id.timer, true)
        }
        remoteViews.setViewVisibility(
            R.id.timer,
            if (time > 0 && isAtLeastNougat()) View.VISIBLE else View.GONE
        )

        val title = HtmlCompat.fromHtml(model.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val subtitle = HtmlCompat.fromHtml(model.msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Prefers bitmapBig, then bitmapSmall, then bitmap, then the background bitmap. Unlike
        // BannerSmallTemplate, show does not prefill bitmap here, so the last branch is reachable.
        val bitmap = when {
            model.bitmapBig != null -> model.bitmapBig
            model.bitmapSmall != null -> model.bitmapSmall
            model.bitmap != null -> model.bitmap
            else -> loadBackgroundBitmap(context)
        }
        remoteViews.setImageViewBitmap(R.id.banner_iv, bitmap)
        remoteViews.setTextViewText(R.id.subtitle_tv, subtitle)
        remoteViews.setTextViewText(R.id.title_tv, title)

        return remoteViews
    }

    fun show(context: Context, model: CustomNotificationModel) {
        if (!AppPrefs.isNotificationEnabled()) return
        if (TextUtils.isEmpty(model.title)) model.title = "Learnly"
        val smallView = buildCollapsedViews(context, model)
        val notificationDock = buildExpandedViews(context, model)
        val builder = buildNotification(context, model) ?: return
        builder.setCustomContentView(smallView).setCustomBigContentView(notificationDock)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())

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
