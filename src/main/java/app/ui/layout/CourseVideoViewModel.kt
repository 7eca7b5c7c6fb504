/*
 * Drives a class video screen: it loads a class's details through the course or masterclass
 * endpoint, decides which state the screen shows, and publishes each outcome on its own LiveData
 * for the fragment to observe. A load flows from getEntityDetails or getEntityDetailsForMC into
 * handleCourseDetails. It then goes through an offline-copy lookup into routeCourseDetails and
 * routeEntity, which either builds VideoPlayerData for a released class or starts a countdown that
 * polls once per round until the live stream URL appears. courseDetails, currentEntity and the
 * stored module, course, lesson and parent ids are shared state read by polling, retries, save
 * requests and the analytics builders, so a details load must come first or those calls publish
 * nothing or send empty ids. Watch-progress submission, save toggling, reminders, DRM checks and
 * next-activity selection sit alongside, and the countdown, polling and progress timers live in
 * three CompositeDisposable containers ended in onCleared.
 */
package app.ui.layout

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.events.MasterclassVideoTabEvent
import app.api.MasterclassListener
import app.course.callbacks.CourseNavigationListener
import app.course.callbacks.CourseUiListener
import app.course.callbacks.LessonItemListener
import app.course.progress.GoalPassUtils
import app.course.progress.ProgressTags
import app.prinovex.model.PrinoVexExtras
import app.valtara.AppContextHolder
import app.prefs.AppPrefs
import app.repo.componentviewed.ComponentViewedRepo
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.RemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoCompletedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoResumedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoScreenAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectVideoCompletedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectVideoResumedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectVideoStartedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.GalveVanVideoCompletedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.GalveVanVideoResumedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaVideoEventsAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.VideoBufferEventAttributes
import com.dornerio.tbapp.database.configs.VideoDownloadConfig
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.common.entity.SaveVideoEntityRequest
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.demo.NextActivityData
import com.dornerio.tbapp.models.courseVideo.notes.models.ScreenShotClicked
import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Note
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.promotion.MasterclassReminderPopup
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.stateHandling.course.response.DrmVodObject
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.models.stateHandling.course.response.ResourceUrl
import com.dornerio.tbapp.models.testbookSelect.reqCall.response.CommonResponseWithMessageOnly
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.AllMasterclassSeriesRepo
import com.dornerio.tbapp.repo.repositories.CourseVideoRepo
import com.dornerio.tbapp.repo.repositories.LessonsExploreRepo as LessonRepository
import com.dornerio.tbapp.repo.repositories.SelvoLiaDashboardRepo
import com.dornerio.tbapp.repo.repositories.SavedItemsRepo
import com.dornerio.tbapp.repo.repositories.StudentsRepo
import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo
import com.dornerio.tbapp.resource_module.R
import com.dornerio.video_module.videoPlayer.VideoPlayerData
import app.ui3.Event2
import app.repo.educator.EducatorRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import masterclass.lesson.model.MasterclassVideoLessonSeriesDetailModel
import app.analytics.CourseType
import app.analytics.PageState
import app.analytics.ReviewForm
import app.analytics.TabSelectAction
import app.analytics.TrackingState
import usecase.event.PostComponentViewedUseCase
import java.util.concurrent.TimeUnit

/**
 * Implements the four listener interfaces so adapters and child views can call back directly;
 * several of those callbacks only forward to a LiveData or an analytics category. resources feeds
 * the lesson and dashboard repositories and the strings in buildLiveClassItem, while
 * videoDownloadRepo answers offline-copy lookups and download-state queries.
 */
class CourseVideoViewModel(
    val resources: Resources,
    private val videoDownloadRepo: VideoDownloadRepo,
) : ViewModel(),
    MasterclassListener,
    LessonItemListener,
    CourseUiListener,
    CourseNavigationListener {

    /**
     * Backing value of brightnessLevel; the property's getter and setter only read and write it,
     * so both names always see one value.
     */
    private var brightnessLevelValue = 0f
    /**
     * Stored for the screen to read back while the ViewModel lives; this class itself only holds
     * it.
     */
    var volumeLevel = 0f
    var brightnessLevel: Float
        get() = brightnessLevelValue
        set(value) {
            brightnessLevelValue = value
        }
    /**
     * True when the current entity's hostingMedium is exactly "Youtube"; createPlayerData falls
     * back to a type-2 player built on the video id only while this is set.
     */
    private var hostedOnYoutube = false
    var isFullscreenMode = false

    /** The keyboard height is not forwarded while the player is in picture-in-picture (the fragment sets isFullscreenMode). */
    fun shouldIgnoreKeyboard(): Boolean = isFullscreenMode

    /** Set once the fragment has built a player for a video; a later video then resets the screen first. */
    var videoPrepared = false

    fun shouldResetVideoScreen(): Boolean = videoPrepared
    /**
     * Set through setLiveStreamPending; when the entity has no m3u8, publishM3u8 posts an empty
     * string only while this is true.
     */
    private var liveStreamPending = false
    /**
     * Holds a config only after handleDownloadConfig saw a fully downloaded copy (isDownloaded ==
     * 3); it stays null on every other path.
     */
    var downloadConfig: VideoDownloadConfig? = null
        private set
    /**
     * Replaced on each successful details load in handleCourseDetails; most analytics builders and
     * next-activity methods return without publishing while it is null.
     */
    var courseDetails: CourseModuleDetailsData? = null
        private set
    /**
     * Sticky flag: markDownloaded can only turn it on, never off.
     */
    private var downloaded = false
    /**
     * The same Entity object as courseDetails.entity, so the in-place flag changes made by polling
     * and retries are seen through both references.
     */
    var currentEntity: Entity? = null
        private set
    /**
     * moduleId, courseId, lessonId, parentType and parentId are recorded by the two details
     * loaders and reused by polling, retries, save requests, isClassCompleted and isBatchExpired.
     * getEntityDetailsForMC leaves courseId untouched, and getEntityDetails leaves parentType
     * untouched.
     */
    var moduleId: String? = null
        private set
    var courseId: String? = null
        private set
    var lessonId: String? = null
        private set
    var parentType: String? = null
        private set
    var parentId: String? = null
        private set
    /**
     * Counts expired countdowns across startCountdown rounds; it is never reset, so later rounds
     * in the same ViewModel continue the count.
     */
    private var pollAttempts = 0

    /**
     * Loading is posted when a load starts, Success(details) from handleCourseDetails, and Error
     * for any throwable from the request or from handling its result.
     */
    val moduleDetails = MutableLiveData<RequestResult<Any>>()
    /**
     * Receives the entity when its rscInfo status is "pending" or "cancelled".
     */
    val pendingEntity = MutableLiveData<Entity>()
    /**
     * Set to the recording-soon string id when a finished stream has no playable recording yet.
     */
    val messageResId = MutableLiveData<Int>()
    private val _lessonModules = MutableLiveData<List<Any>>()
    val lessonModules: LiveData<List<Any>>
        get() = _lessonModules
    private val _reminderFlag = MutableLiveData<Boolean?>(null)
    val reminderFlag: LiveData<Boolean?>
        get() = _reminderFlag
    private val _lessonItem = MutableLiveData<MasterclassUILessonItem>()
    val lessonItem: LiveData<MasterclassUILessonItem>
        get() = _lessonItem
    private val courseRepository = CourseVideoRepo()
    private val detailsRepo: LessonRepository by lazy { LessonRepository(resources) }
    private var shareEntityId = ""
    private var shareEntityName = ""
    private var shareProductId = ""
    private var shareProductName = ""
    private var groupTagId = ""
    private var groupTagName = ""
    /**
     * showLive and showEnded are set only for premium classes whose availableFrom lies before the
     * server's curTime; the end time decides which of the two fires.
     */
    val showLive = MutableLiveData<Boolean>()
    val showEnded = MutableLiveData<Boolean>()
    /**
     * Carries the player setup built by createPlayerData, which is null when none of its source
     * cases matches.
     */
    val playerDataEvent = MutableLiveData<Event2<VideoPlayerData?>>()
    /**
     * unenrolledEntity, endedEntity and globalPassEntity receive the entity when the student lacks
     * access; routeCourseDetails picks exactly one of them.
     */
    val unenrolledEntity = MutableLiveData<Entity>()
    val endedEntity = MutableLiveData<Entity>()
    val globalPassEntity = MutableLiveData<Entity>()
    /**
     * Only for classes more than 24 hours away; nearer ones go to liveWindowEntity together with a
     * running countdown.
     */
    val upcomingEntity = MutableLiveData<Event2<Entity>>()
    val liveWindowEntity = MutableLiveData<Event2<Entity?>>()
    val moduleInfoEvent = MutableLiveData<Event2<PrinoVexExtras>>()
    val entityIdLive = MutableLiveData<String?>()
    /**
     * Filled by publishM3u8 through postValue, so delivery happens on a later main-thread pass.
     */
    val m3u8Text = MutableLiveData<String>()
    /**
     * Carries either the downloaded VideoDownloadConfig or a Throwable, so observers must check
     * the payload type to tell success from failure.
     */
    val downloadErrorEvent = MutableLiveData<Event2<Any>>()
    val downloadedEvent = MutableLiveData<Event2<Boolean>>()
    /**
     * Pair of chat room id and a flag that is true while the chat replay is not generated yet.
     */
    val chatRoomEvent = MutableLiveData<Event2<Pair<String?, Boolean>>>()
    val liveEntityEvent = MutableLiveData<Event2<Entity>>()
    val notLiveEvent = MutableLiveData<Event2<Boolean>>()
    private val stateRepo = SelvoLiaDashboardRepo(resources)
    val moduleStateEvent = MutableLiveData<Any>()
    val reminderToggleEvent = MutableLiveData<Event2<Boolean>>()
    val loadingState = MutableLiveData<Boolean>()
    val liveUrlReady = MutableLiveData<Boolean>()
    val comingSoonMessage = MutableLiveData<Event2<Int>>()
    /**
     * Holds the countdown ticker and the 10-second poll timer of startCountdown; once disposed,
     * RxJava disposes any disposable later added to it at once, so no new polling round can run
     * afterwards.
     */
    private val pollDisposables = CompositeDisposable()
    val nonLiveNextActivity = MutableLiveData<NextActivity>()
    val liveNextActivity = MutableLiveData<NextActivity>()
    /**
     * Fed by markVideoEnded, postNextActivity and fetchNextActivity; the first two use postValue,
     * the last sets the value directly.
     */
    val nextActivityUpdate = MutableLiveData<NextActivity>()
    /**
     * Starts true and drops to false once checkVideoProgress has submitted completion, so
     * completion is submitted at most once per ViewModel.
     */
    private var trackProgressAfterDelay = true
    val progressSubmitted = MutableLiveData<Boolean>()
    /**
     * The activity the screen should open next: set by setNextActivityData, getNextActivity, and
     * fetchNextActivity with autoPlay.
     */
    val nextActivityCandidate = MutableLiveData<NextActivity>()
    private val pendingNextActivityState = MutableLiveData<NextActivity>()
    val pdfNotesEvent = MutableLiveData<Event2<Pair<String, String>>>()
    val ratingEvent = MutableLiveData<Event2<Boolean>>()
    /**
     * Every analytics category string in this class funnels through trackCategory into this event.
     */
    val analyticsCategoryEvent = MutableLiveData<Event2<String>>()
    val shareEvent = MutableLiveData<Event2<String>>()
    val reportIssueEvent = MutableLiveData<Event2<Boolean>>()
    val ratingValue = MutableLiveData<Event2<Int>>()
    val premiumEntity = MutableLiveData<Entity>()
    val freeEntity = MutableLiveData<Entity>()
    val freeAccessEvent = MutableLiveData<Boolean>()
    /**
     * Holds startEntityCountdown's ticker; startReleasedEntity disposes it for good when that
     * countdown reaches zero.
     */
    private val countdownDisposables = CompositeDisposable()
    val countdownText = MutableLiveData<String>()
    /**
     * Hours, minutes and seconds left as split by DateUtils2, published next to the formatted
     * countdownText.
     */
    val countdownTimes = MutableLiveData<Triple<Long, Long, Long>>()
    /**
     * Owns every timer started by startProgressTimer until onCleared disposes it.
     */
    private val progressDisposables = CompositeDisposable()
    val progressTimerEvent = MutableLiveData<Event2<Boolean>>()
    private val phoneRepo = StudentsRepo()
    val phoneCallResult = MutableLiveData<RequestResult<CommonResponseWithMessageOnly>>()
    val screenAttributesEvent = MutableLiveData<Event2<CourseVideoScreenAttributes>>()
    val bufferAttributesEvent = MutableLiveData<Event2<VideoBufferEventAttributes>>()
    val noteEvent = MutableLiveData<Event2<Note>>()
    val screenshotEvent = MutableLiveData<Event2<ScreenShotClicked>>()
    val selectStartedEvent = MutableLiveData<Event2<SelectVideoStartedEventAttributes>>()
    val zaltetiaEvent = MutableLiveData<Event2<ZaltetiaVideoEventsAttributes>>()
    val zaltetiaPitchEvent = MutableLiveData<Event2<ZaltetiaVideoEventsAttributes>>()
    val zaltetiaClickEvent = MutableLiveData<Event2<ZaltetiaVideoEventsAttributes>>()
    val galveVanEvent = MutableLiveData<Event2<TrackingState>>()
    val courseDownloadEvent = MutableLiveData<Event2<ReviewForm>>()
    val selectResumedEvent = MutableLiveData<Event2<SelectVideoResumedEventAttributes>>()
    val galveVanResumedEvent = MutableLiveData<Event2<GalveVanVideoResumedEventAttributes>>()
    val courseResumedEvent = MutableLiveData<Event2<CourseVideoResumedEventAttributes>>()
    val courseCompletedEvent = MutableLiveData<Event2<CourseVideoCompletedEventAttributes>>()
    val selectCompletedEvent = MutableLiveData<Event2<SelectVideoCompletedEventAttributes>>()
    val galveVanCompletedEvent = MutableLiveData<Event2<GalveVanVideoCompletedEventAttributes>>()
    val delayedReadyEvent = MutableLiveData<Event2<Boolean>>()
    val courseTitle = MutableLiveData<String?>()
    val ratingPromptEvent = MutableLiveData<Event2<Boolean>>()
    val dailyLimitEvent = MutableLiveData<Event2<Boolean?>>()
    val liveUrlEvent = MutableLiveData<Event2<String?>>()
    val errorEvent = MutableLiveData<Event2<Throwable>>()
    val streamBrokenEvent = MutableLiveData<Event2<Boolean>>()
    val liveStartedEvent = MutableLiveData<Event2<Boolean>>()
    val brokenStreamEvent = MutableLiveData<Event2<Boolean>>()
    private val _reminderPopupResult = MutableLiveData<RequestResult<MasterclassReminderPopup>>()
    val reminderPopupResult: LiveData<RequestResult<MasterclassReminderPopup>>
        get() = _reminderPopupResult
    private val masterclassRepo = AllMasterclassSeriesRepo()
    private val saveRepo = SavedItemsRepo()
    val saveResult = MutableLiveData<RequestResult<Any>>()
    val unsaveResult = MutableLiveData<RequestResult<Any>>()
    /**
     * _shareType and shareTab are never reassigned here; buildShareParams copies them into every
     * share event.
     */
    private var _shareType = CourseType.InviteNowClicked
    private var shareTab = TabSelectAction.ChatTab
    val tabPosition = MutableLiveData<Int>()

    /** The star rating the user picked for the class (0 until one is picked). */
    private val tabPositionFlow = kotlinx.coroutines.flow.MutableStateFlow(0)
    val tabPositionState: kotlinx.coroutines.flow.StateFlow<Int> get() = tabPositionFlow
    private val _masterclassJoinResult = MutableLiveData<RequestResult<Boolean>>()
    val masterclassJoinResult: LiveData<RequestResult<Boolean>>
        get() = _masterclassJoinResult
    /**
     * Reports a component view through the use case; postPageVisitedApiCall is its only caller.
     */
    private val pageVisitRepo = PostComponentViewedUseCase(ComponentViewedRepo())
    val seriesDetailEvent = MutableLiveData<Event2<MasterclassVideoLessonSeriesDetailModel>>()

    /** One-shot: the module's details have loaded (posted after each successful load). */
    val dataEvent = MutableLiveData<Event2<Boolean>>()

    /** One-shot: the screen should refresh its content when the paused watch timer resumes. */
    val resumeTimerEvent = MutableLiveData<Event2<Boolean>>()

    /** The network came back: the screen reloads the class (or plays its offline copy). */
    val connectivityEvent = MutableLiveData<Any?>()

    /** The title a report tap sets (updateCourseTitle's courseTitle), from which the report dialog opens. */
    val forwardEvent: LiveData<String> = courseTitle.map { it.orEmpty() }

    /** Whether the player is ready to play (true) or still loading. */
    val readyStateEvent = MutableLiveData<Boolean?>()

    /** One-shot: the player, once ready, must stay paused (true). */
    val playerReadyEvent = MutableLiveData<Event2<Boolean>>()
    /**
     * true when the DRM provisioning recheck in onDRMProvisioningFailed succeeds, false otherwise.
     */
    val drmEvent = MutableLiveData<Event2<Boolean>>()

    /**
     * Entities not yet released land here from routeEntity. hoursLeft must be non-null, and
     * timeDiff too when hoursLeft is 0 to 24, since the !! operators throw otherwise. hoursLeft 30
     * only raises upcomingEntity; hoursLeft 5 with timeDiff 1200 starts startEntityCountdown;
     * hoursLeft -1, or 5 with timeDiff 0, starts the startCountdown path toward the start time
     * plus three minutes.
     */
    private fun handleUpcomingEntity(entity: Entity) {
        if (entity.hoursLeft!! > 24) {
            upcomingEntity.value = Event2(entity)
        } else {
            // The early return keeps the entity-countdown path from also starting the polling
            // countdown below.
            if (entity.hoursLeft!! in 0..24 && entity.timeDiff!! > 0) {
                liveWindowEntity.value = Event2(entity)
                startEntityCountdown(entity)
                return
            }
            if (entity.hoursLeft!! <= 0) {
                liveWindowEntity.value = Event2(entity)
                startCountdown(entity.startTime)
            } else {
                liveWindowEntity.value = Event2(entity)
                startCountdown(entity.startTime)
            }
        }
    }

    /**
     * Chooses the source by the first matching case. A non-empty url with a known host gives a
     * plain player unless the host is "Youtube", in which case the result stays null. Otherwise an
     * entity the repository reports as playable gets the url plus its DRM fields. Otherwise a
     * Youtube entity with a video id gets a type-2 player on that id. Every later setter is
     * null-safe, so with no case matched the method returns null.
     */
    private fun createPlayerData(
        entity: Entity,
        url: String?,
    ): VideoPlayerData? {
        var playerData: VideoPlayerData? = null
        if (!url.isNullOrEmpty() && entity.hostingMedium != null) {
            if (entity.hostingMedium != "Youtube") {
                playerData = VideoPlayerData(url)
            }
        } else if (courseRepository.hasPlayableSource(entity)) {
            playerData = VideoPlayerData(url)
            playerData.isDRMVod = entity.isDRMVod
            playerData.drmVodObject = entity.drmVodObject
        } else if (hostedOnYoutube && !TextUtils.isEmpty(entity.videoId)) {
            playerData = VideoPlayerData(entity.videoId, 2)
        }
        playerData?.duration = entity.duration
        val videoId = entity.videoId
        // Whenever the entity has a videoId, it replaces the url chosen above, in every case that
        // produced player data.
        if (videoId != null && playerData != null) {
            playerData.url = videoId
        }
        playerData?.videoHeight = entity.aspectRatio.height
        playerData?.videoWidth = entity.aspectRatio.width
        entity.isLiveNow?.let { playerData?.isLiveNow = it }
        playerData?.videoType = entity.type
        // watchProgress is scaled by 1000, e.g. 90 becomes 90000.
        playerData?.watchProgress = entity.watchProgress * 1000
        entity.skipDuration?.let {
            // skipDuration arrives in nanoseconds: 5,000,000,000 becomes 5000 ms.
            playerData?.skipDuration = TimeUnit.NANOSECONDS.toMillis(
                it.toLong()
            )
        }
        return playerData
    }

    /**
     * Emits 0, 1, 2 and so on once a second on RxJava's computation scheduler; callers map each
     * tick to the current time left.
     */
    private fun oneSecondTicker(): Observable<Long> {
        return Observable.interval(1, TimeUnit.SECONDS)
    }

    /**
     * A single emission after 10 seconds, the gap between a countdown running out and the next
     * live-URL poll.
     */
    private fun getPollingObservable(): Observable<Long> {
        return Observable.timer(10, TimeUnit.SECONDS)
    }

    /**
     * Decision order: an rscInfo status of "pending" or "cancelled" goes to pendingEntity (a null
     * rscInfo does not). Next, a student without access outside a demo class is sent to
     * endedEntity, unenrolledEntity or globalPassEntity. Only with access, or in a demo, does the
     * entity reach routeEntity and the player. E.g. no access, not premium, canEnroll true,
     * hasGlobalPass false leads to unenrolledEntity.
     */
    private fun routeCourseDetails(details: CourseModuleDetailsData) {
        if (details.entity.rscInfo?.status != "pending" && details.entity.rscInfo?.status != "cancelled") {
            if (!details.entity.hasAccess && !details.entity.isDemoClass) {
                // For premium classes, enrollment being over means ended; otherwise the student
                // can still enrol.
                if (details.basicClassInfo?.isPremium == true) {
                    if (details.basicClassInfo?.isEnrollmentOver == true) {
                        endedEntity.value = details.entity
                    } else {
                        unenrolledEntity.value = details.entity
                    }
                } else if (details.basicClassInfo?.canEnroll == true) {
                    if (details.hasGlobalPass) {
                        globalPassEntity.value = details.entity
                    } else {
                        unenrolledEntity.value = details.entity
                    }
                } else {
                    // Not premium and not enrollable is treated as ended.
                    endedEntity.value = details.entity
                }
            } else {
                routeEntity(details.entity)
            }
        } else {
            pendingEntity.value = details.entity
        }
    }

    // Download state 5 is remembered once seen
    private fun markDownloaded(downloadState: Int) {
        downloaded = downloaded || downloadState == 5
    }

    private fun postEntityId(entity: Entity) {
        entityIdLive.value = entity.id
    }

    /**
     * isReleased decides between building the player now and waiting with a countdown;
     * pollForLiveStreamUrl sets isReleased before calling back here, so a found stream always
     * takes the player path.
     */
    private fun routeEntity(entity: Entity) {
        if (entity.isReleased) {
            prepareReleasedEntity(entity)
        } else {
            handleUpcomingEntity(entity)
        }
    }

    /**
     * Posts exactly one of three events for a non-null entity: a chat replay gives chatRoomEvent;
     * else a live or broken stream with a non-empty m3u8 gives liveEntityEvent; else notLiveEvent.
     * A null entity posts nothing. postValue is used, so these arrive after values set directly in
     * the same main-thread pass.
     */
    private fun publishStreamState(entity: Entity?) {
        entity?.let {
            if (it.hasChatReplay == true) {
                chatRoomEvent.postValue(
                    Event2(
                        Pair(
                            it.chatRoomId,
                            it.chatIsNotGeneratedYet ?: false
                        )
                    )
                )
            } else {
                if ((it.isBrokenCurrently == true || it.isLiveCurrently == true) && !it.m3u8.isNullOrEmpty()) {
                    liveEntityEvent.postValue(Event2(it))
                    return
                }
                notLiveEvent.postValue(Event2(true))
            }
        }
    }

    /**
     * Offline counterpart of publishStreamState, driven by the downloaded config: a non-empty room
     * name opens the chat, an empty one reports not live, and a view type other than
     * ModuleItemViewType publishes nothing.
     */
    private fun publishChatRoom(config: VideoDownloadConfig) {
        when (val view = config.moduleItemViewType) {
            is ModuleItemViewType -> {
                if (!TextUtils.isEmpty(view.roomName)) {
                    chatRoomEvent.value = Event2(Pair(view.roomName, false))
                } else {
                    notLiveEvent.value = Event2(true)
                }
            }
        }
    }

    /**
     * A null id is sent as an empty string; isDownloaded is true only on the offline path.
     */
    private fun publishModuleInfo(
        id: String?,
        isLiveNow: Boolean?,
        isDownloaded: Boolean = false,
    ) {
        moduleInfoEvent.value = Event2(PrinoVexExtras(id.orEmpty(), isLiveNow, isDownloaded))
    }

    /**
     * Looks up a saved offline copy before routing, and both outcomes end in routing. A fully
     * downloaded copy takes the offline path, while anything else, including a lookup error, falls
     * back to routeCourseDetails. The lookup runs on the io scheduler and its result is handled on
     * the main thread, so LiveData values can be set directly.
     */
    private fun loadDownloadConfig(details: CourseModuleDetailsData) {
        videoDownloadRepo?.getDownloadConfig(details.entity.id)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ config -> onDownloadConfigResult(details, config) },
                { routeCourseDetails(details) })
    }

    private fun onDownloadConfigResult(
        details: CourseModuleDetailsData,
        config: VideoDownloadConfig,
    ) {
        // Only state 3 counts as downloaded; the server's watch progress is copied onto the config
        // so offline playback starts from it.
        if (config.isDownloaded == 3) {
            config.watchProgress = details.entity.watchProgress
            handleDownloadConfig(config)
        } else {
            routeCourseDetails(details)
        }
    }

    /**
     * Works out the Youtube video id from the url before building the player: for a url ending in
     * "embed/abc?t=5", the query is cut at "?" and the last "/" segment "abc" becomes videoId. A
     * url ending in "/" yields an empty id.
     */
    private fun prepareVideoEntity(entity: Entity) {
        hostedOnYoutube = entity.hostingMedium == "Youtube"
        if (hostedOnYoutube) {
            val parts = entity.url?.split("?")
            if (!parts.isNullOrEmpty()) {
                val segments = parts[0].split("/")
                if (segments.isNotEmpty()) {
                    entity.videoId = segments.last()
                }
            }
        }
        playerDataEvent.value = Event2(createPlayerData(entity, entity.m3u8))
    }

    // isDownloaded == 3 means the video is fully available offline
    private fun handleDownloadConfig(config: VideoDownloadConfig) {
        if (config.isDownloaded == 3) {
            downloadedEvent.value = Event2(true)
            downloadConfig = config
            // On the offline path the download-error event carries the config itself, while a
            // missing copy sends a bare Throwable. The config's moduleItemViewType must be a
            // ModuleItemViewType, as the cast below throws otherwise.
            downloadErrorEvent.value = Event2(config)
            publishModuleInfo((config.moduleItemViewType as ModuleItemViewType).id, false, true)
            publishChatRoom(config)
        } else {
            downloadErrorEvent.value = Event2(Throwable())
        }
    }

    /**
     * After the 10-second timer, polls once for the live URL; the disposable is returned so
     * startCountdown can hold it in pollDisposables. Errors are ignored.
     */
    private fun startLivePolling(availFrom: String): Disposable {
        return getPollingObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { pollForLiveStreamUrl(availFrom) },
                { })
    }

    /**
     * Central success handler for both details loaders. It runs inside their try blocks, so
     * anything thrown here, for example a null curTime while nextActivity is set, is reported as
     * moduleDetails Error. courseDetails is stored before moduleDetails fires and currentEntity
     * right after. The synchronous events (moduleDetails, entity id, live flags, dataEvent) go out
     * before the asynchronous download-config lookup routes the entity.
     */
    private fun handleCourseDetails(details: CourseModuleDetailsData) {
        // Reads the hosting medium of the details held before this load (false on the first load);
        // prepareVideoEntity later sets the flag from the entity actually routed.
        hostedOnYoutube = courseDetails?.entity?.hostingMedium == "Youtube"
        courseDetails = details
        if (details != null && details.nextActivity != null) {
            // The next activity is stamped with this response's server time; curTime must be
            // non-null here.
            courseDetails!!.nextActivity!!.curTime = details.curTime!!
        }
        moduleDetails.value = RequestResult.Success(details)
        currentEntity = details.entity
        // A finished broadcast that is neither live nor broken has no playable recording yet. The
        // screen gets a message and the stream-state event with chatIsNotGeneratedYet forced true,
        // and no download lookup, routing or player setup happens.
        if (details.entity.isLiveCurrently == false && details.entity.isBrokenCurrently == false && details.entity.streamStatus == "finished") {
            messageResId.value = R.string.recording_will_be_available_soon
            val entity = details.entity
            entity.chatIsNotGeneratedYet = true
            publishStreamState(entity)
        } else {
            loadDownloadConfig(details)
        }
        postEntityId(details.entity)
        updateLiveState(details)
        dataEvent.value = Event2(true)
    }

    private fun publishModuleStates(list: ArrayList<Any>?) {
        if (list != null) {
            moduleStateEvent.value = list
        }
    }

    // Counts down to three minutes after the start time, then polls for the stream; gives up after four rounds
    private fun startCountdown(availFrom: String) {
        // The target is availFrom plus three minutes, re-serialised, e.g. a start of 10:00:00
        // counts down to 10:03:00. Each failed poll calls back here with that shifted time, so the
        // following rounds target 10:06:00, then 10:09:00.
        val updatedTimeWithForNext3mins = AppUtils.formatUtcIso(
            DateUtils2.addDuration(AppUtils.parseServerTime(availFrom), 3, TimeUnit.MINUTES)
        )
        pollDisposables.add(oneSecondTicker()
            .map { AppUtils.parseServerTimeAdjusted(updatedTimeWithForNext3mins.toString()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { timeLeft ->
                    if (timeLeft > 0) {
                        countdownText.value = DateUtils2.formatHhMmSs(timeLeft)
                    } else {
                        // clear() ends this ticker but keeps the container usable for the poll
                        // timer added next. pollAttempts values 1 to 3 schedule a poll, while the
                        // fourth expiry disposes the container and shows the coming-soon message.
                        pollDisposables.clear()
                        pollAttempts++
                        if (pollAttempts != 4) {
                            pollDisposables.add(startLivePolling(updatedTimeWithForNext3mins))
                        } else {
                            pollDisposables.dispose()
                            comingSoonMessage.value = Event2(R.string.coming_soon)
                        }
                    }
                },
                { it.message },
                { }
            ))
    }

    /**
     * Asks the server, with the live-stream projection, whether the stream has started. Missing
     * ids are sent as empty strings, and parentType defaults to "class". With a non-empty m3u8 and
     * isLiveCurrently true, polling stops, and currentEntity is rewritten into a released,
     * broadcasting, live state and re-routed, which builds the player from the new m3u8. Any other
     * answer starts another countdown round. An exception only clears the loading flag and logs,
     * so no further round is scheduled.
     */
    private fun pollForLiveStreamUrl(availFrom: String) {
        loadingState.value = true
        viewModelScope.launch {
            try {
                val data = courseRepository.pollForLiveStreamUrl(
                    courseId ?: "",
                    moduleId ?: "",
                    liveStreamQuery(),
                    lessonId ?: "",
                    parentId ?: "",
                    parentType ?: "class"
                )
                loadingState.value = false

                if (!data?.m3u8.isNullOrEmpty() && data?.isLiveCurrently == true) {
                    liveUrlReady.value = true
                    // Disposing rather than clearing pollDisposables makes any later
                    // startCountdown in this ViewModel inert.
                    pollDisposables.dispose()
                    currentEntity?.m3u8 = data.m3u8
                    currentEntity?.isReleased = true
                    currentEntity?.liveStreamingVideo = true
                    currentEntity?.isLiveNow = true
                    currentEntity?.isStreamBroken = false
                    currentEntity?.streamStatus = "broadcasting"
                    currentEntity?.isLiveCurrently = true
                    currentEntity?.isBrokenCurrently = false
                    currentEntity?.chatRoomId = data.chatRoomId ?: ""
                    currentEntity?.let { routeEntity(it) }
                } else {
                    startCountdown(availFrom)
                }
            } catch (e: Exception) {
                loadingState.value = false
                e.message?.let { Log.d("pollForLiveStreamUrl", it) }
            }
        }
    }

    /**
     * Only premium classes with curTime, availableFrom and endTime all present are considered. The
     * class must already be available (availableFrom < curTime); then endTime > curTime means
     * live, and anything else means ended. The values are compared directly with < and >, so they
     * must share one comparable form.
     */
    private fun updateLiveState(details: CourseModuleDetailsData) {
        val basicClassInfo = details.basicClassInfo
        if (basicClassInfo != null) {
            val premium = basicClassInfo.isPremium
            if (premium != null && premium) {
                val curTime = details.curTime
                if (curTime != null) {
                    val availableFrom = details.entity.availableFrom
                    if (availableFrom != null && availableFrom < curTime) {
                        val endTime = details.entity.endTime
                        if (endTime != null) {
                            if (endTime > curTime) {
                                showLive.value = true
                            } else {
                                showEnded.value = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Ticks every second against availableFrom for "Video" entities and against startTime for all
     * other types. While time remains it updates both countdown outputs; at zero or below it hands
     * over to startReleasedEntity.
     */
    private fun startEntityCountdown(entity: Entity) {
        countdownDisposables.addAll(oneSecondTicker()
            .map {
                if (entity.type == "Video") AppUtils.parseServerTimeAdjusted(entity.availableFrom)
                else AppUtils.parseServerTimeAdjusted(entity.startTime)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { timeLeft ->
                    timeLeft?.let {
                        if (it > 0) {
                            countdownText.value = DateUtils2.formatHhMmSs(it)
                            countdownTimes.value = DateUtils2.splitHoursMinutesSeconds(it)
                        } else {
                            startReleasedEntity(entity)
                        }
                    }
                },
                { it.message }
            ))
    }

    /**
     * A released entity gets its player data, module info and stream-state events, in that order.
     */
    private fun prepareReleasedEntity(entity: Entity) {
        prepareVideoEntity(entity)
        publishModuleInfo(entity.id, entity.isLiveNow)
        publishStreamState(entity)
    }

    /**
     * Disposing countdownDisposables stops the ticker permanently, so a later startEntityCountdown
     * in this ViewModel has no effect. The live window is refreshed with currentEntity, not the
     * passed entity, before the poll starts.
     */
    private fun startReleasedEntity(entity: Entity) {
        countdownDisposables.dispose()
        liveWindowEntity.value = Event2(currentEntity)
        pollForLiveStreamUrl(entity.startTime)
    }

    /**
     * Copies the fields last stored by logShareEvent and sendSelectStarted into the share tracking
     * event; summary, course type and tab are fixed values.
     */
    private fun buildShareParams(): PageState {
        return PageState().apply {
            title = shareEntityId
            label = shareEntityName
            url = shareProductId
            caption = shareProductName
            summary = "MasterClass shared"
            course = _shareType
            tab = shareTab
            footer = groupTagId
            heading = groupTagName
        }
    }

    // Projection asking the server only for the live stream fields
    private fun liveStreamQuery(): String {
        return "{\"entity\":{\"m3u8\":1,\"streamStatus\":1,\"chatRoomId\":1}}"
    }

    /**
     * sendZaltetiaClick, sendZaltetiaPitch and the public sendZaltetiaEvent build the same
     * attributes and differ only in which LiveData receives them.
     */
    fun sendZaltetiaClick(
        prodName: String,
        prodId: String,
        zaltetiaGoalId: String?,
        zaltetiaGoalName: String?,
    ) {
        sendZaltetiaEvent(
            prodName,
            prodId,
            zaltetiaGoalId,
            zaltetiaGoalName,
            zaltetiaClickEvent
        )
    }

    fun sendZaltetiaPitch(
        prodName: String,
        prodId: String,
        zaltetiaGoalId: String?,
        zaltetiaGoalName: String?,
    ) {
        sendZaltetiaEvent(
            prodName,
            prodId,
            zaltetiaGoalId,
            zaltetiaGoalName,
            zaltetiaPitchEvent
        )
    }

    fun sendZaltetiaEvent(
        prodName: String,
        prodId: String,
        zaltetiaGoalId: String?,
        zaltetiaGoalName: String?,
    ) {
        sendZaltetiaEvent(
            prodName,
            prodId,
            zaltetiaGoalId,
            zaltetiaGoalName,
            zaltetiaEvent
        )
    }

    /**
     * Does nothing without loaded details. A null goal id falls back to the saved selected goal,
     * and a null goal name falls back to that goal's title and then to "". productName starts as
     * prodName and is replaced by the course titles when they exist; type is always "Paid" here,
     * unlike setTargetAndType.
     */
    private fun sendZaltetiaEvent(
        prodName: String,
        prodId: String,
        zaltetiaGoalId: String?,
        zaltetiaGoalName: String?,
        event: MutableLiveData<Event2<ZaltetiaVideoEventsAttributes>>,
    ) {
        courseDetails?.let {
            val entity = it.entity ?: return@let
            ZaltetiaVideoEventsAttributes().apply {
                goalId = zaltetiaGoalId ?: AppPrefs.selectedGoalId
                entityID = entity.id
                productId = prodId
                productName = prodName
                goalName = (
                    zaltetiaGoalName ?: GoalPassUtils.getGoalTitle(AppPrefs.selectedGoalId) ?: ""
                )
                screen = "CourseVideo"
                clickText = entity.name ?: entity.entityName ?: ""
                entityName = entity.name ?: entity.entityName ?: ""
                courseDetails?.basicClassInfo?.titles?.let { title -> productName = title }
                setZaltetiaTarget(this, entity)
                type = "Paid"
                event.value = Event2(this)
            }
        }
    }

    /**
     * Only the first target's title is used, and only when non-empty; otherwise the attribute
     * keeps its default.
     */
    private fun setZaltetiaTarget(attributes: ZaltetiaVideoEventsAttributes, entity: Entity) {
        entity.target?.firstOrNull()?.title?.takeIf { it.isNotEmpty() }?.let {
            attributes.target = it
        }
    }

    /**
     * Turns the lightweight next-activity data into a NextActivity with every flag false and the
     * availableFrom value (or "") in both time slots; null data publishes nothing.
     */
    fun setNextActivityData(data: NextActivityData?) {
        if (data != null) {
            val activity = NextActivity(
                false, false, null, false, data.type, "", data.availableFrom ?: "", data.name,
                false, data.availableFrom ?: "", data.id, ""
            )
            activity.curTime = data.curTime ?: ""
            nextActivityCandidate.value = activity
        }
    }

    // Marks the video as watched once 80% is reached and the configured delay has passed
    fun checkVideoProgress(
        timeStamp: String,
        videoDuration: Long,
        startTime: Long,
        moduleId: String,
        productId: String,
        fromDownload: Boolean,
        skipModuleUpdate: Boolean,
    ) {
        try {
            if (trackProgressAfterDelay) {
                // The whole-minute part is whatever precedes the first ':' in timeStamp, e.g.
                // "42:10" gives 42; a non-numeric prefix throws and is swallowed by the catch
                // below. With videoDuration 3,000,000 ms (50 minutes), 42 * 100 / 50 = 84 reaches
                // 80 and passes, while 39 gives 78 and waits. A duration under one minute converts
                // to 0 and never passes.
                var minutes = ""
                for (ch in timeStamp) {
                    if (ch == ':') break
                    minutes += ch
                }
                val watchedMinutes = minutes.toInt()
                val totalMinutes = TimeUnit.MINUTES.convert(videoDuration, TimeUnit.MILLISECONDS)
                if (totalMinutes > 0 && (watchedMinutes * 100 / totalMinutes).toInt() >= 80) {
                    // startTime is a wall-clock millisecond value; completion is submitted only
                    // once the remote-config delay has passed since it, then at most once, with
                    // productId sent as the course id.
                    val elapsed = System.currentTimeMillis() - startTime
                    if (elapsed > RemoteConfig.getInstance().videoProgressPresubmitDelay.toLong()) {
                        trackProgressAfterDelay = false
                        progressSubmitted.value = true
                        if (!skipModuleUpdate) {
                            postModuleStatus(productId, moduleId, "complete")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * bufferDuration arrives in milliseconds and is reported in seconds: 2500 becomes 2.5, and
     * null becomes 0.0. Nothing is posted until details are loaded.
     */
    fun sendVideoBufferEvent(
        prodName: String,
        productId: String?,
        landscapeMode: Boolean,
        miniPlayer: Boolean,
        bufferDuration: Long?,
    ) {
        val product =
            if (courseDetails?.basicClassInfo?.isPremium == true) "SelectCourse" else "LearnCourse"
        val playerMode =
            if (landscapeMode) "LandscapeMode" else "PortraitMode"
        val duration = bufferDuration?.let { it / 1000.0 }
        courseDetails?.entity?.let { entity ->
            val isLive =
                if (entity.isLiveNow == true) "Live" else "Normal"
            val attributes = VideoBufferEventAttributes(
                entity.id,
                entity.name,
                entity.instructors?.firstOrNull()?.name ?: "",
                productId ?: "",
                prodName,
                product,
                duration ?: 0.0,
                isLive,
                medium = playerMode
            )
            bufferAttributesEvent.value = Event2(attributes)
        }
    }

    /**
     * Null groups become empty and null items are dropped, e.g. [[null, A], null] becomes [[A],
     * []]; publishPdfNotes then looks only at the first item of the first group.
     */
    override fun onResourceUrlsLoaded(resourceUrls: List<List<ResourceUrl?>?>?) {
        publishPdfNotes(resourceUrls.orEmpty().map { it.orEmpty().filterNotNull() })
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        loadingState.value = isLoading
    }

    fun sendEventRateClass(rating: Int) {
        ratingValue.value = Event2(rating)
        trackCategory("RateClass")
    }

    /**
     * Linear scan of the saved goal subscriptions; a null goalId or a missing list gives false.
     */
    fun isGoalSubscribed(goalId: String?): Boolean {
        AppPrefs.goalSubs?.let {
            for (item in it) {
                if (goalId != null && goalId == item.goalId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Computed by the shared progress helper from the download repository; buildLiveClassItem
     * calls it for the row's module.
     */
    fun getDownloadState(
        moduleId: String
    ): Int {
        return ProgressTags.helper.computeDownloadStatus(videoDownloadRepo, moduleId)
    }

    fun onReportIssueClicked() {
        reportIssueEvent.value = Event2(true)
        trackCategory("ReportIssueClicked")
    }

    /**
     * An empty or null selectedGoal falls back to courseSuperGoalId, e.g. (null, "g1") checks
     * whether "g1" is in the enrolled list. A missing list gives false.
     */
    fun isSelectedGoal(
        selectedGoal: String?,
        courseSuperGoalId: String?,
    ): Boolean {
        val selectedGoals = AppPrefs.selectedCoursesEnrolled
        val targetSuperGoal =
            if (selectedGoal.isNullOrEmpty()) courseSuperGoalId else selectedGoal
        return selectedGoals != null && selectedGoals.contains(targetSuperGoal)
    }

    /**
     * Posts the current m3u8 whenever the entity has one, even an empty one. With none, an empty
     * string goes out only while a live stream is pending; otherwise nothing is posted.
     */
    fun publishM3u8() {
        currentEntity?.m3u8?.let {
            m3u8Text.postValue(it)
            return
        }
        if (liveStreamPending) {
            m3u8Text.postValue("")
        }
    }

    /**
     * A null isPremium counts as free.
     */
    fun publishEntityByPremium() {
        courseDetails?.let { details ->
            if (details.basicClassInfo?.isPremium == true) {
                premiumEntity.value = details.entity
            } else {
                freeEntity.value = details.entity
            }
        }
    }

    /**
     * refreshLiveUrl, refreshStream and retryUrlFetch all lead to retryWithNewM3u8.
     */
    fun refreshLiveUrl() {
        retryUrlFetch()
    }

    fun publishResourceUrls() {
        currentEntity?.resourceUrls?.let { publishPdfNotes(it) }
    }

    fun refreshStream() {
        retryUrlFetch()
    }

    override fun onLessonItemClick(lessonItem: MasterclassUILessonItem) {
        _lessonItem.value = lessonItem
    }

    /**
     * Uses only the first resource of the first group, and only when it has both a name and a url;
     * the analytics category is sent before the event.
     */
    fun publishPdfNotes(resourceUrls: List<List<ResourceUrl>>) {
        val url = resourceUrls.getOrNull(0)?.getOrNull(0)?.url
        val title = resourceUrls.getOrNull(0)?.getOrNull(0)?.name
        if (title != null && url != null) {
            trackCategory("pdfNotesClicked")
            pdfNotesEvent.value = Event2(Pair(title, url))
        }
    }

    /**
     * Refetches only the stream fields. currentEntity is marked live and not broken as soon as the
     * call returns, before the status is read. "broadcasting" then posts the new m3u8 (possibly
     * null), "broken" posts brokenStreamEvent, and any other status posts nothing. Failures go to
     * errorEvent.
     */
    fun retryWithNewM3u8() {
        viewModelScope.launch {
            try {
                val newEntity = courseRepository.getOnlyM3u8FromNonClassEntityAPI(
                    moduleId ?: "",
                    parentId ?: "",
                    parentType ?: "class",
                    liveStreamQuery(),
                    lessonId ?: ""
                )
                currentEntity?.isLiveCurrently = true
                currentEntity?.isStreamBroken = false
                currentEntity?.isBrokenCurrently = false
                currentEntity?.isLiveNow = true
                currentEntity?.isLive = true
                if (newEntity?.streamStatus == "broadcasting") {
                    liveUrlEvent.value = Event2(newEntity?.m3u8)
                } else if (newEntity?.streamStatus == "broken") {
                    brokenStreamEvent.value = Event2(true)
                }
            } catch (ex: Throwable) {
                errorEvent.value = Event2(ex)
                Log.e("NEW_URL_EXP", "${ex.message}")
            }
        }
    }

    fun publishPdfNote(note: Pair<String, String>?) {
        if (note != null) {
            pdfNotesEvent.value = Event2(note)
        }
    }

    fun buildResourceList(resources: List<List<ResourceUrl>>?): ArrayList<Any> {
        return courseRepository.buildPdfNotesItems(resources)
    }

    fun setTabPosition(position: Int) {
        tabPosition.value = position
    }

    fun retryUrlFetch() {
        retryWithNewM3u8()
    }

    /**
     * Posts Loading, then Success or Error; the SavedClass category is tracked before the request,
     * so it is counted even when saving fails.
     */
    fun saveVideoItem(request: SaveVideoEntityRequest) {
        viewModelScope.launch {
            saveResult.value = RequestResult.Loading("")
            try {
                trackCategory("SavedClass")
                val result = saveRepo.saveVideoItem(request)
                saveResult.value = RequestResult.Success(result)
            } catch (e: Exception) {
                saveResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * markStreamLive and markStreamBroken flip the same two flags in opposite directions on the
     * shared entity, and each posts its own event.
     */
    fun markStreamLive() {
        currentEntity?.isLiveCurrently = true
        currentEntity?.isStreamBroken = false
        liveStartedEvent.value = Event2(true)
    }

    fun setLiveStreamPending(pending: Boolean) {
        liveStreamPending = pending
    }

    /**
     * Unlike loadDownloadConfig, a lookup error here is forwarded to downloadErrorEvent instead of
     * falling back to the online route.
     */
    fun fetchDownloadConfig(moduleId: String) {
        videoDownloadRepo.getDownloadConfig(moduleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { config -> handleDownloadConfig(config) },
                { downloadErrorEvent.value = Event2(it) })
    }

    /**
     * Stores whether the prompt was shown and raises the repository's counter by one;
     * checkDailyLimit compares that counter with 3.
     */
    fun recordRatingPrompt(shown: Boolean) {
        courseRepository.setFlagStatus(shown)
        val pageSize = courseRepository.getPageSize()
        courseRepository.setPageSize(pageSize + 1)
        ratingPromptEvent.value = Event2(true)
    }

    override fun onNavigate(item: MasterclassVideoLessonSeriesDetailModel?) {
        val seriesDetailModel = item ?: return
        seriesDetailEvent.value = Event2(seriesDetailModel)
    }

    /**
     * Ends with "" when details or basic class info are missing, and otherwise with the course
     * titles (null if none); each assignment also fires forwardEvent.
     */
    fun updateCourseTitle() {
        if (courseDetails == null) {
            courseTitle.value = ""
        } else if (courseDetails?.basicClassInfo == null) {
            courseTitle.value = ""
        }
        courseDetails?.basicClassInfo?.let {
            courseTitle.value = it.titles
        }
    }

    /**
     * Stores the picked rating in tabPositionFlow and reports it with the RateClass category.
     */
    override fun onTabSelected(rating: Int) {
        tabPositionFlow.value = rating
        sendEventRateClass(rating)
    }

    /**
     * Each call adds an independent timer, so two calls post two events; they are cancelled only
     * in onCleared.
     */
    fun startProgressTimer(seconds: Long) {
        progressDisposables.addAll(Observable.timer(seconds, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ progressTimerEvent.value = Event2(true) }, { }))
    }

    /**
     * A null url does nothing; otherwise the url string itself is used as the series id for a
     * join.
     */
    override fun onUrlOpen(url: String?) {
        joinMasterclassSeries(true, url ?: return)
    }

    /**
     * Live classes always use nextActivity, while a non-live video opened from "from_day_view"
     * uses nextScheduledActivity. The activity is flagged and posted with postValue; nothing goes
     * out when it is null.
     */
    fun markVideoEnded(instanceFrom: String, isVideoEnded: Boolean = true, isLive: Boolean, isCompleted: Boolean) {
        val activity = if (isLive) {
            courseDetails?.nextActivity
        } else {
            if (!TextUtils.isEmpty(instanceFrom) && instanceFrom == "from_day_view") courseDetails?.nextScheduledActivity else courseDetails?.nextActivity
        }
        activity?.let {
            it.isVideoEnded = isVideoEnded
            nextActivityUpdate.postValue(it)
        }
    }

    /**
     * Fires when the flag is false, or when the counter is not 3 and the app is not in the
     * foreground, since && binds before ||. E.g. flag true, counter 2, app in background gives an
     * event carrying true; flag true with counter 3 gives nothing.
     */
    fun checkDailyLimit() {
        val dailyLimit = courseRepository.getFlagStatus()
        val pageSize = courseRepository.getPageSize()
        if (dailyLimit == false || pageSize != 3 && !AppContextHolder.isForeground()) {
            dailyLimitEvent.value = Event2(dailyLimit)
        }
    }

    fun postNextActivity(activity: NextActivity?) {
        if (activity != null) {
            nextActivityUpdate.postValue(activity)
        }
    }

    /**
     * Success is decided by the response's success flag; a null or failed response becomes Error
     * with the server message, or an empty one.
     */
    fun joinMasterclassSeries(join: Boolean, masterclassSeriesID: String) {
        viewModelScope.launch {
            val response = courseRepository.joinUnjoinMasterclassSeries(masterclassSeriesID, join, false)
            if (response != null && response.success) {
                _masterclassJoinResult.value = RequestResult.Success(true)
            } else {
                _masterclassJoinResult.value = RequestResult.Error(Exception(response?.message ?: ""))
            }
        }
    }

    fun setReminderToggle(enabled: Boolean) {
        reminderToggleEvent.value = Event2(enabled)
    }

    /**
     * Runs on the io scheduler with the student id from preferences; both result and error are
     * ignored.
     */
    fun postModuleStatus(
        courseID: String,
        moduleId: String,
        status: String,
    ) {
        val studentId = AppPrefs.userId
        courseRepository.observeModuleUpdate(courseID, studentId, status, moduleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { })
    }

    /**
     * Posts delayedReadyEvent once, three seconds later, on the main thread.
     */
    fun startDelayedTimer() {
        Observable.timer(3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { delayedReadyEvent.value = Event2(true) }
    }

    /**
     * Course path: records the ids (parentId is the course id) before launching, so later polls
     * and retries target this module. parentType keeps whatever an earlier masterclass load set,
     * and polls default it to "class" when null. Loading is posted inside the coroutine; Success
     * and routing come from handleCourseDetails.
     */
    fun getEntityDetails(
        courseID: String,
        moduleID: String,
        projection: String,
        lessonId: String,
    ) {
        this.moduleId = moduleID
        this.courseId = courseID
        this.lessonId = lessonId
        this.parentId = courseID
        viewModelScope.launch {
            try {
                moduleDetails.value = RequestResult.Loading("")
                val details = courseRepository.getEntityDetails(
                    courseID,
                    moduleID,
                    projection,
                    lessonId
                )
                handleCourseDetails(details)
            } catch (ex: Throwable) {
                moduleDetails.value = RequestResult.Error(ex)
            }
        }
    }

    fun markStreamBroken() {
        currentEntity?.isLiveCurrently = false
        currentEntity?.isStreamBroken = true
        streamBrokenEvent.value = Event2(true)
    }

    /**
     * Masterclass and lesson path: records module, parent, parent type and lesson ids but leaves
     * courseId as it was, which matters to fetchNextActivity and isClassCompleted. Results flow
     * through handleCourseDetails exactly as on the course path.
     */
    fun getEntityDetailsForMC(
        moduleId: String,
        parentId: String,
        parentType: String,
        projection: String,
        lessonId: String,
        custom: Boolean,
        lessonMC: Boolean,
        lessonView: Boolean,
    ) {
        this.moduleId = moduleId
        this.parentType = parentType
        this.parentId = parentId
        this.lessonId = lessonId
        viewModelScope.launch {
            try {
                moduleDetails.value = RequestResult.Loading("")
                val details = courseRepository.getEntityDetailsForMC(
                    moduleId,
                    parentId,
                    parentType,
                    projection,
                    lessonId,
                    custom,
                    lessonMC,
                    lessonView
                )
                handleCourseDetails(details)
            } catch (ex: Throwable) {
                moduleDetails.value = RequestResult.Error(ex)
            }
        }
    }

    /**
     * Rechecks DRM provisioning with the given object through the repository and reports its
     * boolean result on drmEvent.
     */
    fun onDRMProvisioningFailed(drmVodObject: DrmVodObject?) {
        viewModelScope.launch {
            val success = courseRepository.checkDrmProvision(drmVodObject)
            if (success) {
                drmEvent.value = Event2(true)
            } else {
                drmEvent.value = Event2(false)
            }
        }
    }

    /**
     * Picks the scheduled activity only for "from_day_view" without ignoreSchedule. Then "Live
     * Class", "Video" and "Doubt Class", in any letter case, go to liveNextActivity, and every
     * other type goes to nonLiveNextActivity.
     */
    fun openNextActivity(instanceFrom: String, ignoreSchedule: Boolean) {
        val activity = if (!TextUtils.isEmpty(instanceFrom) && instanceFrom == "from_day_view" && !ignoreSchedule) {
            courseDetails?.nextScheduledActivity
        } else {
            courseDetails?.nextActivity
        }
        activity?.let {
            if (!it.type.equals("Live Class", true) &&
                !it.type.equals("Video", true) &&
                !it.type.equals("Doubt Class", true)
            ) {
                nonLiveNextActivity.value = it
            } else {
                liveNextActivity.value = it
            }
        }
    }

    /**
     * The refresh callback is handled as a report-issue tap: it posts reportIssueEvent and tracks
     * ReportIssueClicked.
     */
    override fun onRefresh() {
        onReportIssueClicked()
    }

    /**
     * A null instanceFrom uses nextActivity; nothing is posted when the chosen activity is
     * missing.
     */
    fun getNextActivity(instanceFrom: String?) {
        if (instanceFrom != null && instanceFrom == "from_day_view") {
            courseDetails?.nextScheduledActivity?.let { nextActivityCandidate.value = it }
        } else {
            courseDetails?.nextActivity?.let { nextActivityCandidate.value = it }
        }
    }

    fun showRating() {
        ratingEvent.value = Event2(true)
    }

    /** Whether the screenshot FAB follows the tabs sheet (a toggle, on unless switched off). */
    var fabEnabled = true

    fun isFabEnabled(): Boolean = fabEnabled

    /** Set once the student has dismissed the screenshot tooltip with "got it". */
    var tooltipAcknowledged = false
        private set

    @JvmName("acknowledgeTooltip")
    fun setTooltipAcknowledged(acknowledged: Boolean) {
        tooltipAcknowledged = acknowledged
    }

    /** Follows the educator; a failed request is only logged. */
    fun followInstructor(educatorId: String) {
        // A new EducatorRepository is created per call and is always asked to follow (true), never
        // to unfollow.
        viewModelScope.launch {
            try {
                EducatorRepository().followEducator(true, educatorId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** The screenshot tooltip's "got it": the screen dismisses the tooltip balloon. */
    fun onGotItClicked() {
        ratingPromptEvent.value = Event2(true)
    }

    /** True when the loaded class of this course is marked completed (a blank class id means the loaded one). */
    fun isClassCompleted(courseId: String?, classId: String?): Boolean {
        // E.g. with courseId "c1" and moduleId "m1" loaded, ("c1", "") or ("c1", "m1") reads
        // isCompleted, while ("c1", "m2") or ("c2", "m1") is false. After a masterclass load,
        // courseId is whatever an earlier course load stored.
        if (courseId != this.courseId) return false
        if (!classId.isNullOrEmpty() && classId != moduleId) return false
        return courseDetails?.entity?.isCompleted == true
    }

    /** True when the loaded course is this batch and its last enrolment date lies before the server time. */
    fun isBatchExpired(batchId: String?): Boolean {
        // A batch matches when it equals the stored courseId or parentId.
        if (batchId.isNullOrEmpty() || (batchId != courseId && batchId != parentId)) return false
        val details = courseDetails ?: return false
        val lastEnrolDate = details.courseAccessResponse.lastEnrolDate
        if (lastEnrolDate.isEmpty()) return false
        // Server time from the response wins, and the device clock is used only when curTime is
        // missing or unparsable. E.g. a lastEnrolDate one day before curTime gives true, and an
        // unparsable lastEnrolDate gives false.
        val now = details.curTime?.let { AppUtils.parseServerTime(it) }?.time ?: System.currentTimeMillis()
        val last = AppUtils.parseServerTime(lastEnrolDate)?.time ?: return false
        return last < now
    }

    /**
     * Fetches the module's details again and publishes its next activity: as the candidate the
     * screen opens when autoPlay is set, else as a next-activity update.
     */
    fun fetchNextActivity(moduleId: String?, autoPlay: Boolean) {
        // Needs a stored courseId, so it does nothing after a masterclass-only load; the refetch
        // sends an empty projection and the stored lesson id, and errors are only printed.
        val course = courseId
        if (course.isNullOrEmpty() || moduleId.isNullOrEmpty()) return
        viewModelScope.launch {
            try {
                val details = courseRepository.getEntityDetails(course, moduleId, "", lessonId.orEmpty())
                details.nextActivity?.let {
                    if (autoPlay) nextActivityCandidate.value = it else nextActivityUpdate.value = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun sendCourseCompleted(
        prodName: String,
        prodId: String,
    ) {
        // Nothing is sent without loaded details; productName is set only from the course titles,
        // and target and type come from setTargetAndType.
        courseDetails?.let {
            val video = it.entity ?: return@let
            CourseVideoCompletedEventAttributes().apply {
                setProductId(prodId)
                setEntityID(video.id)
                setScreen("CourseVideo")
                setClickText(video.name ?: video.entityName ?: "")
                setEntityName(video.name ?: video.entityName ?: "")
                courseDetails?.basicClassInfo?.titles?.let { title -> setProductName(title) }
                setTargetAndType(video, this::setTarget, this::setType)
                courseCompletedEvent.value = Event2(this)
            }
        }
    }

    /**
     * isSaved is the current state: a saved item is unsaved, and an unsaved one is saved. The
     * request reuses the stored ids, with missing ones sent as empty strings.
     */
    fun onSaveToggled(isSaved: Boolean) {
        val request = SaveVideoEntityRequest()
        request.videoId = moduleId ?: ""
        request.lid = lessonId ?: ""
        request.pid = parentId ?: ""
        request.pType = parentType ?: ""
        if (isSaved) {
            unSaveVideoItem(request)
        } else {
            saveVideoItem(request)
        }
    }

    fun sendCourseResumed(
        prodName: String,
        prodId: String,
    ) {
        // Same attribute mapping as sendCourseCompleted, posted as a resume event.
        courseDetails?.let {
            val video = it.entity ?: return@let
            CourseVideoResumedEventAttributes().apply {
                setProductId(prodId)
                setEntityID(video.id)
                setScreen("CourseVideo")
                setClickText(video.name ?: video.entityName ?: "")
                setEntityName(video.name ?: video.entityName ?: "")
                courseDetails?.basicClassInfo?.titles?.let { title -> setProductName(title) }
                setTargetAndType(video, this::setTarget, this::setType)
                courseResumedEvent.value = Event2(this)
            }
        }
    }

    /**
     * Maps onto ReviewForm fields: author is the product id, headline the entity id, body the
     * screen name, locale and timestamp the entity's display name, and source the course titles;
     * setReviewTarget fills mediaUrl and tags.
     */
    fun sendNoteEvent(prodName: String, prodId: String) {
        courseDetails?.let {
            val entity = it.entity ?: return@let
            ReviewForm().apply {
                author = prodId
                headline = entity.id
                body = "CourseVideo"
                locale = entity.name ?: entity.entityName ?: ""
                timestamp = entity.name ?: entity.entityName ?: ""
                courseDetails?.basicClassInfo?.titles?.let { title -> source = title }
                setReviewTarget(this, entity)
                courseDownloadEvent.value = Event2(this)
            }
        }
    }

    /**
     * Same rules as setTargetAndType, written to ReviewForm's mediaUrl and tags.
     */
    private fun setReviewTarget(attributes: ReviewForm, entity: Entity) {
        entity.target?.firstOrNull()?.title?.takeIf { it.isNotEmpty() }?.let { attributes.setMediaUrl(it) }
        if (entity.isDemoClass) {
            attributes.tags = "Demo"
        } else {
            val cost = courseDetails?.basicClassInfo?.cost
            attributes.tags = if (cost == 0) "Free" else "Paid"
        }
    }

    /**
     * Only an explicit isPremium false fires; null or true does nothing.
     */
    fun checkFreeAccess() {
        courseDetails?.let {
            if (it.basicClassInfo?.isPremium == false) {
                freeAccessEvent.value = true
            }
        }
    }

    /**
     * A null response or any exception resets both outputs to an empty list and a null flag, so
     * the screen never keeps stale modules.
     */
    fun getLessonModulesList(lessonId: String, masterclassId: String, parentType: String) {
        viewModelScope.launch {
            try {
                val response = detailsRepo.getLessonModulesList(lessonId, masterclassId, parentType)
                if (response != null) {
                    _lessonModules.value = response.moduleList
                    _reminderFlag.value = response.reminderFlag
                } else {
                    _lessonModules.value = emptyList()
                    _reminderFlag.value = null
                }
            } catch (e: Exception) {
                _lessonModules.value = emptyList()
                _reminderFlag.value = null
            }
        }
    }

    /**
     * Reports lesson progress; any failure is swallowed and posts no event.
     */
    fun postLessonEntityModuleStatus(
        lessonId: String,
        moduleId: String,
        parentId: String,
        status: String,
        parentType: String,
    ) {
        viewModelScope.launch {
            try {
                courseRepository.notifyLessonCompletion(lessonId, status, moduleId, parentId, parentType)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Ending the three timer containers stops countdowns, polling and progress timers when the
     * screen goes away.
     */
    override fun onCleared() {
        super.onCleared()
        progressDisposables.dispose()
        pollDisposables.dispose()
        countdownDisposables.dispose()
    }

    override fun onEventTriggerRequired(category: String) {
        trackCategory(category)
    }

    /**
     * Stores the share fields first, because buildShareParams reads them; without a context they
     * are stored but no event is tracked. groupTagId and groupTagName are shared with
     * sendSelectStarted, so the values from whichever ran last are used.
     */
    fun logShareEvent(
        context: Context?,
        entityId: String,
        entityName: String,
        productId: String,
        productName: String,
        groupTagID: String,
        groupTagName: String,
    ) {
        shareEntityId = entityId
        shareEntityName = entityName
        shareProductId = productId
        shareProductName = productName
        this.groupTagName = groupTagName
        this.groupTagId = groupTagID
        if (context != null) {
            AnalyticsRouter.trackEvent(
                MasterclassVideoTabEvent(buildShareParams()),
                context
            )
        }
    }

    /**
     * Premium classes report SelectCourse and all others LearnCourse; nothing is posted without
     * loaded details.
     */
    fun sendScreenAttributes(
        prodName: String,
        productId: String?,
        watchTime: String,
        notesCount: String,
    ) {
        val product =
            if (courseDetails?.basicClassInfo?.isPremium == true) "SelectCourse" else "LearnCourse"
        courseDetails?.entity?.let {
            val attributes = CourseVideoScreenAttributes(
                productId = productId ?: "",
                entityName = it.name,
                productType = product,
                screen = "CourseVideo",
                productName = prodName,
                tormeLixTaken = notesCount,
                entityId = it.id,
                videoWatchedTime = watchTime
            )
            screenAttributesEvent.value = Event2(attributes)
        }
    }

    /**
     * Builds the same attributes as sendScreenAttributes but returns them, or null without
     * details, instead of posting.
     */
    fun buildScreenAttributes(
        productId: String?,
        productName: String,
        watchTime: String,
        notesCount: String,
    ): CourseVideoScreenAttributes? {
        val product =
            if (courseDetails?.basicClassInfo?.isPremium == true) "SelectCourse" else "LearnCourse"
        courseDetails?.entity?.let {
            return CourseVideoScreenAttributes(
                productId = productId ?: "",
                entityName = it.name,
                productType = product,
                screen = "CourseVideo",
                productName = productName,
                tormeLixTaken = notesCount,
                entityId = it.id,
                videoWatchedTime = watchTime
            )
        }
        return null
    }

    /**
     * Builds the single dashboard row for the loaded module, including its download state, for
     * updateModuleDownloadState to refresh. Without details most fields keep their defaults, and a
     * blank entity type becomes "Live Class".
     */
    fun buildLiveClassItem(
        moduleId: String,
        isNonCourse: Boolean,
        parentId: String,
        parentType: String,
        lessonId: String,
        fromLessons: Boolean,
        fromGalveVan: Boolean,
    ): LiveClassItemViewType {
        val item = LiveClassItemViewType()
        val entityType = courseDetails?.entity?.type
        if (TextUtils.isEmpty(entityType)) {
            item.type = "Live Class"
        } else {
            item.type = entityType!!
        }
        // Non-course items take download availability from isOffline, and course items from
        // availableForDownload.
        if (isNonCourse) {
            courseDetails?.entity?.let { item.availableForDownload = it.isOffline }
        } else {
            courseDetails?.entity?.let { item.availableForDownload = it.availableForDownload }
        }
        item.isSeen = true
        courseDetails?.entity?.let {
            item.metaData = ProgressTags.helper.getDurationMeta(resources, it.duration)
        }
        item.cta = resources.getString(R.string.watch_again)
        courseDetails?.entity?.startTime?.let {
            item.date = ProgressTags.helper.getFormattedDate(it)
            item.isDateVisible = true
        }
        item.allAttachments = null
        item.attachmentToShow = null
        item.id = moduleId
        // The state is computed once and reused both for the sticky downloaded flag and for the
        // download actions.
        item.downloadState = getDownloadState(moduleId)
        markDownloaded(item.downloadState)
        item.downloadProgress = ProgressTags.helper.computeDownloadProgress(videoDownloadRepo, moduleId)
        item.downloadActions = ProgressTags.helper.buildDownloadActions(moduleId, item.downloadState)
        // The name falls back from name to entityName to "".
        val moduleName = if (!courseDetails?.entity?.name.isNullOrEmpty()) {
            courseDetails?.entity?.name!!
        } else if (!courseDetails?.entity?.entityName.isNullOrEmpty()) {
            courseDetails?.entity?.entityName!!
        } else {
            ""
        }
        val bundle = SelvoLiaModuleBundle()
        bundle.isFromLessons = fromLessons
        bundle.isFromNonCourse = isNonCourse
        bundle.lessonId = lessonId
        bundle.parentType = parentType
        bundle.parentId = parentId
        item.isFromNonCourse = isNonCourse
        item.parentType = parentType
        item.parentId = parentId
        item.lessonId = lessonId
        // Non-course rows get a fixed placeholder course id and name, and fromGalveVan is checked
        // only here, where it swaps in the study-section placeholders. E.g. isNonCourse true with
        // fromGalveVan true gives "Study Section Videos"; isNonCourse false ignores fromGalveVan
        // and uses the course's own id and titles.
        if (isNonCourse) {
            bundle.courseId = "dummy_course_id_for_masterclass"
            bundle.courseName = "MasterClass Series"
            item.courseName = "MasterClass Series"
            if (fromGalveVan) {
                bundle.courseId = "dummy_course_id_for_galvevan"
                bundle.courseName = "Study Section Videos"
                item.courseName = "Study Section Videos"
            }
        } else {
            val titles = courseDetails?.basicClassInfo?.titles
            bundle.courseId = courseDetails?.basicClassInfo?.id
            bundle.courseName = titles
            if (titles != null) {
                item.courseName = titles
            }
        }
        bundle.moduleId = moduleId
        bundle.clickTag = ProgressTags.helper.getClickTag()
        bundle.moduleName = moduleName
        item.title = moduleName
        item.selvoLiaModuleBundle = bundle
        item.roomName = courseDetails?.entity?.chatRoomId ?: ""
        return item
    }

    /**
     * Nothing is published from the use case's result.
     */
    fun postPageVisitedApiCall(screen: String, entityId: String, groupingId: String) {
        viewModelScope.launch {
            pageVisitRepo.invoke(
                screen,
                entityId = entityId,
                groupingId = groupingId
            )
        }
    }

    /**
     * Stamps the note with the server's current time in both ct and timeStamp; on failure the note
     * still goes out, with timeStamp "" and ct unchanged.
     */
    fun getLiveVideoTimeStampFromServer(note: Note, moduleId: String) {
        viewModelScope.launch {
            try {
                val stamp = courseRepository.getCurrentTime(moduleId)
                noteEvent.value = Event2(
                    note.copy(
                        ct = stamp,
                        timeStamp = stamp
                    )
                )
            } catch (exception: Exception) {
                exception.message?.let { Log.d("LIVE_TIME", it) }
                noteEvent.value = Event2(note.copy(timeStamp = ""))
            }
        }
    }

    /**
     * The fourth argument is always empty; a response with success false becomes Error with the
     * message "Error".
     */
    fun postPhoneCall(
        phone: String,
        feedback: String?,
        rating: String?,
    ) {
        viewModelScope.launch {
            try {
                phoneCallResult.value = RequestResult.Loading(null)
                val result = phoneRepo.requestCallback(
                    phone, feedback ?: "", rating ?: "", ""
                )
                phoneCallResult.value = if (result.success) {
                    RequestResult.Success(result)
                } else {
                    RequestResult.Error(Exception("Error"))
                }
            } catch (e: Exception) {
                phoneCallResult.value = RequestResult.Error(e)
            }
        }
    }

    fun trackCategory(category: String) {
        analyticsCategoryEvent.value = Event2(category)
    }

    fun sendSelectCompleted(
        prodName: String,
        prodId: String,
    ) {
        // productName starts as prodName and is overwritten by the course titles when present;
        // clickText and entityName take name only, without the entityName fallback used elsewhere.
        courseDetails?.let {
            val entity = it.entity ?: return@let
            SelectVideoCompletedEventAttributes().apply {
                productId = prodId
                entityID = entity.id
                screen = "CourseVideo"
                clickText = entity.name
                entityName = entity.name
                productName = prodName
                courseDetails?.basicClassInfo?.titles?.let { title -> productName = title }
                setTargetAndType(entity, { target = it }, { type = it })
                selectCompletedEvent.value = Event2(this)
            }
        }
    }

    fun unSaveVideoItem(request: SaveVideoEntityRequest) {
        viewModelScope.launch {
            unsaveResult.value = RequestResult.Loading("")
            try {
                trackCategory("UnSaveClass")
                val result = saveRepo.unSaveVideoItem(request)
                unsaveResult.value = RequestResult.Success(result)
            } catch (e: Exception) {
                unsaveResult.value = RequestResult.Error(e)
            }
        }
    }

    fun sendSelectResumed(
        prodName: String,
        prodId: String,
    ) {
        // Unlike sendSelectCompleted, productName is set only from the course titles, and names
        // fall back to entityName.
        courseDetails?.let {
            val entity = it.entity ?: return@let
            SelectVideoResumedEventAttributes().apply {
                productId = prodId
                entityID = entity.id
                screen = "CourseVideo"
                clickText = entity.name ?: entity.entityName ?: ""
                entityName = entity.name ?: entity.entityName ?: ""
                courseDetails?.basicClassInfo?.titles?.let { title -> productName = title }
                setTargetAndType(entity, { target = it }, { type = it })
                selectResumedEvent.value = Event2(this)
            }
        }
    }

    /**
     * Rebuilds the row for the stored moduleId and lets the dashboard repository refresh its
     * download state off the main thread. With no moduleId an empty list is sent, and errors are
     * ignored.
     */
    fun updateModuleDownloadState(
        isNonCourse: Boolean,
        parentId: String,
        parentType: String,
        lessonId: String,
        fromLessons: Boolean,
        fromGalveVan: Boolean,
    ) {
        val list = ArrayList<Any>()
        moduleId?.let {
            list.add(buildLiveClassItem(it, isNonCourse, parentId, parentType, lessonId, fromLessons, fromGalveVan))
        }
        stateRepo.updateModuleDownloadState(list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ publishModuleStates(it) }, { })
    }

    /**
     * The group tag values are stored on the ViewModel first, so buildShareParams later reuses
     * them, and are then copied into the event.
     */
    fun sendSelectStarted(
        prodName: String,
        prodId: String,
        pitchedProductId: String?,
        pitchedProductName: String?,
        groupTagId: String,
        groupTag: String,
        openedFrom: String,
    ) {
        this.groupTagId = groupTagId
        this.groupTagName = groupTag
        courseDetails?.let {
            val entity = it.entity ?: return@let
            SelectVideoStartedEventAttributes().apply {
                productId = prodId
                entityID = entity.id
                productName = prodName
                screen = "CourseVideo"
                previousScreen = openedFrom
                clickText = entity.name ?: entity.entityName ?: ""
                entityName = entity.name ?: entity.entityName ?: ""
                pitchedProductID = pitchedProductId ?: ""
                this.pitchedProductName = pitchedProductName ?: ""
                courseDetails?.basicClassInfo?.titles?.let { title -> productName = title }
                setTargetAndType(entity, { target = it }, { type = it })
                groupTagID = this@CourseVideoViewModel.groupTagId
                this.groupTag = this@CourseVideoViewModel.groupTagName
                selectStartedEvent.value = Event2(this)
            }
        }
    }

    fun sendGalveVanCompleted(
        prodName: String,
        prodId: String,
        customModule: Boolean,
        examName: String,
    ) {
        // The screen name depends on customModule: e.g. examName "Physics" gives "Specific Exam
        // Screen ~ Physics"; otherwise the saved GalveVan group name is appended to the
        // study-lesson label.
        courseDetails?.let {
            val entity = it.entity ?: return@let
            GalveVanVideoCompletedEventAttributes().apply {
                entityID = entity.id
                if (customModule) {
                    screen = "Specific Exam Screen ~ {examName}".replace("{examName}", examName)
                } else {
                    screen = "Specific Study Lesson Internal- " + AppPrefs.galveVanGroupName
                }
                clickText = entity.name
                entityName = entity.name
                setTargetAndType(entity, { target = it }, { type = it })
                galveVanCompletedEvent.value = Event2(this)
            }
        }
    }

    fun sendGalveVanResumed(
        prodName: String,
        prodId: String,
        customModule: Boolean,
        examName: String,
    ) {
        // Same screen rule as sendGalveVanCompleted, with names falling back to entityName.
        courseDetails?.let {
            val entity = it.entity ?: return@let
            GalveVanVideoResumedEventAttributes().apply {
                entityID = entity.id
                if (customModule) {
                    screen = "Specific Exam Screen ~ {examName}".replace("{examName}", examName)
                } else {
                    screen = "Specific Study Lesson Internal- " + AppPrefs.galveVanGroupName
                }
                clickText = entity.name ?: entity.entityName ?: ""
                entityName = entity.name ?: entity.entityName ?: ""
                setTargetAndType(entity, { target = it }, { type = it })
                galveVanResumedEvent.value = Event2(this)
            }
        }
    }

    fun sendGalveVanEvent(
        prodName: String,
        prodId: String,
        customModule: Boolean,
        examName: String,
    ) {
        // Maps onto TrackingState: pageName is the entity id, pageGroup the screen name, title and
        // target the display name, and campaign the course titles; setTrackingTarget adds referrer
        // and section.
        courseDetails?.let {
            val entity = it.entity ?: return@let
            TrackingState().apply {
                pageName = entity.id
                if (customModule) {
                    pageGroup = "Specific Exam Screen ~ {examName}".replace("{examName}", examName)
                } else {
                    pageGroup = "Specific Study Lesson Internal- " + AppPrefs.galveVanGroupName
                }
                title = entity.name ?: entity.entityName ?: ""
                target = entity.name ?: entity.entityName ?: ""
                courseDetails?.basicClassInfo?.titles?.let { campaign = it }
                setTrackingTarget(this, entity)
                galveVanEvent.value = Event2(this)
            }
        }
    }

    /**
     * Same rules as setTargetAndType, written to referrer and section.
     */
    private fun setTrackingTarget(state: TrackingState, entity: Entity) {
        entity.target?.firstOrNull()?.title?.takeIf { it.isNotEmpty() }?.let { state.referrer = it }
        if (entity.isDemoClass) {
            state.section = "Demo"
        } else {
            val cost = courseDetails?.basicClassInfo?.cost
            state.section = if (cost == 0) "Free" else "Paid"
        }
    }

    // Sets the first non-empty target title and the Demo / Free / Paid type
    private fun setTargetAndType(entity: Entity, setTarget: (String) -> Unit, setType: (String) -> Unit) {
        entity.target?.firstOrNull()?.title?.takeIf { it.isNotEmpty() }?.let { setTarget(it) }
        // Demo wins over cost; otherwise only a cost of exactly 0 is Free, so a null cost or one
        // of 500 is Paid.
        if (entity.isDemoClass) {
            setType("Demo")
        } else {
            val cost = courseDetails?.basicClassInfo?.cost
            setType(if (cost == 0) "Free" else "Paid")
        }
    }

    override fun onLessonSelected(item: Lesson) {
    }

    override fun onSuperGroupSelected(item: MCSuperGroup, position: Int) {
    }
}
