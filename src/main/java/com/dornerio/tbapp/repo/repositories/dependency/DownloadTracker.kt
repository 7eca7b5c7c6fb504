/*
 * Keeps an in-memory view of ExoPlayer downloads and passes their state and progress to registered
 * listeners as integer state codes. On construction it registers a local broadcast receiver for
 * progress updates, attaches a DownloadManager listener, and fills the uri-keyed download map from
 * the manager's index. Listeners are fed from two sources. DownloadManager callbacks also keep the
 * map current, and progress broadcasts also fill the per-id progress map that getProgress reads.
 * Pause, resume and remove are not carried out here: they are sent as DownloadService intents to
 * VideoDownloadService, and the resulting changes come back through the manager listener.
 */
package com.dornerio.tbapp.repo.repositories.dependency

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.dornerio.tbapp.models.selvoLia.download.DownloadSize
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.service.VideoDownloadService
import app.course.progress.DownloadTrackSelectionHelper
import app.course.progress.CoroutineUtils as ServiceLocator
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import java.util.concurrent.CopyOnWriteArraySet

class DownloadTracker(context: Context,
                      private val dataSourceFactory: DataSource.Factory,
                      downloadManager: DownloadManager) {
    /**
     * Holds the application context rather than the one passed in, so the receiver registration
     * and service intents do not keep the caller's context alive.
     */
    private val context: Context = context.applicationContext
    /**
     * Iteration over a CopyOnWriteArraySet works on a snapshot, so a listener may add or remove
     * listeners during a callback without a ConcurrentModificationException. Adding the same
     * listener twice has no effect.
     */
    private val listeners = CopyOnWriteArraySet<DownloadTrackerListener>()
    /**
     * Holds the latest known Download for each request uri. A later download with the same uri
     * replaces the earlier entry, and onDownloadRemoved deletes it.
     */
    private val downloads = HashMap<Uri, Download>()
    /**
     * Holds the last broadcast progress for each download id. An id's entry is cleared when the
     * manager reports state 3, and reads fall back to 0.
     */
    private val progressById = HashMap<String, Int>()
    private val downloadIndex: DownloadIndex = downloadManager.downloadIndex
    /**
     * Only one helper exists at a time, because prepareDownload releases the previous one before
     * replacing it.
     */
    private var downloadHelper: DownloadTrackSelectionHelper? = null

    /**
     * The receiver matches the action and reads the extras by these names, so whatever sends the
     * progress broadcast must use the same strings. The setters are private, so only this class
     * can change them.
     */
    companion object {
        var progressActionName = "progress_constant"
            private set
        var progressExtraName = "progress"
            private set
        var downloadIdExtraName = "downloadId"
            private set
    }


    /**
     * The receiver and the manager listener are attached before the persisted index is read, and
     * the loaded entries go into the same map that the listener updates.
     */
    init {
        registerProgressReceiver()
        downloadManager.addListener(DownloadManagerListener())
        loadDownloadIndex()
    }

    /**
     * @param uri
     * manifest url
     * @param extension
     * extension used when inferring the content type
     * @param renderersFactory
     * @return
     */
    private fun createDownloadHelper(uri: Uri,
                                     extension: String,
                                     renderersFactory: RenderersFactory): DownloadHelper {
        // content types: 0 = DASH, 1 = SmoothStreaming, 2 = HLS, 4 = other
        val contentType = Util.inferContentType(uri, extension)
        // The DASH, SmoothStreaming and HLS branches set an explicit mime type on the media item. Type 4 goes
        // through the context overload with the bare uri, and any other type throws.
        return when (contentType) {
            // Each streaming branch builds the helper from this tracker's dataSourceFactory and
            // the default track selector parameters for the application context. The trailing null
            // is forMediaItem's DRM session manager argument.
            0 -> DownloadHelper.forMediaItem(MediaItem.Builder().setUri(uri).setMimeType(
                "application/dash+xml").build(),
                                             DownloadHelper.getDefaultTrackSelectorParameters(
                                                     context),
                                             renderersFactory,
                                             dataSourceFactory,
                                             null)

            1 -> DownloadHelper.forMediaItem(MediaItem.Builder().setUri(uri).setMimeType("application/vnd.ms-sstr+xml")
                                                    .build(),
                                            DownloadHelper.getDefaultTrackSelectorParameters(context),
                                            renderersFactory,
                                            dataSourceFactory,
                                            null)

            2 ->
                DownloadHelper.forMediaItem(MediaItem.Builder().setUri(uri).setMimeType("application/x-mpegURL")
                                                    .build(),
                                            DownloadHelper.getDefaultTrackSelectorParameters(context),
                                            renderersFactory,
                                            dataSourceFactory,
                                            null)

            4 -> DownloadHelper.forMediaItem(context, MediaItem.Builder().setUri(uri).build())

            else -> throw IllegalStateException("Unsupported type: " + contentType)
        }
    }

    /**
     * Any failure while reading the index is swallowed. Entries read before the error stay in the
     * map, the rest are absent, and no listener is notified.
     */
    private fun loadDownloadIndex() {
        try {
            // use closes the download cursor whether the loop finishes or throws.
            downloadIndex.getDownloads().use { loadedDownloads ->
                while (loadedDownloads.moveToNext()) {
                    val download = loadedDownloads.download
                    // Keyed by the request uri, which is the same key getDownload and
                    // getDownloadRequest look up.
                    downloads[download.request.uri] = download
                }
            }
        } catch (ignored: Throwable) {
        }

    }

    /**
     * Progress arrives through LocalBroadcastManager, so only broadcasts sent within this app's
     * process reach the receiver.
     */
    private fun registerProgressReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(progressActionName)

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (action == progressActionName) {
                    // A broadcast without the progress extra reports 0.
                    val progress = intent.getIntExtra(progressExtraName, 0)
                    val downloadId = intent.getStringExtra(downloadIdExtraName)
                    // Progress is stored before listeners are told, whether or not any are
                    // registered.
                    if (downloadId != null) {
                        progressById[downloadId] = progress
                    }
                    // Every progress broadcast is reported as state code 2, the same code the
                    // manager listener uses for state 2. A broadcast without a download id stores
                    // nothing and notifies no one.
                    for (listener in listeners) {
                        if (downloadId != null) {
                            listener.onDownloadStateChanged(downloadId, 2, progress)
                        }
                    }
                }
            }
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    fun addListener(listener: DownloadTrackerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: DownloadTrackerListener) {
        listeners.remove(listener)
    }

    fun addDownload(downloadId: String) {
        DownloadService.sendPauseDownloads(context, VideoDownloadService::class.java, false)
        DownloadService.sendRemoveDownload(context, VideoDownloadService::class.java, downloadId, false)
    }

    /**
     * The service performs the removal. The tracker's map changes only when the manager later
     * calls onDownloadRemoved.
     */
    fun removeDownload(downloadId: String) {
        DownloadService.sendRemoveDownload(context, VideoDownloadService::class.java, downloadId, false)
    }

    /**
     * Returns null both for an unknown uri and for a download in state 4. getDownload still
     * returns that download.
     */
    fun getDownloadRequest(uri: Uri): DownloadRequest? {
        val download = downloads[uri]
        return if (download != null && download.state != 4) download.request else null
    }

    /**
     * Returns 0 when no broadcast has arrived for the id, or after a state 3 report removed its
     * entry. The module id is used directly as the key under which the receiver stores download
     * ids.
     */
    fun getProgress(moduleId: String) = progressById[moduleId] ?: 0

    fun getDownload(uri: Uri): Download? {
        return downloads[uri]
    }


    /**
     * Replaces any pending selection. The previous helper is released before a new one is built
     * for the manifest, and the new helper receives this tracker's whole listener set.
     */
    fun prepareDownload(moduleId: String,
                        finalSize: Double,
                        manifestUrl: String,
                        fragmentManager: FragmentManager,
                        moduleItemViewType: ModuleItemViewType,
                        downloadSizes: ArrayList<DownloadSize>?) {
        val renderersFactory = ServiceLocator.getInstance(context).buildRenderersFactory(context, false)
        DownloadHelper.getDefaultTrackSelectorParameters(context)

        // An unsupported content type makes createDownloadHelper throw IllegalStateException out
        // of this call.
        val uri = Uri.parse(manifestUrl)
        downloadHelper?.release()
        downloadHelper = DownloadTrackSelectionHelper(context,
                                                      moduleId,
                                                      fragmentManager,
                                                      createDownloadHelper(uri, "", renderersFactory),
                                                      finalSize,
                                                      moduleItemViewType,
                                                      listeners,
                                                      downloadSizes)
    }

    private inner class DownloadManagerListener : DownloadManager.Listener {

        override fun onDownloadChanged(downloadManager: DownloadManager,
                                       download: Download,
                                       finalException: Exception?) {
            super.onDownloadChanged(downloadManager, download, finalException)
            // The map is updated before listeners are called, so a listener that calls getDownload
            // sees the new state.
            downloads[download.request.uri] = download
            for (listener in listeners) {
                val id = download.request.id
                // The percentage is truncated: for example, 42.9 becomes 42.
                val progress: Int = download.percentDownloaded.toInt()
                when (download.state) {
                    // State 0 is split by progress. A download with nothing downloaded yet reports
                    // 0, and one already partly downloaded reports 1, the same code used for state
                    // 1.
                    0 -> if (download.percentDownloaded == 0f) listener.onDownloadStateChanged(
                            id,
                            0,
                            progress)
                    else listener.onDownloadStateChanged(id, 1, progress)

                    2 -> listener.onDownloadStateChanged(id,
                                                         2,
                                                         progress)

                    // The removal sits inside the listener loop, so it runs once per listener and
                    // not at all when no listener is registered.
                    3 -> {
                        listener.onDownloadStateChanged(id, 3, progress)
                        progressById.remove(download.request.id)
                    }

                    // State 5 is reported as -1, the same code onDownloadRemoved sends. A state
                    // outside 0 to 5 reaches no listener.
                    5 -> listener.onDownloadStateChanged(id,
                                                         -1,
                                                         progress)

                    1 -> listener.onDownloadStateChanged(id,
                                                         1,
                                                         progress)

                    4 -> listener.onDownloadStateChanged(id,
                                                         4,
                                                         progress)
                }
            }
        }

        /**
         * Removal is reported through onDownloadStateChanged with code -1 and the last known
         * percentage, not through the listener's onDownloadRemoved.
         */
        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            downloads.remove(download.request.uri)
            for (listener in listeners) {
                listener.onDownloadStateChanged(download.request.id,
                                                -1,
                                                download.percentDownloaded.toInt())
            }
        }
    }

    /**
     * Listeners receive the codes -1, 0, 1, 2, 3 and 4 from this class, with progress as a whole
     * percentage.
     */
    interface DownloadTrackerListener {
        fun onDownloadsInitialized()

        /** Called when the state of a download changes.  */
        fun onDownloadStateChanged(downloadId: String, state: Int, progress: Int)

        /** Called when a download is removed.  */
        fun onDownloadRemoved(downloadId: String)
    }

    /**
     * The final false asks DownloadService to deliver the command without starting the service in
     * the foreground.
     */
    fun resumeDownloads() {
        DownloadService.sendResumeDownloads(context, VideoDownloadService::class.java, false)
    }

    fun pauseDownloads() {
        DownloadService.sendPauseDownloads(context, VideoDownloadService::class.java, false)
    }
}
