/*
 * Loads the purchased-dashboard list through the repo and exposes it to the UI, together with
 * sticky live-class and masterclass data, lesson reminders, leaderboard state and one-shot
 * navigation signals. The class implements several listener interfaces, so adapters call straight
 * into it. Each callback either sets a LiveData or StateFlow, or launches a coroutine in
 * viewModelScope that calls the repo and publishes the result. The mutable dashboardItems list is
 * the shared state: getDashboardData replaces it, setDashboardItems and onDismissClicked change
 * it, and refreshList or updateList republish it. goalId is stored by getDashboardData and sent by
 * later requests (component seen, streak seen, leaderboard paging), so those requests should come
 * after a dashboard load.
 */
package app.postpurchase.dashboard

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.DetailPageText
import app.analytics.events.MasterclassRemindMeClickedEvent
import app.api.MasterclassListener
import listeners.RenewalClickListener
import app.ui3.Event
import app.feedback.nps.NPSNavigator
import app.paging.SingleLiveEvent
import app.course.listener.ModuleClickListener
import dashboard.callbacks.AnnouncementListener
import dashboard.callbacks.LeaderboardActions
import dashboard.callbacks.QuickNavListener
import dashboard.callbacks.ScreenStateActions
import app.postpurchase.usecase.AccessInfoUseCase
import app.evmevio.SuperPurchasedDashboardRepo
import app.ui3.Event2
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.ixbeVex.model.DashboardStickyLiveClassData
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.DashboardStickyComponentData
import com.dornerio.tbapp.models.nps.NPSStartParams
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAnalysisRankAndScoreData
import com.dornerio.tbapp.models.tb_super.analytics.ui.LeaderboardUiData
import com.dornerio.tbapp.models.tb_super.analytics.ui.WeeklyLeaderboardUiData
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementItem
import com.dornerio.tbapp.models.tb_super.postPurchase.QuickNavUIComponent
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.models.tb_super.postPurchase.request.StreakSeenRequest
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.WeldeZoRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * repo serves every dashboard, reminder, leaderboard and sticky-card request here;
 * postStreakSeenUseCase is used only by onPostStreakSeen.
 */
class SuperPurchasedDashboardViewModel(
    val repo: SuperPurchasedDashboardRepo,
    val postStreakSeenUseCase: AccessInfoUseCase
) : RenewalClickListener(), ModuleClickListener, QuickNavListener, MasterclassListener,
    AnnouncementListener, NPSNavigator, LeaderboardActions, ScreenStateActions {

    /**
     * Guards dismissNps so that postComponentSeen is sent at most once for the life of this
     * ViewModel.
     */
    private var componentSeen = false
    /**
     * Becomes true only after setTimerMillis has built leaderboardTimer. Reading the lateinit
     * timer before that would throw UninitializedPropertyAccessException, so every access checks
     * this flag first.
     */
    private var leaderboardTimerSet = false
    private var leaderboardTimerMillis: Long = 0
    lateinit var leaderboardTimer: CountDownTimer

    /**
     * Starts empty and is replaced by getDashboardData and onDismissClicked. It is nullable, so
     * every reader goes through ?. and treats null as an empty list.
     */
    private var dashboardItems: MutableList<Any>? = mutableListOf<Any>()
    private val _dashboardItems by lazy {
        MutableLiveData<RequestResult<Any>>()
    }
    val dashboardItemsLiveData: MutableLiveData<RequestResult<Any>>
        get() = _dashboardItems

    private val _stickyModuleData by lazy {
        MutableLiveData<RequestResult<DashboardStickyComponentData>>()
    }
    val stickyModuleData: MutableLiveData<RequestResult<DashboardStickyComponentData>>
        get() = _stickyModuleData

    private val _stickyLiveClassData by lazy {
        MutableLiveData<RequestResult<DashboardStickyLiveClassData>>()
    }
    val stickyLiveClassData: MutableLiveData<RequestResult<DashboardStickyLiveClassData>>
        get() = _stickyLiveClassData

    /**
     * Stays empty until getDashboardData runs; later requests send whatever value is stored at
     * that moment.
     */
    var goalId = ""
        private set
    private val _intercomPriority = MutableLiveData<String>()
    val intercomPriority: MutableLiveData<String>
        get() = _intercomPriority
    private val _clickTag = SingleLiveEvent<String>()
    val clickTag: SingleLiveEvent<String>
        get() = _clickTag

    /**
     * Holds the last bundle passed to onModuleClicked, so the UI can read its details after it
     * observes clickTag.
     */
    var selvoLiaLiveData = SelvoLiaModuleBundle()
        private set

    private val _comingSoon = MutableLiveData<Boolean>()
    private val _rescheduleInfo = MutableLiveData<String>()
    private val _scrollToAnalysisAndReattempt = SingleLiveEvent<Boolean>()
    val scrollToAnalysisAndReattempt: SingleLiveEvent<Boolean>
        get() = _scrollToAnalysisAndReattempt

    /** Set when the all-live-series entry is tapped; the dashboard opens that page. */
    val overlaySignal = SingleLiveEvent<Boolean>()

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun emitAnalyticsTrigger() {
        overlaySignal.value = true
    }

    /** Stops the leaderboard countdown when it was started (the dashboard is going away). */
    fun clearSubscriptions() {
        // The flag check is what keeps this call from touching the lateinit timer before it is
        // assigned.
        if (leaderboardTimerSet) leaderboardTimer.cancel()
    }
    /**
     * first becomes true once setScale reaches 1.0; second becomes false after onStop.
     * getDashboardData resets the pair to (false, true).
     */
    private val _isVisible = MutableStateFlow(Pair(false, true))
    override val pairState: StateFlow<Pair<Boolean, Boolean>> get() = _isVisible


    /**
     * Selecting a lesson toggles its reminder rather than opening it.
     */
    override fun onLessonSelected(item: Lesson) {
        setReminder(item)
    }

    /**
     * Posts Loading, then reads three WhatsApp flags from preferences before sending the remind-me
     * request. When the call succeeds, it decides on the popup using the lesson's old
     * reminderFlag, stores the new flag on the same Lesson object and posts Success. A response
     * that is null or not successful leaves reminderFlag false, so the lesson's flag is cleared.
     * Any exception posts Error instead.
     */
    private fun setReminder(lesson: Lesson) {
        viewModelScope.launch {
            _reminderLiveData.postValue(
                Event2(
                    RequestResult.Loading(null)
                )
            )
            val weldeZo = weldeZoRepo.getGlobalWAOptInFromSharedPrefs()
            val shouldShowWAPopUp = weldeZoRepo.getMasterclassWAPopUpStatusFromSharedPrefs()
            val isNumberVerified =
                weldeZoRepo.getMobileVerifiedFromSharedPrefs()

            val requestBody = ViewUtils.createRequestBody(
                ViewUtils.remindMeBody(
                    lesson._id,
                    lesson.mcSeriesId
                )
            )
            try {
                val response = repo.postRemindMe(requestBody)
                var reminderFlag = false
                // In the popup triple, the first value is true only when the popup is allowed, the
                // user has not opted in, the lesson had no reminder and the number is verified.
                // Example: allowed=true, optedIn=true, reminder=false, verified=true gives
                // first=false and third=true.
                if (response?.success == true) {
                    reminderFlag = response.details.reminderFlag
                    // The lesson still carries its previous reminder flag here
                    _showPopUp.postValue(
                        WhatsappTextTriple(
                            shouldShowWAPopUp && !lesson.reminderFlag && !weldeZo && isNumberVerified,
                            lesson.properties.name,
                            !(shouldShowWAPopUp && !weldeZo) && !lesson.reminderFlag && isNumberVerified
                        )
                    )

                    // Setting a new reminder with a verified number opts the user in globally.
                    // This runs in its own coroutine and is not awaited.
                    if (!weldeZo && !lesson.reminderFlag && isNumberVerified) {
                        updateWeldeZo(true)
                    }
                }
                // This mutates the caller's Lesson, so any list that holds the same object sees
                // the new flag.
                lesson.reminderFlag = reminderFlag
                _reminderLiveData.postValue(
                    Event2(
                        RequestResult.Success(
                            data = lesson
                        )
                    )
                )
            } catch (e: Exception) {
                _reminderLiveData.postValue(
                    Event2(
                        RequestResult.Error(
                            error = e
                        )
                    )
                )
            }
        }
    }

    /**
     * Fills DetailPageText slots with lesson fields and uses "NA" for null values. The headline
     * reads the current reminderFlag, so it reflects the toggle once setReminder has stored the
     * result. The caption is set only when the first target has a non-empty title.
     */
    private fun getRemindMeEventAttributes(lesson: Lesson): DetailPageText {
        val detailPageText = DetailPageText()
        detailPageText.tagline = lesson.mcSeriesId ?: "NA"
        detailPageText.badge = lesson.mcSeriesName ?: "NA"
        detailPageText.heroImage = lesson._id ?: "NA"
        detailPageText.price = lesson.properties.name ?: "NA"
        detailPageText.discount = ""
        detailPageText.headline = if (lesson.reminderFlag) "Reminder set" else "Reminder reset"
        val targets = lesson.properties.targets
        if (targets != null && targets.isNotEmpty() && !targets[0].title.isNullOrEmpty()) {
            detailPageText.caption = targets[0].title!!
        }
        return detailPageText
    }

    /**
     * A null lesson logs nothing.
     */
    fun postRemindMeEvent(context: Context, lesson: Lesson?) {
        if (lesson == null) return
        AnalyticsRouter.logEvent(MasterclassRemindMeClickedEvent(getRemindMeEventAttributes(lesson)), context)
    }

    /**
     * Publishes a null list as an empty ArrayList. It uses setValue, so callers must be on the
     * main thread.
     */
    private fun updateList(list: List<Any>?) {
        _dashboardItems.value = RequestResult.Success(
            data = list ?: ArrayList<Any>()
        )
    }

    /**
     * Hands the current list to the repo first, then republishes that same list without fetching
     * anything.
     */
    fun refreshList() {
        repo.updateDashboardItems(dashboardItems)
        updateList(dashboardItems)
    }

    /**
     * goalId is stored and Loading is published before the coroutine starts. On success, the list,
     * intercom priority and continue-module data are replaced, NPS params are emitted only when
     * present, and the leaderboard "all loaded" flag and visibility pair are reset. On failure,
     * only dashboardItems changes, to Error; the other streams keep their last values.
     */
    fun getDashboardData(request: SuperRequestBundle) {
        goalId = request.goalId
        _dashboardItems.value = RequestResult.Loading("")
        viewModelScope.launch {
            try {
                val data = repo.getSuperPurchasedDashboardData(request)
                dashboardItems = data.list.toMutableList()
                _intercomPriority.value = data.intercomPriority
                _dashboardItems.value = RequestResult.Success(dashboardItems ?: ArrayList<Any>())
                val npsStartParams = data.npsStartParams
                if (npsStartParams != null) {
                    _npsSuccess.value = npsStartParams
                }
                _continueModuleData.value = data.continueModuleData
                _allRankersLoaded.value = false
                _isVisible.value = Pair(false, true)
            } catch (e: Exception) {
                e.printStackTrace()
                _dashboardItems.value = RequestResult.Error(e)
            }
        }
    }

    override fun onQuickNavClicked(quickNavUIComponent: QuickNavUIComponent) {
        _openQuickNavComponent.value = quickNavUIComponent
    }

    private val _npsSuccess = SingleLiveEvent<NPSStartParams>()
    val npsSuccess: SingleLiveEvent<NPSStartParams>
        get() = _npsSuccess

    /**
     * Republishes the list first, then posts the NPS params from a coroutine, so observers get the
     * list update before the NPS event.
     */
    override fun startNps(startParams: NPSStartParams) {
        refreshList()
        viewModelScope.launch {
            _npsSuccess.postValue(startParams)
        }
    }


    /**
     * Copies the new contents into the existing list instead of replacing it, and publishes
     * nothing; call refreshList to show the change. When dashboardItems is null, this does
     * nothing.
     */
    fun setDashboardItems(updatedList: MutableList<Any>) {
        dashboardItems?.clear()
        dashboardItems?.addAll(updatedList.toMutableList())
    }

    // Position of the first occurrence of the last rank-and-score item, 0 when there is no list
    fun getRankAndScorePosition(): Int {
        val item = dashboardItems?.lastOrNull { it is ClassAnalysisRankAndScoreData }
        return dashboardItems?.indexOf(item) ?: 0
    }

    /**
     * Looks up the last WeeklyLeaderboardUiData. indexOf then returns its first index, or -1 when
     * the list holds no such item.
     */
    fun getWeeklyLeaderboardPosition(): Int {
        val item = dashboardItems?.lastOrNull { it is WeeklyLeaderboardUiData }
        return dashboardItems?.indexOf(item) ?: 0
    }

    /**
     * Set only through selectIndex and exposed as progressCount.
     */
    private val _currentIndex = MutableStateFlow(0)
    override val progressCount: StateFlow<Int>
        get() = _currentIndex

    override fun setLoading(boolean: Boolean) {
        _startLoading.value = boolean
    }

    override fun selectIndex(index: Int) {
        _currentIndex.value = index
    }

    fun getComponentSeen(): Boolean {
        return componentSeen
    }

    fun setComponentSeen(isSeen: Boolean) {
        componentSeen = isSeen
    }

    /**
     * componentSeen is set before the request, so a failed post is not retried. Errors are only
     * printed.
     */
    override fun dismissNps(type: String) {
        if (getComponentSeen()) return
        setComponentSeen(true)
        viewModelScope.launch {
            try {
                repo.postComponentSeen(
                    type,
                    goalId
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends the stored goalId with the streak type. Failures are only printed, and no UI state
     * changes.
     */
    override fun onPostStreakSeen(type: String) {
        viewModelScope.launch {
            try {
                postStreakSeenUseCase.execute(StreakSeenRequest(goalId, type))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets the leaderboard column count, which starts at 3.
     */
    override fun removeIndex(count: Int) {
        _leaderboardColumnCount.value = count
    }

    private val _leaderboardColumnCount = MutableStateFlow(3)
    override val count: StateFlow<Int>
        get() = _leaderboardColumnCount
    private val _startLoading = SingleLiveEvent<Boolean>()
    val startLoading: SingleLiveEvent<Boolean>
        get() = _startLoading
    private val _openQuickNavComponent = SingleLiveEvent<QuickNavUIComponent>()
    val openQuickNavComponent: SingleLiveEvent<QuickNavUIComponent>
        get() = _openQuickNavComponent

    private val _continueModuleData = MutableLiveData<Any>()
    val continueModuleData: MutableLiveData<Any>
        get() = _continueModuleData

    /**
     * Each result is wrapped in Event2, so observers can tell whether a given update has already
     * been handled.
     */
    private val _reminderLiveData = MutableLiveData<Event2<RequestResult<Lesson>>>()
    val reminderLiveData: LiveData<Event2<RequestResult<Lesson>>>
        get() = _reminderLiveData
    /**
     * Starts as null, so nothing is shown until the first successful reminder posts a triple.
     */
    private val _showPopUp = MutableLiveData<WhatsappTextTriple?>(null)

    val showPopUp: MutableLiveData<WhatsappTextTriple?>
        get() = _showPopUp

    /**
     * Created on first use, which in this class is the first setReminder call.
     */
    private val weldeZoRepo: WeldeZoRepo by lazy {
        WeldeZoRepo()
    }

    private fun updateWeldeZo(isOptedIn: Boolean) {
        viewModelScope.launch {
            weldeZoRepo.updateWeldeZo(isOptedIn)
        }
    }

    override fun onSuperGroupSelected(item: MCSuperGroup, position: Int) {}
    override fun onViewMoreItemViewTypeClicked() {}

    private val _showSwipeDialog = SingleLiveEvent<Boolean>()
    val showSwipeDialogEvent: SingleLiveEvent<Boolean>
        get() = _showSwipeDialog

    /**
     * Every onStart emits a new swipe-dialog signal.
     */
    override fun onStart() {
        _showSwipeDialog.value = true
    }

    override fun onScheduleCtaClicked() {}

    override fun scrollToAnalytics() {
        _scrollToAnalysisAndReattempt.value = true
    }

    /**
     * Checks are made in order: coming soon wins, then a non-empty rescheduleInfo, then clickTag.
     * Example: a bundle with isComingSoon=false and rescheduleInfo "" emits its clickTag. The
     * bundle is stored before the checks in every case.
     */
    override fun onModuleClicked(selvoLiaDashboardModuleBundle: SelvoLiaModuleBundle) {
        selvoLiaLiveData = selvoLiaDashboardModuleBundle
        if (selvoLiaDashboardModuleBundle.isComingSoon) {
            _comingSoon.value = true
        } else if (selvoLiaDashboardModuleBundle.rescheduleInfo != "") {
            _rescheduleInfo.value = selvoLiaDashboardModuleBundle.rescheduleInfo
        } else {
            _clickTag.value = selvoLiaDashboardModuleBundle.clickTag
        }
    }

    private val _announcementReadMoreClick = MutableLiveData<Event<AnnouncementItem>>()

    val announcementOnReadMoreClicked: MutableLiveData<Event<AnnouncementItem>>
        get() = _announcementReadMoreClick

    /**
     * Wrapping the item in Event lets the observer handle each tap once.
     */
    override fun onReadMoreClicked(announcementItem: AnnouncementItem) {
        _announcementReadMoreClick.value = Event(announcementItem)
    }

    /**
     * The repo returns the new list, which replaces dashboardItems. A copy is then published, so
     * later changes to dashboardItems do not change the list already sent to the UI.
     */
    override fun onDismissClicked(announcementItem: AnnouncementItem) {
        viewModelScope.launch {
            dashboardItems = repo.removeAnnouncement(announcementItem, dashboardItems)
            updateList(dashboardItems?.toMutableList())
        }
    }

    /**
     * Only the first call builds and starts the timer; later calls are ignored, even with a
     * different time. The timer ticks every 1000 ms. Example: 3,725,000 ms gives hours 1, minutes
     * 62 % 60 = 2 and seconds 3725 % 60 = 5, so the title reads "01:02:05". When the countdown
     * ends, the title switches to repo.lushLabel.
     */
    override fun setTimerMillis(timeInMillis: Long) {
        if (!leaderboardTimerSet) {
            leaderboardTimerSet = true
            leaderboardTimerMillis = timeInMillis
            leaderboardTimer = object : CountDownTimer(timeInMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                    _title.value = String.format(
                        "Leaderboard will be available in %02d:%02d:%02d",
                        hours,
                        minutes,
                        seconds
                    )
                }

                override fun onFinish() {
                    _title.value = repo.lushLabel
                }
            }.start()
        }
    }

    /**
     * Stays empty until the first countdown tick.
     */
    private val _title = MutableStateFlow("")
    override val title2: StateFlow<String>
        get() = _title
    /**
     * Holds only the latest page from refreshLeaderboard; onMoreLeadersConsumed empties it once
     * the UI has taken it.
     */
    private val _rankerList = MutableStateFlow(ArrayList<LeaderboardUiData>())

    override val leaderboardEntries: StateFlow<ArrayList<LeaderboardUiData>>
        get() = _rankerList

    /**
     * Turns true when a page comes back empty or null, and is reset to false by getDashboardData.
     */
    private val _allRankersLoaded = MutableStateFlow(false)
    override val isEnabled: StateFlow<Boolean>
        get() = _allRankersLoaded

    private val _refreshLeaderboard = SingleLiveEvent<Boolean>()
    val refreshLeaderboard: SingleLiveEvent<Boolean>
        get() = _refreshLeaderboard

    /**
     * Uses postValue, so it can be called from any thread.
     */
    fun triggerLeaderboardRefresh() {
        _refreshLeaderboard.postValue(true)
    }

    /**
     * Only ever switches to true, through onLeaderboardShown.
     */
    private val _isLeaderboardVisible = MutableStateFlow(false)
    override val isVisible: StateFlow<Boolean>
        get() = _isLeaderboardVisible

    override fun onLeaderboardShown() {
        _isLeaderboardVisible.value = true
    }

    /**
     * Example: progress 0.5 gives (false, true), and 1.0 gives (true, true).
     */
    override fun setScale(progress: Float) {
        _isVisible.value = Pair(progress >= 1.0f, true)
    }

    /**
     * Sets the second value to false as well, so the visibility pair marks the screen as stopped.
     */
    override fun onStop() {
        _isVisible.value = Pair(false, false)
    }

    /**
     * true while a page request is in flight and false once it returns.
     */
    private val _loadingMoreLeaders = MutableStateFlow<Boolean?>(false)

    override fun getLoadingMoreState(): StateFlow<Boolean?> = _loadingMoreLeaders

    override fun onMoreLeadersConsumed() {
        _rankerList.value = ArrayList()
    }

    /** The fragment scrolls to the weekly leaderboard on [refreshLeaderboard]'s event. */
    override fun onScrollToTopClicked(leaders: MutableList<LeaderboardUiData>) {
        triggerLeaderboardRefresh()
    }

    /**
     * Fetches the next page for the stored goalId. A null or empty response sets the repo page to
     * -1 and marks all rankers loaded; any other response replaces _rankerList.
     */
    override fun refreshLeaderboard() {
        viewModelScope.launch {
            _loadingMoreLeaders.value = true
            val response = repo.getNextLeaderboardUsers(SuperRequestBundle(goalId))
            _loadingMoreLeaders.value = false
            if (response == null || response.isEmpty()) {
                repo.setLeaderboardPage(-1)
                _allRankersLoaded.value = true
            } else {
                _rankerList.value = response
            }
        }
    }

    /**
     * A null result publishes Empty, and an exception publishes Error, so observers can tell "no
     * live class" apart from a failure.
     */
    fun getOnGoingLiveClass() {
        viewModelScope.launch {
            try {
                val data = repo.getOnGoingLiveClass()
                _stickyLiveClassData.value = data?.let { RequestResult.Success(it) } ?: RequestResult.Empty
            } catch (e: Exception) {
                e.printStackTrace()
                _stickyLiveClassData.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Follows the same Success, Empty and Error mapping as getOnGoingLiveClass, but for the sticky
     * masterclass card.
     */
    fun getOnGoingMasterClass() {
        viewModelScope.launch {
            try {
                val data = repo.getOnGoingMasterClass()
                _stickyModuleData.value = data?.let { RequestResult.Success(it) } ?: RequestResult.Empty
            } catch (e: Exception) {
                e.printStackTrace()
                _stickyModuleData.value = RequestResult.Error(e)
            }
        }
    }

}
