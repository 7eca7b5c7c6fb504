/*
 * Posts a countdown notification with the same collapsed layout as TimerBannerTemplate, but its
 * expanded layout carries only the timer, title and subtitle, with no image. show builds both
 * views, wraps them in DecoratedCustomViewStyle, adds an optional dismiss action and posts the
 * notification. When time is set, it starts the inherited worker, here also passing the model's
 * channel id as a string.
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

class TimerTemplate : NotificationHelper() {

    private fun buildCollapsedViews(context: Context, model: CustomNotificationModel): RemoteViews {
        val time: Long = model.time ?: 0

        val remoteViews = RemoteViews(context.packageName, R.layout.push_notification_layout1)

        // countdown runs for `time` minutes from now
        val base = SystemClock.elapsedRealtime() + 1000 * time * 60
        // For example, time = 2 gives base = now + 120000 ms, so the chronometer reads 2:00 and
        // counts toward zero once countdown mode is set below.
        remoteViews.setChronometer(R.id.timer, base, null, true)
        if (isAtLeastNougat()) {
            remoteViews.setChronometerCountDown(R.id.timer, true)
        }
        // Hidden when time is 0, negative or null, and when countdown mode was not applied, so a
        // timer never shows without a positive duration.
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

        val remoteViews =
            RemoteViews(context.packageName, R.layout.push_notification_layout1_expanded)

        // Recomputed here rather than shared with the collapsed view, so both timers target
        // nearly, but not exactly, the same instant.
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
        remoteViews.setTextViewText(R.id.subtitle_tv, subtitle)
        remoteViews.setTextViewText(R.id.title_tv, title)

        return remoteViews
    }

    fun show(context: Context, model: CustomNotificationModel) {
        if (!AppPrefs.isNotificationEnabled()) return
        // Falls back to a fixed literal title, not the app name string that the group templates
        // use.
        if (TextUtils.isEmpty(model.title)) model.title = "Learnly"

        val smallView = buildCollapsedViews(context, model)
        val notificationDock = buildExpandedViews(context, model)

        val builder = buildNotification(context, model) ?: return
        builder.setCustomContentView(smallView).setCustomBigContentView(notificationDock)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())

        val dismiss = model.dismiss

        if (dismiss) {
            builder.addAction(
                0,
                "dismiss".uppercase(Locale.getDefault()),
                createDismissIntent(context, model.id)
            )
        }

        showNotification(context, builder, model)
        // The worker gets the raw minutes, stickyTill defaulting to 0, the id and the channel id.
        // A null time skips it entirely, even though the views still built a hidden timer.
        model.time?.let {
            initWorker(
                context,
                it,
                model.stickyTill ?: 0,
                model.id,
                model.channel.id.toString()
            )
        }
    }
}
