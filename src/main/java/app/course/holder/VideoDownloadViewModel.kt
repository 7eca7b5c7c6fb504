/*
 * Coordinates video downloads for course module items. User actions arrive through the
 * DownloadActionListener callbacks and tracker events through DownloadTrackerListener, and results
 * go back to the screen through the LiveData fields. Queued items are prepared in order: the head
 * item's license is fetched, then a DRM session, then dialog parameters are posted so the user can
 * choose a download. Tracker initialization drops the head and a license or DRM error fails it,
 * and either way the next queued item starts. pendingModule holds the last item acted on, and the
 * license, DRM and tracker callbacks read it. All Rx subscriptions are collected in disposables,
 * which are disposed along with the tracker listener in onCleared.
 */
package app.course.holder

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.TripleFieldEventAttributes
import app.analytics.events.TripleFieldEvent
import app.course.progress.CoroutineUtils
import app.ui3.Event2
import app.prefs.AppPrefs
import app.ui3.ToastUtils
import app.util.ServiceUtils
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.database.configs.VideoDownloadConfig
import com.dornerio.tbapp.models.misc.DrmSessionManagerResponse
import com.dornerio.tbapp.models.selvoLia.download.VideoLicenseResponse
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.VideoDownloadDialogParams
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo
import com.dornerio.tbapp.repo.repositories.dependency.DownloadTracker
import com.dornerio.tbapp.service.VideoDownloadService
import kotlinx.coroutines.launch
import java.util.concurrent.LinkedBlockingQueue

class VideoDownloadViewModel(
    application: Application,
    private val videoDownloadRepo: VideoDownloadRepo
) : AndroidViewModel(application), DownloadActionListener, DownloadTracker.DownloadTrackerListener {

    /**
     * Most recent license response; handleDrmResponse reads it to build dialog params, so
     * onLicenseLoaded must set it before the DRM subscription emits.
     */
    private var licenseResponse: VideoLicenseResponse? = null

    /**
     * Registers with the shared download tracker when the view model is constructed; onCleared
     * removes the listener again.
     */
    init {
        val tracker: DownloadTracker? = app.course.progress.CoroutineUtils.getInstance(application).getDownloadTracker()
        tracker?.addListener(this)
    }

    /**
     * Created on first use; onCleared disposes it, which cancels every Rx chain started in this
     * class.
     */
    private val disposables by lazy {
        io.reactivex.disposables.CompositeDisposable()
    }
    /**
     * Last item the user acted on or whose preparation started. The license, DRM and tracker
     * callbacks read it instead of carrying their own item, so a later action changes the item
     * they see. It starts as a plain Any, which the `is ModuleItemViewType` checks skip.
     */
    private var pendingModule: Any = Any()

    // The head of the queue is the module whose download is currently being prepared
    private val downloadQueue = LinkedBlockingQueue<ModuleItemViewType>()

    val permissionLiveData = MutableLiveData<Event2<Boolean>>()
    val addedLiveData = MutableLiveData<ModuleItemViewType>()
    val demoLiveData = MutableLiveData<ModuleItemViewType>()
    val dialogParamsLiveData = MutableLiveData<Event2<VideoDownloadDialogParams>>()
    val removedLiveData = MutableLiveData<ModuleItemViewType>()
    val cancelledLiveData = MutableLiveData<ModuleItemViewType>()
    val refreshLiveData = MutableLiveData<Any?>()
    val videoIdLiveData = MutableLiveData<String>()
    val playLiveData = MutableLiveData<ModuleItemViewType?>()
    val downloadLiveData = MutableLiveData<ModuleItemViewType?>()
    /** The item whose download failed (set before the next queued download starts). */
    val failedLiveData = MutableLiveData<ModuleItemViewType?>()
    private val _configLiveData =
        MutableLiveData<Event2<Pair<VideoDownloadConfig, DrmSessionManager>>>()
    val configLiveData: LiveData<Event2<Pair<VideoDownloadConfig, DrmSessionManager>>>
        get() = _configLiveData
    /**
     * When true, onResumeClicked requires an active pass before anything is enqueued.
     */
    var restricted: Boolean = false
    /** True while the lesson screen still asks the learner to opt in to the masterclass series. */
    var optInPending: Boolean = false
        private set

    fun updateOptInState(show: Boolean) {
        optInPending = show
    }

    /**
     * Scans the whole queue for an item with this id, and the last match wins. A match is stored
     * with state -1 and removed, and the item now at the head is started. When nothing matches,
     * type stays a default instance, and the check on its id decides whether anything happens.
     */
    override fun onDownloadRemoved(id: String) {
        var type = ModuleItemViewType()
        val iterator: Iterator<ModuleItemViewType> = downloadQueue.iterator()
        while (iterator.hasNext()) {
            val item: ModuleItemViewType = iterator.next()
            if (item.id == id) {
                type = item
            }
        }
        if (type.id.isNotEmpty()) {
            upsertModule(type, -1)
            downloadQueue.remove(type)

            // Starts whichever item is now at the head, whether or not the removed item was the
            // head.
            if (downloadQueue.isNotEmpty()) {
                val item = downloadQueue.peek()
                startDownload(item)
            }
        }
    }

    /**
     * Only resumes tracker downloads and records the item; the queue is not touched.
     */
    override fun onDownloadClicked(moduleItemViewType: Any) {
        val tracker: DownloadTracker? = app.course.progress.CoroutineUtils.getInstance(getApplication()).getDownloadTracker()
        tracker?.resumeDownloads()
        pendingModule = moduleItemViewType
    }

    /**
     * Notifies observers and removes the item from the queue through onDownloadRemoved, which may
     * start the next head. It then asks the tracker to add the download by id and stores the item
     * with state -1 again.
     */
    override fun onPauseClicked(moduleItemViewType: Any) {
        val item = moduleItemViewType as ModuleItemViewType
        removedLiveData.value = item

        onDownloadRemoved(item.id)
        val tracker: DownloadTracker? = app.course.progress.CoroutineUtils.getInstance(getApplication()).getDownloadTracker()
        tracker?.addDownload(item.id)
        upsertModule(item, -1)
        pendingModule = moduleItemViewType
    }

    /**
     * Removes the download from both the tracker and the repository; the queue is left as it is.
     */
    override fun onCancelClicked(moduleItemViewType: Any) {
        val item = moduleItemViewType as ModuleItemViewType
        val tracker: DownloadTracker? = app.course.progress.CoroutineUtils.getInstance(getApplication()).getDownloadTracker()
        tracker?.removeDownload(item.id)
        videoDownloadRepo.removeDownloaded(moduleItemViewType)
        pendingModule = moduleItemViewType
    }

    /**
     * Stamps updatedTs, stores the item with state 6 and appends it. Preparation starts at once
     * only if the queue was empty. Otherwise the item waits until dropQueueHead,
     * failCurrentDownload or onDownloadRemoved brings it to the head. For example, enqueuing A and
     * then B starts A while B waits.
     */
    fun enqueueModule(moduleItemViewType: Any) {
        val type = moduleItemViewType as ModuleItemViewType
        addedLiveData.value = type
        type.updatedTs = System.currentTimeMillis()
        upsertModule(type, 6)

        if (downloadQueue.isEmpty()) {
            downloadQueue.add(type)
            startDownload(moduleItemViewType)
        } else {
            downloadQueue.add(type)
        }
    }

    /**
     * Fetches the license directly without queueing. Non-course items send an empty course id and
     * their lesson id; course items send the course id and an empty lesson id. Items without a
     * bundle or course id are ignored.
     */
    override fun onRetryClicked(moduleItemViewType: Any) {
        val type = moduleItemViewType as ModuleItemViewType
        if (type.selvoLiaModuleBundle != null && type.selvoLiaModuleBundle?.courseId != null) {
            fetchVideoLicense(
                type.id,
                if (type.isFromNonCourse) "" else type.selvoLiaModuleBundle?.courseId,
                type.parentId,
                type.parentType,
                if (type.isFromNonCourse) type.lessonId else ""
            )
            pendingModule = moduleItemViewType
        }
    }

    /**
     * Checks run in this order: a restricted screen without an active pass emits permission false;
     * then a demo class without a verified mobile number goes to demoLiveData. Only an item that
     * passes both checks is enqueued.
     */
    override fun onResumeClicked(moduleItemViewType: Any) {
        if (restricted && !AppPrefs.isPassActive) {
            permissionLiveData.value = Event2(false)
        } else if ((moduleItemViewType as ModuleItemViewType).isDemoClass && !AppPrefs.hasMobileVerified()) {
            demoLiveData.value = moduleItemViewType
        } else {
            enqueueModule(moduleItemViewType)
        }
    }

    /**
     * Pauses all tracker downloads and deletes nothing; only pendingModule is updated.
     */
    override fun onDeleteClicked(moduleItemViewType: Any) {
        val tracker: DownloadTracker? = CoroutineUtils.getInstance(getApplication()).getDownloadTracker()
        tracker?.pauseDownloads()
        pendingModule = moduleItemViewType
    }

    /**
     * State 3 sends the pending item to playLiveData and state 4 sends it to downloadLiveData.
     * Every state is then stored with its percentage, and a refresh is signalled for the reported
     * id. The pending item is whatever was acted on last, which need not be the item with this id.
     */
    override fun onDownloadStateChanged(id: String, state: Int, percentage: Int) {
        val tmp = pendingModule

        if (state == 3 && tmp is ModuleItemViewType) {
            playLiveData.value = tmp
        } else if (state == 4) {
            if (tmp is ModuleItemViewType) {
                downloadLiveData.value = tmp
            }
        }
        saveVideoState(id, state, percentage)
        // The live data posts itself only to notify its observers
        refreshLiveData.value = refreshLiveData
        videoIdLiveData.value = id
    }

    /**
     * Tracker initialization ends preparation of the current head: it is dropped without being
     * marked failed, and the next item starts.
     */
    override fun onDownloadsInitialized() {
        dropQueueHead()
    }

    /**
     * Queries the repository on the io scheduler and starts VideoDownloadService only when it
     * reports existing downloads; errors produce nothing.
     */
    fun restartDownloads() {
        val disposable = videoDownloadRepo.hasDownloads()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ restartDownloads: Boolean ->
                if (restartDownloads) {
                    ServiceUtils.startService(getApplication(), VideoDownloadService::class.java)
                }
            }, { t: Throwable? -> })
        disposables.add(disposable)
    }

    /**
     * Emits only when createDRMSession returns non-null; a null result or exception sends nothing
     * to configLiveData.
     */
    fun fetchDrmSession(videoDownloadConfig: VideoDownloadConfig) {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                val drm = videoDownloadRepo.createDRMSession(videoDownloadConfig)
                if (drm != null) {
                    _configLiveData.setValue(Event2(Pair(videoDownloadConfig, drm)))
                }
            } catch (e: Exception) {
                val exceptionMessage: String? = e.message ?: e.toString()

            }
        }
    }

    /**
     * Detaches from the tracker and then disposes the pending Rx chains.
     */
    override fun onCleared() {
        super.onCleared()
        CoroutineUtils.getInstance(getApplication()).getDownloadTracker()?.removeListener(this)
        disposables.dispose()
    }

    /**
     * Stores the item's state through the repository on the io scheduler. On success it signals a
     * refresh for the item's id on the main thread; failures emit nothing.
     */
    private fun upsertModule(item: ModuleItemViewType, state: Int) {
        val disposable = videoDownloadRepo.setDownloadState(
            item,
            state
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ _ ->
                refreshLiveData.value = refreshLiveData
                videoIdLiveData.value = item.id
            }, { t: Throwable? -> })
        disposables.add(disposable)
    }

    /**
     * Removes the head without marking it and starts the next item, if any; an empty queue is left
     * unchanged.
     */
    private fun dropQueueHead() {
        if (downloadQueue.isEmpty()) {
            return
        }

        downloadQueue.poll()

        if (downloadQueue.isNotEmpty()) {
            val item = downloadQueue.peek()
            startDownload(item)
        }
    }

    /**
     * Unlike dropQueueHead, marks the removed head -1 both on the object and in storage and
     * reports it through failedLiveData before the next item starts. postValue delivers the failed
     * item on a later main-thread pass.
     */
    private fun failCurrentDownload() {
        if (downloadQueue.isEmpty()) {
            return
        }

        val item = downloadQueue.poll()
        item.downloadState = -1
        upsertModule(item, -1)
        failedLiveData.postValue(item)


        if (downloadQueue.isNotEmpty()) {
            val next = downloadQueue.peek()
            startDownload(next)
        }
    }

    /**
     * Requests a license only for items with a module bundle and a course id; otherwise nothing
     * happens and pendingModule keeps its old value.
     */
    private fun startDownload(item: Any) {
        val type = item as ModuleItemViewType
        if (type.selvoLiaModuleBundle != null && type.selvoLiaModuleBundle?.courseId != null) {
            fetchVideoLicense(
                type.id,
                if (type.isFromNonCourse) "" else type.selvoLiaModuleBundle?.courseId,
                type.parentId,
                type.parentType,
                if (type.isFromNonCourse) type.lessonId else ""
            )
            pendingModule = item
        }
    }

    /**
     * Callers must pass non-null values, because each argument is force-unwrapped before the
     * request is built. On success the response goes to onLicenseLoaded. On failure the queue head
     * is failed and the server's error message is shown as a toast.
     */
    private fun fetchVideoLicense(
        videoId: String?,
        courseId: String?,
        parentId: String?,
        parentType: String?,
        lessonId: String?
    ) {
        val disposable = videoDownloadRepo.getLicense(
            videoId!!,
            courseId!!,
            parentId!!,
            parentType!!,
            lessonId!!
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ response: VideoLicenseResponse ->
                onLicenseLoaded(response)
            }, { e: Throwable ->
                failCurrentDownload()
                ToastUtils.show(
                    getApplication(),
                    NetworkUtils2.getServerErrorMessage(
                        getApplication(),
                        e
                    )
                )
            })
        disposables.add(disposable)
    }

    /**
     * Stores the response for handleDrmResponse, then requests the DRM session for the current
     * pendingModule.
     */
    private fun onLicenseLoaded(h: VideoLicenseResponse) {
        licenseResponse = h
        subscribeLicense(h, pendingModule)
    }

    /**
     * Requests a DRM session for the license. A DrmSessionException is tracked as an analytics
     * event, removed from the tracker, shown as a connection toast and fails the head. Any other
     * error shows its message and fails the head. If the repository returns null, nothing is
     * subscribed.
     */
    private fun subscribeLicense(response: VideoLicenseResponse?, tmp: Any?) {
        var disposable: io.reactivex.disposables.Disposable? = videoDownloadRepo.fetchDrmSession(response!!, tmp)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            )?.subscribe({ response1 ->
                if (handleDrmResponse(response1 as DrmSessionManagerResponse, tmp as ModuleItemViewType)) {
                    refreshLiveData.value = refreshLiveData
                    videoIdLiveData.value = response1.videoId
                }
            }, { e: Throwable ->
                if (e is com.google.android.exoplayer2.drm.DrmSession.DrmSessionException) {
                    val item = tmp as ModuleItemViewType

                    val tripleFieldEventAttributes = buildAnalyticsError(item, e)
                    AnalyticsRouter.trackEvent(
                        TripleFieldEvent(tripleFieldEventAttributes),
                        getApplication()
                    )

                    val tracker: DownloadTracker? = app.course.progress.CoroutineUtils.getInstance(getApplication()).getDownloadTracker()
                    tracker?.removeDownload(item.id)
                    ToastUtils.show(
                        getApplication(),
                        "There seems to be some connection problem. Retry again in sometime."
                    )
                    failCurrentDownload()
                } else {
                    ToastUtils.show(getApplication(), e.message)
                    failCurrentDownload()
                }
            }) { }
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    /**
     * When the repository already reports state 3 for this id, it returns true and no dialog is
     * posted. Otherwise it builds dialog params from the stored license's id, manifest URL and
     * download sizes plus the response's bitrate, posts them and returns false. With no stored
     * license, nothing is posted.
     */
    private fun handleDrmResponse(
        response: DrmSessionManagerResponse,
        type: ModuleItemViewType
    ): Boolean {
        if (videoDownloadRepo.getDownloadedStatus(type.id) == 3) {
            return true
        }
        val bitRate = response.bitRate
        val h = licenseResponse
        if (h != null) {
            val params = VideoDownloadDialogParams(
                h.data.id,
                bitRate,
                h.data.manifestUrl,
                type,
                h.data.downloadSizes
            )
            dialogParamsLiveData.value = Event2(params)
        }
        return false
    }

    /**
     * Maps the item id to name, the course name to id and the parsed error text to type.
     */
    private fun buildAnalyticsError(
        item: ModuleItemViewType,
        cause: Throwable
    ): TripleFieldEventAttributes {
        val attributes = TripleFieldEventAttributes()
        attributes.name = item.id
        attributes.id = item.courseName
        attributes.type = extractErrorMessage(cause)
        return attributes
    }

    /**
     * Returns the text between the first and second '$'. For example, "a$b$c" gives "b" and "a$b"
     * gives "b". A null or empty message, or one without '$', gets the fixed fallback.
     */
    private fun extractErrorMessage(cause: Throwable): String {
        val msg: String? = cause.message
        if (!msg.isNullOrEmpty() && msg.contains("$")) {
            val parts = msg.split("$")
            if (parts.size > 1) {
                return parts[1]
            }
        }
        return "drm session exception"
    }

    /**
     * Stores state and percentage for the id and ignores both the result and any error; a null id
     * throws at the force-unwrap.
     */
    private fun saveVideoState(videoId: String?, state: Int, percentage: Int) {
        val disposable = videoDownloadRepo.updateStatus(videoId!!, state, percentage)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ _ -> }) { }
        disposables.add(disposable)
    }
}
