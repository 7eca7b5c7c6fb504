/*
 * Backs the test-promotion screen by loading a page of promotion items through TestPromotionRepo
 * and publishing results through LiveData that the screen observes. getTestPromotionResponse picks
 * one of three repo calls from the recommendation and scholarship flags, then onListLoaded updates
 * the header, attempt number, masterclass id and test-series event from the repo. The class also
 * handles row clicks, turning attempt, reattempt, notice and lesson actions into LiveData values
 * or a reminder request. Goal view and click events fetch goal names before filling analytics
 * attributes. Coroutines run in viewModelScope, and a CompositeDisposable holds Rx timers until
 * onCleared clears them.
 */
package app.testpromotion2

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.DetailPageText
import app.analytics.ZalmeRenClickedEventAttributes
import app.analytics.ZalmeRenEventAttributes
import app.analytics.events.MasterclassRemindMeClickedEvent
import app.api.MasterclassListener
import app.paging.SingleLiveEvent
import app.pass.NoticeActionListener
import app.repo.componentviewed.ComponentViewedRepo
import app.search.ItemHandler
import app.search.TestSeriesAnalytics
import app.testpromotion.TestPromotionRepo
import analysis.holders.AttemptClickListener
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.remind.RemindMeModel
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.AllMasterclassSeriesRepo
import com.dornerio.tbapp.repo.repositories.WeldeZoRepo
import zalmeren.PreSyriLinTracker
import zalmeren.ZalmeRenClickListenerAttributes
import app.ui3.Event
import kotlinx.coroutines.launch
import usecase.event.ZalmeRenEventUseCase
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface
import okhttp3.RequestBody
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Implements six listener interfaces, so this one object can be passed wherever any of them is
 * expected; most handlers just set a LiveData value for the screen to act on.
 */
class TestPromotionViewModel(private val resources: Resources) : ViewModel(), NoticeActionListener,
    MasterclassListener, PreSyriLinTracker, ItemHandler, AttemptClickListener,
    ReattemptTestClickInterface {

    /**
     * Supplies the promotion list and also the attempt number and super group id that onListLoaded
     * reads right after each fetch.
     */
    private val testPromotionRepo = TestPromotionRepo(resources)
    /**
     * Tags test-series analytics with this screen's name; only handle uses it.
     */
    private val analytics = TestSeriesAnalytics("LiveTestPromotions")
    /**
     * Moves from Loading to Success with the item list, or to Error; it is typed Any because the
     * list mixes row types such as TestSeries.
     */
    val testPromotionResult =
        MutableLiveData<RequestResult<Any>>()
    /**
     * Private, so only setReminder writes it; lessonLiveData exposes it read-only.
     */
    private val lessonResult = MutableLiveData<RequestResult<Lesson>>()
    private val testRepo = AllMasterclassSeriesRepo()
    val headerText = MutableLiveData<String>()
    /**
     * Starts at 1, and after each successful load it takes the repo's attempt number, not the
     * pageCount argument passed to getTestPromotionResponse.
     */
    var pageCount = 1
        private set
    val whatsappText: MutableLiveData<WhatsappTextTriple?> =
        MutableLiveData(null)
    /**
     * Created on first use, so the opt-in repo is built only when updateWeldeZo runs.
     */
    private val weldeZoRepo: WeldeZoRepo by lazy { WeldeZoRepo() }
    /**
     * Read from the repo on every access, never cached here.
     */
    val firstOptInText: String
        get() = testPromotionRepo.getGoalId()
    val secondOptInText: String
        get() = testPromotionRepo.getGoalTitle()
    private val loadingFlag = MutableLiveData(false)
    /**
     * Notice clicks and dismissals each go to their own SingleLiveEvent, so the screen can tell
     * them apart and each item is delivered once rather than replayed to a new observer.
     */
    val testPassNotices = SingleLiveEvent<TestPassNoticeItem>()
    val testPassNoticeUpdates = SingleLiveEvent<TestPassNoticeItem>()
    val courseModuleResult = MutableLiveData<RequestResult<Any>>()
    val popupVisible = MutableLiveData<Boolean>()
    val bannerVisible = MutableLiveData<Boolean>()
    /**
     * Wrapped in Event so the signal from scheduleDelayedView can be consumed once.
     */
    val viewedEvent = MutableLiveData<Event<Boolean>>()
    val zalmeRenData = MutableLiveData<ZalmeRenEventAttributes>()
    val zalmeRenState = MutableLiveData<ZalmeRenClickedEventAttributes>()
    private val testSeriesData = MutableLiveData<Event<Boolean>>()
    private val masterclassId = MutableLiveData<String>()

    /** Fires once a loaded page holds a test series, whose details sheet the screen then opens. */
    fun testSeriesEvent(): LiveData<Event<Boolean>> = testSeriesData

    /** The goal (target super group) whose masterclass lessons the "view all" row opens. */
    fun masterclassIdData(): LiveData<String> = masterclassId

    /** The attempt the questions reattempt opens: the one the page shows. */
    fun reattemptQuestions(): Int = pageCount

    /** Asks for the enroll-targets popup (no targets enrolled yet). */
    fun showEnrollPopup() {
        showBanner()
    }

    /**
     * Records component-viewed events through ComponentViewedRepo; zalmeRenViewed and
     * zalmeRenClicked both invoke it.
     */
    private val eventTracker = ZalmeRenEventUseCase(
        ComponentViewedRepo()
    )

    /**
     * Header and pageCount are refreshed before Success is set, so observers reacting to the list
     * already see the new values. The test-series event fires only if some item is a TestSeries: a
     * list [Lesson, TestSeries] fires it, [Lesson] does not.
     */
    private fun onListLoaded(list: List<Any>) {
        resetHeaderText()
        pageCount = testPromotionRepo.getAttemptNo()
        testPromotionResult.value = RequestResult.Success(list)
        // An empty super group id leaves the previous masterclassId value in place instead of
        // clearing it.
        testPromotionRepo.getTargetSuperGroupId().takeIf { it.isNotEmpty() }?.let { masterclassId.value = it }
        if (list.any { it is TestSeries }) testSeriesData.value = Event(true)
    }

    /**
     * Super group taps do nothing on this screen.
     */
    override fun onSuperGroupSelected(item: MCSuperGroup, position: Int) {}

    /**
     * A lesson tap sends a reminder request rather than opening the lesson.
     */
    override fun onLessonSelected(item: Lesson) {
        setReminder(item)
    }

    val lessonLiveData: LiveData<RequestResult<Lesson>>
        get() = lessonResult

    val selectedPosition = MutableLiveData<Int?>(null)
    val reattemptData = MutableLiveData<DataForReattemptingTest?>(null)

    /**
     * No result or error is published for the opt-in update, and the first call is what creates
     * weldeZoRepo.
     */
    fun updateWeldeZo(optIn: Boolean) {
        viewModelScope.launch {
            weldeZoRepo.updateWeldeZo(optIn)
        }
    }

    /**
     * shouldShowRecommendations takes priority over isScholarship. For example, recommendations
     * false with scholarship true uses the scholarship call with scholarshipId, and both false
     * uses the call without recommendations. A null target id is sent as an empty string.
     */
    fun getTestPromotionResponse(
        testId: String,
        isCourseActive: Boolean,
        endTime: Date,
        type: String,
        courseId: String,
        isFree: Boolean,
        shouldShowRecommendations: Boolean,
        isScholarship: Boolean = false,
        scholarshipId: String = "",
        pageCount: Int,
        fromTestPass: Boolean = false,
        isSubscribed: Boolean
    ) {
        viewModelScope.launch {
            try {
                val targetId = loadTestIdentity(testId)
                // Loading is set only after the target id lookup, so the previous value stays
                // visible during that lookup.
                testPromotionResult.value = RequestResult.Loading("")
                val result: List<Any> = when {
                    shouldShowRecommendations -> testPromotionRepo.getTestPromotionData(
                        testId,
                        isCourseActive,
                        endTime,
                        type,
                        courseId,
                        isFree,
                        targetId ?: "",
                        pageCount,
                        fromTestPass,
                        isSubscribed
                    )
                    !isScholarship -> testPromotionRepo.getTestPromotionDataWithoutRecommendation(
                        testId,
                        isCourseActive,
                        endTime,
                        type,
                        courseId,
                        isFree,
                        targetId ?: "",
                        pageCount,
                        fromTestPass,
                        isSubscribed
                    )
                    else -> testPromotionRepo.getTestPromotionDataForScholarshipTest(
                        testId,
                        isCourseActive,
                        endTime,
                        type,
                        courseId,
                        isFree,
                        scholarshipId,
                        targetId ?: "",
                        pageCount,
                        fromTestPass,
                        isSubscribed
                    )
                }
                onListLoaded(result)
            } catch (e: Throwable) {
                testPromotionResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Every branch above uses this id, and the id may be null, hence the ?: fallbacks.
     */
    private suspend fun loadTestIdentity(correctTestId: String) =
        testPromotionRepo.fetchTargetId(correctTestId)

    /**
     * Only TestSeries items are tracked; any other event type is ignored.
     */
    override fun handle(event: Any, position: Int, context: Context) {
        if (event is TestSeries) {
            analytics.trackTestSeries(event, position, context)
        }
    }

    /**
     * Shows the target super group id as the header; the screen can call it directly, and every
     * load calls it too.
     */
    fun resetHeaderText() {
        headerText.value = testPromotionRepo.getTargetSuperGroupId()
    }

    /**
     * Only repo state is cleared; this ViewModel's LiveData values keep their current contents.
     */
    fun clearRepoData() {
        testPromotionRepo.clearData()
    }

    /**
     * Only the position is kept; forScreen and context are ignored.
     */
    override fun onAttemptClicked(pos: Int, forScreen: String, context: Context?) {
        selectedPosition.value = pos
    }

    /**
     * reattemptData is a plain MutableLiveData, so the value stays, and reaches any new observer
     * again, until clearReattemptData sets it back to null.
     */
    override fun onReattemptClicked(
        testName: String,
        testId: String,
        isTest: Boolean,
        attemptsCompleted: Int,
        maxAllowedAttempts: Int,
        isReattemptResumable: Boolean,
        preventStartReattemptPopUp: PreventStartTestPopupData?,
        showPassPitch: Boolean,
        showProPitch: Boolean,
        pdfID: String
    ) {
        // fromScreen is fixed to this screen and pdfID is not passed on.
        reattemptData.value = DataForReattemptingTest(
            testName = testName,
            testId = testId,
            isTest = isTest,
            attemptsCompleted = attemptsCompleted,
            maxAllowedAttempts = maxAllowedAttempts,
            isReattemptResumable = isReattemptResumable,
            preventStartReattemptPopUp = preventStartReattemptPopUp,
            showPassPitch = showPassPitch,
            showProPitch = showProPitch,
            fromScreen = "TestPromotionScreen"
        )
    }

    fun clearReattemptData(){
        reattemptData.value = null
    }

    override fun onNoticeClicked(testPassNoticeItem: TestPassNoticeItem) {
        testPassNotices.value = testPassNoticeItem
    }

    override fun onNoticeDismissed(testPassNoticeItem: TestPassNoticeItem) {
        testPassNoticeUpdates.value = testPassNoticeItem
    }

    /**
     * Loading is set before the fetch. This method catches only Exception, whereas
     * getTestPromotionResponse catches Throwable.
     */
    fun getEntityDetails(courseId: String, moduleId: String, projection: String) {
        viewModelScope.launch {
            try {
                courseModuleResult.value = RequestResult.Loading("")
                val response = testPromotionRepo.fetchCourseModule(courseId, moduleId, projection)
                courseModuleResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                courseModuleResult.value = RequestResult.Error(e)
            }
        }
    }

    fun showPopup() {
        popupVisible.value = true
    }

    fun showBanner() {
        bannerVisible.value = true
    }

    /**
     * Goal names come from a suspending fetch, so the LiveData and the tracker get the same list.
     * For example, goals [A, B] give isPaid true and purchasedGoals "A, B" (joinToString defaults
     * to a comma and a space). The goal id goes to the tracker as suggestedGoalId.
     */
    override fun zalmeRenViewed(zalmeRenClickListenerAttributes: ZalmeRenClickListenerAttributes) {
        viewModelScope.launch {
            // Goal names are fetched again on every view or click event, so the LiveData and
            // tracker always get the current list. An empty list counts as not paid.
            val optInGoals = testPromotionRepo.fetchGoalNames()
            val haveGoal = optInGoals.isNotEmpty()
            zalmeRenData.value = ZalmeRenEventAttributes(
                screen = zalmeRenClickListenerAttributes.screen,
                isPaid = haveGoal,
                purchasedGoals = optInGoals.joinToString(),
                goalID = zalmeRenClickListenerAttributes.goalId,
                goalName = zalmeRenClickListenerAttributes.goalName
            )
            eventTracker.invoke(
                screen = zalmeRenClickListenerAttributes.screen,
                isPaid = haveGoal,
                purchasedGoals = optInGoals.joinToString(),
                suggestedGoalId = zalmeRenClickListenerAttributes.goalId
            )
        }
    }

    /**
     * Works like zalmeRenViewed, but the attributes go to zalmeRenState and the tracker gets the
     * goal id as primaryGoalId.
     */
    override fun zalmeRenClicked(zalmeRenClickListenerAttributes: ZalmeRenClickListenerAttributes) {
        viewModelScope.launch {
            val optInGoals = testPromotionRepo.fetchGoalNames()
            val haveGoal = optInGoals.isNotEmpty()
            zalmeRenState.value = ZalmeRenClickedEventAttributes(
                screen = zalmeRenClickListenerAttributes.screen,
                goalID = zalmeRenClickListenerAttributes.goalId,
                goalName = zalmeRenClickListenerAttributes.goalName,
                isPaid = haveGoal,
                purchasedGoals = optInGoals.joinToString()
            )
            eventTracker.invoke(
                screen = zalmeRenClickListenerAttributes.screen,
                isPaid = haveGoal,
                purchasedGoals = optInGoals.joinToString(),
                primaryGoalId = zalmeRenClickListenerAttributes.goalId
            )
        }
    }

    /**
     * Uses postValue, so each update is queued to the main thread, and Loading is posted before
     * the request body is built.
     */
    fun setReminder(item: Lesson) {
        viewModelScope.launch {
            lessonResult.postValue(RequestResult.Loading(null))
            val builder = ViewUtils.from(item._id, item.mcSeriesId)
            val body: RequestBody = ViewUtils.toRequestBody(builder)
            try {
                val response: RemindMeModel? = testRepo.createReminder(body)
                // The flag becomes true only when a response arrives, reports success and its
                // details carry a true reminderFlag; a null response sets it false. The same
                // Lesson object is changed in place and then posted.
                item.reminderFlag =
                    response != null && response.success && response.details.reminderFlag
                lessonResult.postValue(RequestResult.Success(item))
            } catch (e: Exception) {
                lessonResult.postValue(RequestResult.Error(e))
            }
        }
    }

    /**
     * The headline comes from the reminderFlag of the lesson passed in, so a lesson taken from a
     * Success result gives the updated text.
     */
    fun trackReminderEvent(context: Context, updatedLesson: Lesson) {
        AnalyticsRouter.trackEvent(
            MasterclassRemindMeClickedEvent(
                attributes = getDetailPageText(updatedLesson)
            ), context
        )
    }

    /**
     * Fills the generic detail-page fields with lesson data, and each missing value becomes "NA";
     * for example, a null mcSeriesName gives badge "NA".
     */
    private fun getDetailPageText(lesson: Lesson): DetailPageText {
        val detailPageText = DetailPageText()
        detailPageText.tagline = lesson.mcSeriesId ?: "NA"
        detailPageText.badge = lesson.mcSeriesName ?: "NA"
        detailPageText.heroImage = lesson._id ?: "NA"
        detailPageText.price = lesson.properties.name ?: "NA"
        val isPaidSeries = "Acme Plus"
        detailPageText.discount = isPaidSeries
        detailPageText.headline =
            if (lesson.reminderFlag) "Reminder set" else "Reminder reset"
        val path = lesson.properties.targets

        // Caption is set only when the first target has a non-empty title; otherwise it keeps the
        // DetailPageText default.
        if (!path.isNullOrEmpty())
            path[0]?.title?.let {
                if (it.isNotEmpty()) {
                    detailPageText.caption = it
                }
            }
        return detailPageText
    }

    fun openTestPromotion(
        testId: String,
        isMockTest: Boolean,
        assetName: String,
        isTestEnabled: Boolean,
        validationMsgToast: Boolean
    ) {
        // Passes this ViewModel itself as the second argument to runOpenTestPromotion.
        viewModelScope.launch {
            runOpenTestPromotion(
                testId,
                this@TestPromotionViewModel,
                isMockTest,
                assetName,
                isTestEnabled,
                validationMsgToast
            )
        }
    }

    /**
     * Holds the timer subscriptions from scheduleDelayedView so onCleared can dispose them.
     */
    private val delayedViewDisposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCleared() {
        // clear disposes every held subscription, so a pending timer cannot set viewedEvent after
        // the ViewModel is cleared.
        delayedViewDisposables.clear()
        super.onCleared()
    }

    // Posts the viewed event once a 5.5 second timer fires.
    fun scheduleDelayedView() {
        // 5500 ms delay; M sets the LiveData value directly, so it relies on E delivering on the
        // main thread. The subscription is kept and disposed when the ViewModel is cleared.
        delayedViewDisposables.add(io.reactivex.Observable.timer(5500L, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                // Each call adds its own timer, so two calls post the event twice, each 5.5
                // seconds after its own call.
                viewedEvent.value = Event(true)
            })
    }
}
