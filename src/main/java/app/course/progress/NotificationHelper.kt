package app.course.progress

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.ui.DownloadNotificationHelper

/**
 * The notifications of the video download service: the foreground one over all downloads, and one
 * per module as it progresses, completes or fails, all on the given channel.
 */
class NotificationHelper(private val context: Context, private val channelId: String) {

    private val downloadNotificationHelper = DownloadNotificationHelper(context, channelId)

    fun buildForegroundNotification(smallIcon: Int, downloads: List<Download>): Notification =
        downloadNotificationHelper.buildProgressNotification(context, smallIcon, null, null, downloads, 0)

    fun buildCompletedNotification(smallIcon: Int, type: ModuleItemViewType): Notification =
        downloadNotificationHelper.buildDownloadCompletedNotification(context, smallIcon, null, type.name)

    fun buildFailedNotification(smallIcon: Int, type: ModuleItemViewType): Notification =
        downloadNotificationHelper.buildDownloadFailedNotification(context, smallIcon, null, type.name)

    /** One module's progress; an unknown length or percentage shows an indeterminate bar. */
    fun buildProgressNotification(
        smallIcon: Int,
        type: ModuleItemViewType,
        percentDownloaded: Long,
        bytesDownloaded: Long,
        contentLength: Long,
        requestId: String
    ): Notification = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(smallIcon)
        .setContentTitle(type.name)
        .setProgress(100, percentDownloaded.toInt(), contentLength <= 0 || percentDownloaded < 0)
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .setShowWhen(false)
        .build()
}
