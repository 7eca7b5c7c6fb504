/*
 * Runs the app's video download service: it hosts the download manager and turns its download
 * state changes into app notifications. It also starts fetching extra content for each finished
 * video. Download.request.data is parsed into a ModuleItemViewType, and that object feeds both the
 * notification builders and three repository fetches run in coroutines. onCreate must run first:
 * it builds the NotificationHelper and registers this service as the download listener, and
 * onDestroy removes the listener. onStartCommand records the last intent action, which changes how
 * queued downloads are shown.
 */
package com.dornerio.tbapp.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.util.NotificationUtil
import com.google.android.exoplayer2.util.Util
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.repo.repositories.LivePollingRepo
import com.dornerio.tbapp.repo.repositories.ReplayChatRepo
import com.dornerio.tbapp.repo.repositories.TormeLixRepo
import com.dornerio.tbapp.resource_module.R
import app.course.progress.CoroutineUtils
import app.course.progress.GoalPassUtils
import app.course.progress.NotificationHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Foreground notification id 1, progress updated every second, channel name reused as description.
class VideoDownloadService : DownloadService(
    1, 1000L,
    "download_channel", com.dornerio.tbapp.repo.R.string.exo_download_notification_channel_name,
    com.dornerio.tbapp.repo.R.string.exo_download_notification_channel_name
),
    DownloadManager.Listener {

    /**
     * Set in onCreate and dereferenced with !! by the foreground and per-download notification
     * paths, so both rely on onCreate having run first.
     */
    private var notificationHelper: NotificationHelper? = null
    private val replayChatRepository = ReplayChatRepo()
    private val notesRepository = TormeLixRepo()
    private val livePollingRepository = LivePollingRepo()

    companion object {
        // Ids for per-download notifications, starting above the foreground id 1; each posted
        // notification takes the next value, so later ones do not replace earlier ones.
        private var notificationId = 2
    }

    /**
     * Every new service instance starts the shared counter at 2 again.
     */
    init {
        notificationId = 2
    }

    /**
     * Action of the most recent start intent; stays empty until an intent with an action arrives.
     */
    private var lastAction: String = ""

    /**
     * Returns no scheduler below API 21, so requirement-based rescheduling is only available from
     * API 21 on.
     */
    @SuppressLint("MissingPermission")
    override fun getScheduler(): PlatformScheduler? {
        // 1 is the scheduler job id
        return if (Util.SDK_INT >= 21) PlatformScheduler(
            this,
            1
        ) else null
    }

    override fun getDownloadManager(): DownloadManager {
        // The same manager instance must be returned each time, because onCreate and onDestroy add
        // and remove the listener through this getter.
        return CoroutineUtils.getInstance(applicationContext).downloadManager
    }

    /**
     * Ignores notMetRequirements and lists the current downloads with the light logo.
     */
    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification {
        return notificationHelper!!.buildForegroundNotification(
            R.drawable.ic_testbook_logo_light,
            downloads
        )
    }

    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        finalException: Exception?
    ) {
        super.onDownloadChanged(downloadManager, download, finalException)

        // Downloads whose request data does not parse to a ModuleItemViewType get no notification
        // and no extra fetches.
        val type = GoalPassUtils.parseItemViewType(download.request.data) as? ModuleItemViewType
            ?: return
        val notificationBuilder: Notification
        // Branches are checked in order; any state not matched below, such as an active download,
        // cancels all of the app's notifications and posts nothing.
        when {
            // On completion, the notes, replay chat and live polling data for the video are
            // fetched in the background before the completed notification is built.
            download.state == Download.STATE_COMPLETED -> {
                downloadNotes(type.id)
                downloadReplayChat(type)
                downloadLivePollingQuestion(type.id,type)
                notificationBuilder =
                    notificationHelper!!.buildCompletedNotification(
                        R.drawable.ic_tb_notification_logo,
                        type
                    )
            }
            download.state == Download.STATE_FAILED -> {
                notificationBuilder =
                    notificationHelper!!.buildFailedNotification(
                        R.drawable.ic_tb_notification_logo,
                        type
                    )
            }
            // A download being removed gets no notification.
            download.state == Download.STATE_REMOVING -> {
                return
            }
            // Queued downloads get a progress notification unless the last start intent was the
            // add-download action.
            download.state == Download.STATE_QUEUED &&
                lastAction != "com.google.android.exoplayer.downloadService.action.ADD_DOWNLOAD" -> {
                notificationBuilder =
                    notificationHelper!!.buildProgressNotification(
                        R.drawable.ic_tb_notification_logo, type,
                        download.percentDownloaded.toLong(),
                        download.bytesDownloaded, download.contentLength, download.request.id
                    )
            }
            download.state == Download.STATE_STOPPED -> {
                notificationBuilder = notificationHelper!!.buildProgressNotification(
                    R.drawable.ic_tb_notification_logo,
                    type,
                    download.percentDownloaded.toLong(),
                    download.bytesDownloaded, download.contentLength, download.request.id
                )
            }
            else -> {
                (getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager)
                    .cancelAll()
                return
            }
        }

        // Posts with the current id, then increments it; for example, the first notification uses
        // 2 and the next uses 3.
        NotificationUtil.setNotification(this, notificationId++, notificationBuilder)
    }

    private fun downloadNotes(videoId: String) {
        // Launched with no reference kept, so the callback returns at once; any exception is
        // caught and ignored.
        GlobalScope.launch {
            try {
                getNotesRepository().getUserModuleNotes(videoId)
            } catch (e: Exception) {

            }
        }

    }

    private fun downloadReplayChat(moduleItemViewType: ModuleItemViewType) {
        GlobalScope.launch {
            try {
                getReplayChatRepository().downloadReplayChat(
                    moduleItemViewType,
                    applicationContext
                )
            } catch (e: Exception) {
                e.toString()
            }
        }

    }

    private fun downloadLivePollingQuestion(livePollingEntityId: String,moduleItemViewType: ModuleItemViewType) {
        // Defaults: parent is the bundle's courseId, or empty if there is no bundle; type "class";
        // no lesson.
        var parentId = moduleItemViewType.selvoLiaModuleBundle?.courseId.orEmpty()
        var lessonId = ""
        var parentType = "class"

        if (moduleItemViewType.selvoLiaModuleBundle!=null) {
            if(moduleItemViewType.selvoLiaModuleBundle!!.lessonId.isNullOrEmpty().not())
            lessonId = moduleItemViewType.selvoLiaModuleBundle!!.lessonId.orEmpty()

            // A non-empty parentType replaces both the type and the id; for example, with
            // parentType "X" and parentId "p", the call gets ("X", "p") instead of ("class",
            // courseId).
            if(!TextUtils.isEmpty(moduleItemViewType.selvoLiaModuleBundle!!.parentType))
            {
                parentType = moduleItemViewType.selvoLiaModuleBundle!!.parentType
                parentId = moduleItemViewType.selvoLiaModuleBundle!!.parentId
            }
        }

        GlobalScope.launch {
            try {
                getLivePollingRepository().getEntityAndQuestionInfo(livePollingEntityId,true,parentId,parentType,lessonId)
            } catch (e: Exception) {
                e.toString()
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Created before the listener is registered, so state callbacks already have a helper when
        // they fire.
        notificationHelper =
            NotificationHelper(
                this,
                "download_channel"
            )
        downloadManager.addListener(this)
    }

    override fun onDestroy() {
        // Unregistered before super tears the service down, so no callbacks reach a destroyed
        // service.
        downloadManager.removeListener(this)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only a non-null action overwrites lastAction, so an intent without an action keeps the
        // previous value.
        intent?.let {
            it.action?.let { it2 ->
                lastAction = it2
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    fun getNotesRepository(): TormeLixRepo {
        return notesRepository
    }
    fun getReplayChatRepository(): ReplayChatRepo {
        return replayChatRepository
    }

    fun getLivePollingRepository(): LivePollingRepo {
        return livePollingRepository
    }
}
