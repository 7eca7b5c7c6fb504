/*
 * Tracks offline video downloads as VideoDownloadConfig rows in the app database and exposes them
 * through RxJava Singles and Observables or suspend calls. A download first gets a bare row from
 * setDownloadState. getLicense then reuses the stored license response or asks the license API for
 * one. fetchDrmSession builds a DRM session and inserts a full row with URLs, key id and state.
 * Listing, counting and expiry checks take each video's status from
 * ProgressTags.computeDownloadStatus, and getModuleList joins that status with live tracker
 * progress. Several methods touch the DAO when they are called rather than when subscribed, so
 * that work runs on the calling thread.
 */
package com.dornerio.tbapp.repo.repositories

import android.util.Base64
import app.api.VideoLicenseApi
import app.core.AppContextHolder
import app.course.progress.CoroutineUtils
import download.DownloadFlags
import app.course.progress.ProgressTags
import download.DrmHelper
import app.dao.VideoDownloadConfigDao
import app.prefs.AppPrefs
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.database.configs.VideoDownloadConfig
import com.dornerio.tbapp.models.courses.DownloadedCourses
import com.dornerio.tbapp.models.misc.DrmSessionManagerResponse
import com.dornerio.tbapp.models.selvoLia.download.VideoLicenseResponse
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.time.Duration.Companion.hours

class VideoDownloadRepo : BaseRepository() {

    /**
     * License requests go through this Retrofit service, built from the retrofit instance that
     * BaseRepository provides.
     */
    private val service: VideoLicenseApi = retrofit.create(VideoLicenseApi::class.java)
    private var dao: VideoDownloadConfigDao = AppDatabase.getInstance().videoDownloadConfigDao()
    /**
     * Supplies the saved watch position that getDownloadConfig lays over the stored row.
     */
    private val progressCache = ClassProgressRepo()

    fun saveDownloadItem(moduleItemViewType: ModuleItemViewType) {
        // Only the row keyed by the item's id is touched, through the DAO's view-type update.
        dao.updateViewType(moduleItemViewType.id, moduleItemViewType)
    }

    suspend fun createDRMSession(config: VideoDownloadConfig): com.google.android.exoplayer2.drm.DrmSessionManager =
        withContext(ioDispatcher) {
            DrmHelper.buildDrmSessionManager(config.manifestUrl, config.licenseUrl, config.assetKeyId)
        }

    /**
     * Emits the stored row for the video, with its watchProgress replaced by the cached progress
     * when there is one. For example, a cached value of 42 makes the emitted watchProgress 42L.
     * The change is made only on the emitted object, and nothing here writes it back. With no row,
     * it emits an empty VideoDownloadConfig instead of an error, so callers must check its fields.
     */
    fun getDownloadConfig(videoId: String): Single<VideoDownloadConfig> =
        Single.create { emitter ->
            val config = dao.getDownloadConfig(videoId)
            if (config != null) {
                val progress = progressCache.readWatchProgress(config.courseId, videoId)
                if (progress != null) {
                    config.watchProgress = progress.toLong()
                }
                emitter.onSuccess(config)
            } else {
                emitter.onSuccess(VideoDownloadConfig())
            }
        }

    fun removeDownloaded(item: Any?) {
        dao.getRetryCount((item as ModuleItemViewType).id)
    }

    fun hasDownloads(): Single<Boolean> =
        Single.create { emitter ->
            if (DownloadFlags.isEnabled()) {
                emitter.onSuccess(dao.countDownloadConfigs() > 0)
            } else {
                emitter.onSuccess(false)
            }
        }

    /**
     * Unlike doesExpiredCourseExist, there is no dispatcher switch here, so the DAO call runs in
     * the caller's context.
     */
    suspend fun countDownloads(): Int {
        return dao.countAllDownloads()
    }

    /**
     * True as soon as any video of the course has status 5. A null or empty list from the DAO
     * gives false.
     */
    suspend fun doesExpiredCourseExist(courseId: String): Boolean = withContext(ioDispatcher) {
        val videoDownloadConfigs = dao.getDownloadConfigList(courseId)
        videoDownloadConfigs?.any {
            ProgressTags.computeDownloadStatus(this@VideoDownloadRepo, it.videoId) == 5
        } ?: false
    }

    /**
     * The query and the grouping run when this method is called, not on subscribe. Rows are
     * counted per courseId, and a null courseId is also a key. For example, three kept rows with
     * course ids A, A and B give A with count 2 and B with count 1.
     */
    fun getDownloadedCourses(): Single<List<DownloadedCourses>> {
        val configList = dao.getAllDownloadConfigs()
        val courseMap = HashMap<String?, DownloadedCourses>()

        for (config in configList) {
            // A download that failed or was never started is left out, as the course's module list leaves it out.
            if (isTerminalState(ProgressTags.computeDownloadStatus(this, config.videoId))) continue
            if (courseMap.containsKey(config.courseId)) {
                courseMap[config.courseId]?.apply {
                    // The entry is known to be present from containsKey, so the non-null assertion
                    // holds.
                    count = courseMap[config.courseId]?.count?.plus(1)!!
                }
            } else {
                courseMap[config.courseId] = DownloadedCourses(
                    count = 1,
                    courseName = config.courseName,
                    courseId = config.courseId
                )
            }
        }
        val list = ArrayList<DownloadedCourses>()

        // Each entry is cloned into the result. The order follows HashMap iteration, so the list
        // is not sorted by course.
        for (key in courseMap.keys) {
            if (courseMap[key] != null) {
                courseMap[key]?.let { list.add(it.clone()) }
            }
        }
        return Single.create { emitter -> emitter.onSuccess(list) }
    }

    fun getModuleList(courseId: String): Observable<ModuleListViewType> =
        Observable.create { emitter ->
            val configs = dao.getDownloadConfigsByCourse(courseId)
            val moduleListCache = ModuleListViewType()
            configs.forEach { config ->
                val cloned = config.clone()
                // The stored view type must be a ModuleItemViewType. Otherwise the cast throws
                // inside create and the Observable reports an error.
                val moduleItem = cloned.moduleItemViewType as ModuleItemViewType
                val drmState = ProgressTags.computeDownloadStatus(
                    VideoDownloadRepo(),
                    cloned.videoId
                )
                moduleItem.apply {
                    downloadState = drmState
                    downloadActions = ProgressTags.buildDownloadActions(moduleItem.id, drmState)
                    // Live progress from the download tracker is used first. A missing tracker
                    // counts as 0.
                    val progress =
                        CoroutineUtils.getInstance(AppContextHolder.application).getDownloadTracker()?.getProgress(
                            moduleItem.id
                        ) ?: 0
                    // A zero tracker value falls back to the stored progress, and a null stored
                    // value leaves the item's saved downloadProgress as it was. For example,
                    // tracker 0 and stored 45 give 45, while tracker 60 gives 60 without reading
                    // the database.
                    if (progress == 0) {
                        val dbProgress = getDownloadProgress(moduleItem.id)
                        dbProgress?.let { value ->
                            downloadProgress = value.toInt()
                        }
                    } else
                        moduleItem.downloadProgress = progress

                    // Items in a terminal state are still updated above but are not added, so the
                    // emitted list can be shorter than the course's rows.
                    if (!isTerminalState(drmState)) {
                        moduleListCache.moduleList.add(moduleItem)
                    }
                }
            }
            emitter.onNext(moduleListCache)
        }

    fun getDownloadedStatus(videoId: String): Int {
        val configByCourse = dao.getVideoDownloadConfig(videoId)
        // A missing row gives -1.
        return configByCourse?.isDownloaded ?: -1
    }

    /**
     * Unlike getDownloadConfig, this returns the raw row with no progress overlay, and null when
     * the row is missing.
     */
    fun getConfig(videoId: String): VideoDownloadConfig? = dao.getDownloadConfig(videoId)

    fun getDownloadProgress(videoId: String): Int? {
        return dao.getDownloadProgress(videoId)
    }

    fun getDownloadedCourseCount(): Single<Int> =
        Single.create { emitter ->
            emitter.onSuccess(dao.countPendingDownloads())
        }

    fun updateStatus(videoId: String, state: Int, retryCount: Int): Single<Int> =
        Single.create { emitter ->
            emitter.onSuccess(dao.updateVideoDownloadFlag(videoId, state, retryCount))
        }

    /**
     * The database write happens at call time, not on subscribe, and a null item writes nothing.
     * The returned Single always emits a placeholder object. A row counts as existing only when
     * its stored state is above 0, so a row with state 0 gets a fresh insert through saveConfig.
     */
    fun setDownloadState(item: ModuleItemViewType?, state: Int): Single<Any?> {
        item?.let {
            if (hasConfig(item.id))
                updateDownloadState(item, state)
            else
                saveConfig(item, state)
        }
        return Single.create { emitter -> emitter.onSuccess(Any()) }
    }

    fun getLicense(
        videoId: String,
        courseId: String,
        parentId: String,
        parentType: String,
        lessonId: String
    ): Single<VideoLicenseResponse> {
        // The row lookup and the expiry check both run when getLicense is called, before anyone
        // subscribes.
        val local = findConfig(videoId)
        // The API is asked when there is no row or its license URL is empty, which is the case for
        // rows written by saveConfig.
        val source = if (local == null || local.licenseUrl.isEmpty()) {
            service.getOfflineVideoLicense(videoId, courseId, parentId, parentType, lessonId)
        } else if (isLicenseExpiring(local.licenseUrl, local.assetKeyId)) {
            service.getOfflineVideoLicense(videoId, courseId, parentId, parentType, lessonId)
        } else {
            // A row with a license URL but a null stored response makes the assertion throw inside
            // create, and RxJava delivers that as onError.
            Single.create { emitter -> emitter.onSuccess(local.videoLicenseResponse!!) }
        }
        return source
    }

    fun fetchDrmSession(
        videoLicenseResponse: VideoLicenseResponse,
        item: Any?
    ): Observable<DrmSessionManagerResponse> {
        return Observable.create { emitter ->
            val data = videoLicenseResponse.data
            // A null duration means nothing is emitted at the end, though the row is still saved.
            val floatDuration = DrmHelper.getVideoDuration(data.manifestUrl)
            val cached = dao.getDownloadConfig(data.id)
            // The stored state is 3 when a config with a key already exists for this video and 6 when it is
            // new. The session is built only for its side effect, and its result is discarded.
            val state = if (cached != null) {
                if (!cached.assetKeyId.isNullOrEmpty()) {
                    // With a stored key and status 5, the session is built without a key, the same
                    // as when there is no key.
                    if (ProgressTags.computeDownloadStatus(this@VideoDownloadRepo, (item as ModuleItemViewType).id) == 5)
                        DrmHelper.buildDrmSessionManager(data.manifestUrl, data.licenseUrl, "")
                    else
                        DrmHelper.buildDrmSessionManager(data.manifestUrl, data.licenseUrl, cached.assetKeyId)
                } else
                    DrmHelper.buildDrmSessionManager(data.manifestUrl, data.licenseUrl, "")
                // the row that enqueueing saved holds no key yet: a new download, as when there is no row
                if (cached.assetKeyId.isNullOrEmpty()) 6 else 3
            } else {
                DrmHelper.buildDrmSessionManager(data.manifestUrl, data.licenseUrl, "")
                6
            }

            // A non-ModuleItemViewType item throws here inside create and becomes an onError.
            val moduleItem = item as ModuleItemViewType
            val courseId = moduleItem.selvoLiaModuleBundle?.courseId
            // Without a course id, no row is written.
            courseId?.let {
                // The key id stored in the row comes from AppPrefs, not from the session built
                // above.
                val offsetId = AppPrefs.getOfflineAssetKey()
                dao.insertDownloadConfig(
                    VideoDownloadConfig(
                        data.id,
                        data.manifestUrl,
                        data.licenseUrl,
                        offsetId,
                        state,
                        item,
                        0,
                        courseId = it,
                        sectionId = moduleItem.sectionId,
                        courseName = moduleItem.courseName,
                        updatedTs = System.currentTimeMillis(),
                        videoLicenseResponse = videoLicenseResponse,
                        watchProgress = 0L
                    )
                )
            }

            floatDuration?.let { emitter.onNext(DrmSessionManagerResponse(it.toDouble(), data.id)) }
        }
    }

    // True when the stored offline license has less than an hour left.
    private fun isLicenseExpiring(licenseUrl: String, assetKeyId: String): Boolean {
        // Returns true when less than 3600 seconds of license time remain. For example, 3599 gives
        // true and 7200 gives false.
        val drmSession =
            OfflineLicenseHelper.newWidevineInstance(
                licenseUrl,
                CoroutineUtils.getInstance(AppContextHolder.application).getHttpDataSourceFactory(),
                DrmSessionEventListener.EventDispatcher()
            )
        var licenseDuration: Long = 0
        // Decoding happens before the try, so a malformed key string throws out of this method and
        // out of getLicense.
        val offlineAssetKeyId = Base64.decode(assetKeyId, Base64.DEFAULT)
        try {
            val licenseDurationRemainingSec = drmSession.getLicenseDurationRemainingSec(offlineAssetKeyId)
            // The first value of the pair is used. A null result leaves the duration at 0.
            licenseDurationRemainingSec?.first?.let { licenseDuration = it }
        } catch (throwable: Throwable) {
            // After any failure the duration stays 0, so the license counts as expiring and
            // getLicense asks the API again.
            FirebaseCrashlytics.getInstance().recordException(throwable)
            FirebaseCrashlytics.getInstance().log("assetKeyId:$assetKeyId, offlineAssetKeyId:$offlineAssetKeyId, licenseUrl:$licenseUrl, licenseDuration:$licenseDuration")
        }

        return licenseDuration < 1.hours.inWholeSeconds
    }

    private fun findConfig(assetId: String): VideoDownloadConfig? {
        return dao.getVideoDownloadConfig(assetId)
    }

    private fun hasConfig(id: String): Boolean {
        // Only a stored state above 0 counts as an existing config.
        return dao.getDownloadState(id) > 0
    }

    private fun updateDownloadState(item: ModuleItemViewType?, state: Int) {
        // Only the id and the new state reach the DAO, taken from a clone of the item.
        val moduleItem = item?.clone()
        moduleItem?.let { module ->
            module.downloadState = state
            dao.updateDownloadStatus(module.id, module.downloadState)
        }
    }

    /**
     * Inserts a placeholder row with empty URLs and key and no license response. getLicense then
     * fetches from the API, and fetchDrmSession stores state 6 because the key is empty. An item
     * without a course id writes nothing.
     */
    private fun saveConfig(item: ModuleItemViewType, state: Int) {
        val courseId = item.selvoLiaModuleBundle?.courseId
        courseId?.let {
            dao.insertDownloadConfig(
                VideoDownloadConfig(
                    item.id,
                    "",
                    "",
                    "",
                    state,
                    item,
                    0,
                    courseId = it,
                    sectionId = item.sectionId,
                    courseName = item.courseName,
                    updatedTs = System.currentTimeMillis(),
                    videoLicenseResponse = null,
                    watchProgress = 0L
                )
            )
        }
    }

    // States whose items are left out of the module list.
    private fun isTerminalState(state: Int): Boolean {
        return state == -1 ||
            state == 6 ||
            state == 7
    }

}
