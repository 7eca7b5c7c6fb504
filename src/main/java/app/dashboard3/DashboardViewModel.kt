package app.dashboard3

import com.dornerio.tbapp.BuildConfig
import allcourses.adapter.ClassClickHandler
import app.analytics.DetailPageText
import app.analytics.ZalmeRenClickedEventAttributes
import app.analytics.ZalmeRenEventAttributes
import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.common.Target
import com.dornerio.tbapp.models.common.appLinks.OnGetIDSResponse
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.access.CourseAccessData
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData
import com.dornerio.tbapp.models.dashboard.LoopingPagerPosition
import com.dornerio.tbapp.models.dashboard.qab.QABDetails
import com.dornerio.tbapp.models.dashboard.qab.QABResponse
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.DashboardStickyComponentData
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.students.EntityCount as LiveEntityCount
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.nps.NPSStartParams
import com.dornerio.tbapp.models.nps.uiState.NPSDashboardUIState
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.students.StudentTarget
import com.dornerio.tbapp.models.students.CydeFenResponse
import com.dornerio.tbapp.models.tb_super.NorveRaData
import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel
import com.dornerio.tbapp.models.tb_super.goalpage.GoalsResponseData
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaLiveCoachingCardData
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaMapResponse
import com.dornerio.tbapp.models.tbpass.purchaseState.PassPurchaseStateData
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRia
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.NotificationRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import app.repo.componentviewed.ComponentViewedRepo
import app.dashboard.DashboardRepository
import app.dashboard.NordaRelRepo
import events.EventListener
import examscreen.OnItemActionListener
import app.paging.SingleLiveEvent
import kotlinx.coroutines.launch
import app.evmevio.PreSyriLinRepo
import app.api.MasterclassListener
import app.course.listener.ModuleClickListener
import app.feedback.nps.NPSNavigator
import app.pass.CouponActionListener
import app.pass.NoticeActionListener
import app.pass.PassActionListener
import app.pass.PassViewListener
import qab.QabClickListener
import app.status.MessageState
import zalmeren.PreSyriLinTracker
import app.titles.TitleState
import usecase.event.ZalmeRenEventUseCase
import android.os.Bundle
import android.view.View
import app.analytics.events.EventAttributes
import app.live.LiveCoachingListener
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.testbookSelect.skill.config.CalveDexConfiguration
import com.dornerio.tbapp.models.whatExam.WhatExamsResponse
import com.dornerio.tbapp.resource_module.R
import java.net.UnknownHostException
import com.dornerio.tbapp.models.common.appLinks.GetIDsFromSlugBody
import app.obredex.ui.CustomerGluManager
import zalmeren.ZalmeRenClickListener
import zalmeren.ZalmeRenClickListenerAttributes
import app.prefs.AppPrefs
import app.livecoaching.LiveCoachingActionListener
import com.dornerio.tbapp.models.dashboard.hamburger.HamburgerDataResponse
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubData
import home.DashboardListener
import com.dornerio.tbapp.android.home.dashboard.DashboardFragment
import java.util.ArrayList
import android.content.Context
import androidx.lifecycle.LiveData
import com.dornerio.tbapp.repo.repositories.TbPassRepo
import listeners.ClickListener
import syrilin.SyriLinListener
import app.paging.LessonIdsJoiner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.models.dashboard.ProductNumbers
import com.dornerio.tbapp.models.exam.examScreen.EventBusTargetModel
import com.dornerio.tbapp.models.mockTest.TestPassCouponItem
import com.dornerio.tbapp.models.practice.models.CombinedPractice
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.repo.repositories.LessonsRepo
import norvera.NorveRaListener
import app.analytics.events2.HomeExploreActivityEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AnalyticsTracker2
import app.valtara.AppContextHolder
import app.settings2.AccountSettings
import app.settings2.SettingsAnalytics
import streak.PostStreakListener
import app.analytics.SettingsItemAttributes
import app.analytics.events.MasterclassRemindMeClickedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import l10.ItemClickListener
import io.reactivex.schedulers.Schedulers

@Suppress(
    "TooManyFunctions", "LargeClass", "LongParameterList", "CommentWrapping", "MagicNumber"
)
/**
 * dashboardRepository is a var, and the private repository property reads it on every access, so
 * assigning a new repository redirects every later call in this class without recreating the
 * ViewModel.
 */
class DashboardViewModel(
    var dashboardRepository: DashboardRepository, application : Application,
) : ViewModel(), PassViewListener, NoticeActionListener, PassActionListener, CouponActionListener,
    ClassClickHandler, MasterclassListener, ModuleClickListener, EventListener, PreSyriLinTracker,
    NPSNavigator, QabClickListener , OnItemActionListener, AnalyticsTracker, LiveCoachingListener, ZalmeRenClickListener, LiveCoachingActionListener, DashboardListener, ClickListener, SyriLinListener, NorveRaListener, PostStreakListener, ItemClickListener {

    private var isLoadingFlag: Boolean = false
    /**
     * isNorveRaEnabled() reports this value to its caller.
     */
    private var hasLoaded: Boolean = false
    var liveCall: Boolean = false
    private var norveRaMap: NorveRaMapResponse? = null
    /**
     * Kept for string resources: setErrorState reads the localized no-internet message through it.
     */
    private var application: Application = application
    private var anyLiveData: MutableLiveData<Any> = MutableLiveData()
    private var norveRaCardData = MutableLiveData<NorveRaLiveCoachingCardData>()
    /**
     * updateDashboardItems clears and refills this one list in place and then sets the same
     * instance into dashboardItems, so any observer holding an earlier value sees its contents
     * change.
     */
    var items2 = ArrayList<Any>()
    /**
     * Carries the dashboard card state: "loaded" after each feed update, or one of the failure
     * states chosen by setErrorState from the badge count stream or the classes fetch.
     */
    var cardLiveData: MutableLiveData<MessageState> = MutableLiveData()
    private var dashboardItems = MutableLiveData<ArrayList<Any>>()

    private val pitchRepository: NotificationRepo = NotificationRepo()
    /**
     * Built on first access only; debug builds get the log helper, all other builds the regular
     * helper.
     */
    private val analyticsTracker: Lazy<AnalyticsTracker?> = lazy {
        if (BuildConfig.DEBUG) AnalyticsTrackerLogHelper()
        else AnalyticsTrackerHelper()
    }
    private var norveRaResult: MutableLiveData<RequestResult<NorveRaData>> = MutableLiveData()
    /**
     * The initializer reads the application from app.core.AppContextHolder while this ViewModel is
     * being constructed, so that holder must already have its application set by then.
     */
    private val campaignRepository: TestBookSelectRepo =
        TestBookSelectRepo(app.core.AppContextHolder.application.resources)
    /**
     * Starts empty; setCurrentSelection writes it and getCurrentCourseId reads it back, with no
     * LiveData involved.
     */
    private var currentSelection: String = ""
    private var LiveEntityCount: MutableLiveData<LiveEntityCount> = MutableLiveData()

    private val bannerPosition: MutableLiveData<LoopingPagerPosition> = MutableLiveData()

    /**
     * Starts null. getCampaignIdFromGid and getGlobalPassCampaignId write an id only when their
     * visibility checks pass, and clearGlobalPassCampaignId resets it to null.
     */
    private val campaignId: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * Use case invoked on every ZalmeRen click and view to record the component event with the
     * goal id, paid flag and purchased goal ids.
     */
    private val imageLoader = ZalmeRenEventUseCase(ComponentViewedRepo())
    /**
     * zalmeRenViewed writes view events here, while getAnalyticsEvent exposes the separate
     * analyticsEvents field.
     */
    private var _analyticsEvents = MutableLiveData<ZalmeRenEventAttributes>()

    /**
     * Set on every ZalmeRen click with the clicked goal and the paid state derived from favourite
     * ids; getDashboardContent exposes it.
     */
    private var dashboardContent = MutableLiveData<ZalmeRenClickedEventAttributes>()

    var tBPassSingleLiveEvent = SingleLiveEvent<TBPass>()

    private var tBPassNoticeSingleLiveEvent = SingleLiveEvent<TestPassNoticeItem>()

    private var tBPassNoticeSingleLiveEvent2 = SingleLiveEvent<TestPassNoticeItem>()

    private var coachingSingleLiveEvent = SingleLiveEvent<TBPass>()

    private var couponSingleLiveEvent = SingleLiveEvent<Any>()

    private var couponSignal = SingleLiveEvent<Any>()
    /**
     * Holds the latest badge count from observeBadgeCount, set through setEnrolledCount.
     */
    val count = SingleLiveEvent<Int>()

    /**
     * Holds the user target details request state. updateStudentTargetEnrollment edits the Success
     * payload in place instead of setting a new value.
     */
    private var doubtsLiveData = MutableLiveData<RequestResult<Any>>()
    private var myCourses = MutableLiveData<List<PririRia>>()

    private val _items by lazy { MutableLiveData<ArrayList<Any>>() }
    private val androidProBottomNav by lazy { MutableLiveData<Boolean>() }

    /**
     * Reminder toggle result for a lesson: Loading, then Success carrying the same Lesson with its
     * reminderFlag updated, or Error. getLessonLiveData and lessonResult2 expose this same
     * LiveData.
     */
    var lessonResult = MutableLiveData<RequestResult<Lesson>>()
    /**
     * Filled by getUpcomingLiveCoaching and exposed through getClassSummaryLiveData.
     */
    private var classSummaryLiveData = MutableLiveData<List<Any?>?>()
    /**
     * Set by fetchStudentPremiumStatus to the premium flag returned by the repository.
     */
    private var careerEnrolledLiveData = MutableLiveData<Boolean>()
    private var _scholarshipTestsLiveData: MutableLiveData<List<Any?>?> = MutableLiveData()
    /**
     * Also reachable as getItems2, which is initialized from this same instance.
     */
    var items = MutableLiveData<List<Any?>?>()
    private var _bannerItems: MutableLiveData<List<Any?>?> = MutableLiveData()
    private var popularTestSeries = MutableLiveData<List<PopularTestSeries?>?>()
    var liveCoachingCardData = MutableLiveData<LiveCoachingCardData?>()
    /**
     * Written by setTargetItems and exposed through getArrayListData.
     */
    private var arrayListData = MutableLiveData<ArrayList<Any?>?>()
    private var enrolledClassesLiveData_ = SingleLiveEvent<EnrolledClassData>()
    /**
     * The repository loadYourClasses uses to fetch the student's classes for a goal.
     */
    private val commonRepository: TestBookSelectRepo = TestBookSelectRepo(app.core.AppContextHolder.application.resources)
    /**
     * updateTargetEnrollment scans this list for Target items to update.
     */
    private var dashboardList = MutableLiveData<ArrayList<Any?>?>()

    /**
     * Notification count request state written by getNotificationCount, starting at Loading with a
     * "Getting count.." message.
     */
    private var componentSeenResult = MutableLiveData<RequestResult<Any>>()
    val responseData = MutableLiveData<RequestResult<Any>>()
    /**
     * Also exposed as productResult, which fetchCourseId writes.
     */
    val courseStatusData = MutableLiveData<RequestResult<Any>>()
    private val actionResult = MutableLiveData<RequestResult<Any>>()
    val title: MutableLiveData<String> = MutableLiveData()
    val deepLink: MutableLiveData<String> = MutableLiveData()
    private var examDetailsResult = MutableLiveData<Int>()
    var masterClassResult = MutableLiveData<Pair<EventGsonStudent, MyClassesResponse?>>()

    private val targetsResponse: MutableLiveData<RequestResult<Any>> by lazy {
        MutableLiveData<RequestResult<Any>>()
    }
    private val offerResponse: MutableLiveData<RequestResult<Any>> by lazy {
        MutableLiveData<RequestResult<Any>>()
    }

    private val _bottomNavigationOrder: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    private val _norveRaMapLiveData = MutableLiveData<RequestResult<NorveRaMapResponse>>()

    private val goalsLiveData = MutableLiveData<RequestResult<Any>>()

    val norveRaMapLiveData2 = MutableLiveData<RequestResult<NorveRaMapResponse>>()

    private val blockedFragmentVisible = MutableLiveData<Boolean>()

    private val forceUpdateVisible = MutableLiveData<Boolean>()

    private val doubtsFragmentVisibleSort = MutableLiveData<RequestResult<Any>>()

    private var myTargets = MutableLiveData<RequestResult<Any>>()

    private var bannerState2 = MutableLiveData<TitleState?>()

    private var myTargets2 = MutableLiveData<List<Any?>?>()

    private val _compositeDisposable: NordaRelRepo = NordaRelRepo(application.resources)

    private var myTargetsResponse_ = MutableLiveData<RequestResult<Any>>()

    private val nativePaymentBanners = MutableLiveData<Boolean>()

    private var textEvent = SingleLiveEvent<String>()
    private var selvoLiaModuleBundle = SelvoLiaModuleBundle()
    private var toggleState = MutableLiveData<Boolean>()
    private var firstToggle = MutableLiveData(false)
    private var secondToggle = MutableLiveData(false)
    private var thirdToggle = MutableLiveData(false)
    private var fourthToggle = MutableLiveData(false)
    private var firstText = MutableLiveData<String>()
    private var secondText = MutableLiveData<String>()

    /**
     * fetchGlobalDoubts does nothing while this holds a non-null value, and clearGlobalDoubts
     * resets it to null. sessionResult is a second name for it.
     */
    val clearLiveData = MutableLiveData<RequestResult<Any>>()
    private val _reminderResult = MutableLiveData<RequestResult<Any>>()
    private val statusResult = MutableLiveData<RequestResult<Any>>()
    private val listLiveData = MutableLiveData<List<Any?>?>()

    /**
     * The referral fields below are written by setReferralDetails and read by getReferralBundle;
     * loadFreePromotedDemoLesson also passes courseId to the repository. Each starts as an empty
     * string.
     */
    var courseId: String = ""
    var courseName: String = ""
    var ctaTitle: String = ""
    var discountPercentage: String = ""
    var expireDate: String = ""

    private val pageResult = MutableLiveData<RequestResult<Any>>()
    private val dataResult = MutableLiveData<RequestResult<Any>>()
    private var fetchResult = MutableLiveData<RequestResult<Any>>()
    private val updateResult = MutableLiveData<RequestResult<Any>>()

    private val npsDashboardUIState = MutableLiveData<NPSDashboardUIState>()
    /**
     * Start parameters for the NPS flow: fetchNpsData emits them when the fetched data carries
     * them, and startNps emits those passed in.
     */
    private val npsStartLiveData: SingleLiveEvent<NPSStartParams> = SingleLiveEvent()
    private val isNpsShownLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val stickyComponentLiveData: MutableLiveData<DashboardStickyComponentData> =
        MutableLiveData()

    private val _liveIdsResponse = MutableLiveData<OnGetIDSResponse>()
    private val liveListener = SingleLiveEvent<Triple<String, String, String>>()
    private val demoListener: SingleLiveEvent<Triple<String, LessonModel, String>> =
        SingleLiveEvent<Triple<String, LessonModel, String>>()
    private var enrollListener =
        SingleLiveEvent<Triple<String, CourseResponse, String>>()

    private val _qabDetailsLiveData = MutableLiveData<QABDetails>()
    private val _qabSuccessLiveData = MutableLiveData<QABResponse>()

    private val tBPassSingleLiveEvent2 = SingleLiveEvent<PassPurchaseStateData>()

    private val goalsApi: PreSyriLinRepo by lazy { PreSyriLinRepo() }
    private val _goalsLiveData = SingleLiveEvent<GoalsResponseData>()

    private var _courseAccessData = SingleLiveEvent<Pair<CourseAccessData, Uri?>>()

    /**
     * Banner data and banner stream errors share anyLiveData, also exposed as dashboardData, so an
     * observer must check whether the value is an AppBannerData or a Throwable.
     */
    private fun setBannerData(response: AppBannerData) {
        anyLiveData.value = response
    }

    /**
     * A null error is dropped, so the last banner or error stays in place.
     */
    private fun setErrorMessage(e: Throwable?) {
        if (e != null) {
        anyLiveData.value = e
        }
    }

    /**
     * Posts Loading first, then builds the reminder body from the lesson id and series id and
     * sends it. The resulting flag defaults to false and takes details.reminderFlag only when a
     * response came back with success true; for example a response with success false turns a
     * previously set reminder off. Failures post Error and leave the lesson unchanged.
     */
    private fun setReminder(lessonResponse: Lesson) {
        viewModelScope.launch {
            lessonResult.postValue(RequestResult.Loading(null))
            val jsonObject = ViewUtils.buildReminderParams(
                lessonResponse._id,
                lessonResponse.mcSeriesId,
            )
            val remindRequestBody = ViewUtils.createRequestBody(jsonObject)
            try {
                val remindMeService = dashboardRepository.sendRemindMeRequest(remindRequestBody)
                var reminderState = false
                if (remindMeService != null) {
                    if (remindMeService.success) reminderState =
                        remindMeService.details.reminderFlag
                }
                // The lesson is changed in place before it is posted, so every holder of this
                // Lesson instance sees the new flag, not only observers of lessonResult.
                lessonResponse.reminderFlag = reminderState
                lessonResult.postValue(RequestResult.Success(lessonResponse))
            } catch (e: Exception) {
                lessonResult.postValue(RequestResult.Error(e))
            }
        }
    }

    /**
     * Maps the lesson onto the analytics text fields, writing "NA" for each missing id or name.
     * The headline follows the current reminderFlag, so a lesson with the flag set gives "Reminder
     * set" and one without gives "Reminder reset".
     */
    private fun buildReminderAnalytics(lessonResponse: Lesson): DetailPageText {
        val detailsText = DetailPageText()
        detailsText.tagline = lessonResponse.mcSeriesId ?: "NA"
        detailsText.badge = lessonResponse.mcSeriesName ?: "NA"
        detailsText.heroImage = lessonResponse._id ?: "NA"
        detailsText.price = lessonResponse.properties.name ?: "NA"
        // This analytics field always carries "Home" as the screen the event came from.
        detailsText.discount = "Home"
        detailsText.headline = if (lessonResponse.reminderFlag) "Reminder set" else "Reminder reset"
        // Only the first target is considered, and its title becomes the caption only when it is
        // non-empty; otherwise the caption keeps its default from DetailPageText.
        if (lessonResponse.properties.targets?.isNotEmpty() == true) {
            if (true == !lessonResponse.properties.targets!![0].title.isNullOrEmpty()) {
                detailsText.caption = lessonResponse.properties.targets!![0].title!!
            }
        }
        return detailsText
    }

    private fun setTargetItems(targetItems: ArrayList<Any?>) {
        arrayListData.value = targetItems
    }

    /**
     * An enrolledFlag of 1 marks a matching Target enrolled and any other value clears it. Every
     * Target with the id is updated because the loop does not stop at the first match. The list is
     * changed in place and the LiveData is not set again, so observers are not notified.
     */
    internal fun updateTargetEnrollment(targetId: String, enrolledFlag: Int) {
        val items = dashboardList.value
        if (items != null) {
            for (item in items) {
                if (item is Target) if (item._id == targetId) item.enrolled = enrolledFlag == 1
            }
        }
    }

    /**
     * Only a Success value is touched; Loading, Error or no value leaves everything as it is.
     */
    internal fun updateStudentTargetEnrollment(targetId: String, enrolledFlag: Int) {
        if (doubtsLiveData.value is RequestResult.Success) {
            // The unchecked cast assumes the Success payload is a CydeFenResponse. Any
            // other payload type throws ClassCastException here.
            val items = (doubtsLiveData.value as RequestResult.Success<Any>).data as CydeFenResponse
            for (item in items.items) {
                if (item is StudentTarget) {
                    if (item.id == targetId) {
                        item.isEnrolled = enrolledFlag == 1
                        // Stops at the first StudentTarget with the id, so a second entry with the
                        // same id is left unchanged.
                        break
                    }
                }
            }
        }
    }

    /**
     * Uses setValue, so it must run on the main thread; observeBadgeCount guarantees that by
     * observing on the Android main thread scheduler.
     */
    private fun setEnrolledCount(itemSize: Int) {
        count.value = itemSize
    }

    private var isDexProtoApiCalled = false

    private var dataLiveData = MutableLiveData<Any>()

    private var analyticsEvents = MutableLiveData<ZalmeRenEventAttributes>()

    private var passFlow = SingleLiveEvent<TBPass>()

    private val intEvent = SingleLiveEvent<Int>()

    private var pririRia = MutableLiveData<List<PririRia>>()

    private var scholarshipTests = MutableLiveData<List<Any>>()

    private var suggestedExamsData = MutableLiveData<ArrayList<Any>>()

    private val androidDeeplink = MutableLiveData<String>()

    private val blockedDetailsLazy: Lazy<MutableLiveData<RequestResult<Any>>> = lazy { MutableLiveData() }

    private val bottomNavigationOrder = MutableLiveData<RequestResult<Any>>()

    private var _dashboardList = MutableLiveData<List<Any>>()

    private val nordaRelRepo = NordaRelRepo(application.resources)

    private var friendsName: String? = null

    private val requestResultData = MutableLiveData<RequestResult<Any>>()

    private val npsStartEvent = SingleLiveEvent<NPSStartParams>()

    private val navigationEvent = SingleLiveEvent<Triple<String, String, String>>()

    private val qabDetails = MutableLiveData<QABDetails>()

    /**
     * Publishes the live coaching card built from the classes response, then reloads the free
     * courses section. An exception from either step is printed and swallowed, so a failed card
     * fetch also skips the courses reload.
     */
    private fun yourClassesData(myCourse: MyClassesResponse) {
        viewModelScope.launch {
            try {
                val result = campaignRepository.fetchLiveCoachingCard(myCourse)
                // live coaching data is only published when it has entries
                if (!result.liveCoaching.isNullOrEmpty()) {
                    getLiveCoachingCard().value = result
                }
                refreshCourses()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun suggestedExams(data: WhatExamsResponse) {
        suggestedExamsData.value = data.suggestedList
    }

    private val referralLiveData = MutableLiveData<RequestResult<Any>>()

    /**
     * A null result is reported as Error with a bare Exception; a non-null result is set as
     * Success and return@launch skips the Error line below.
     */
    private fun fetchRecentlyViewed() {
        viewModelScope.launch {
            try {
                val recent = repository.getRecentSuperItems()
                recent?.let {
                    referralLiveData.value = RequestResult.Success(recent)
                    return@launch
                }
                referralLiveData.value = RequestResult.Error(Exception())
            } catch (e: Exception) {
                referralLiveData.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Picks one of three card states. An UnknownHostException gives network_failed_state; any
     * other error with a message gives MessageState(message, "request_failed_state"), for example
     * "timeout" from an IOException; an error with no message, or no error at all, gives
     * network_failed_state with the localized no-internet string as the second argument.
     */
    private fun setErrorState(e: Throwable?) {
        if (e is UnknownHostException) {
            cardLiveData.value = MessageState("network_failed_state")
        } else if (e?.message != null) {
            val message = e.message as String
            cardLiveData.value = MessageState(message, "request_failed_state")
        } else {
            val noInternetMessage = application.getString(R.string.no_internet_connection)
            cardLiveData.value = MessageState("network_failed_state", noInternetMessage)
        }
    }

    /**
     * Called from the featured stream on the main thread. Replacing the contents instead of
     * allocating a new list keeps items2 as the single list instance shared with dashboardItems,
     * and the card moves to "loaded" after each update.
     */
    private fun updateDashboardItems(list: List<Any>) {
        items2.clear()
        items2.addAll(list)
        dashboardItems.value = items2
        cardLiveData.value = MessageState("loaded")
    }

    /**
     * The listener entry point simply forwards to onZalmeRenClicked so both names share one
     * implementation.
     */
    override fun zalmeRenClicked(zalmeRenClickListenerAttributes: ZalmeRenClickListenerAttributes) =
        onZalmeRenClicked(zalmeRenClickListenerAttributes)

    /**
     * The paid state is derived from favourite ids: any id means paid. joinToString uses its
     * default separator, so ["a", "b"] becomes "a, b" with isPaid true, and an empty list becomes
     * "" with isPaid false.
     */
    override fun onZalmeRenClicked(zalmeRenClickListenerAttributes: ZalmeRenClickListenerAttributes) {
        viewModelScope.launch {
            val favouriteIds = repository.getFavouriteIds()
            val isPaid = favouriteIds.isNotEmpty()
            val favouriteExamIds = favouriteIds.joinToString()

            val emitData = ZalmeRenClickedEventAttributes(
                zalmeRenClickListenerAttributes.goalId,
                zalmeRenClickListenerAttributes.screen,
                zalmeRenClickListenerAttributes.goalName,
                isPaid,
                favouriteExamIds,
            )
            // Set before the use case runs, so observers receive the click attributes even if the
            // later event call fails.
            dashboardContent.value = emitData

            // Named arguments route the clicked screen into the use case; zalmeRenViewed passes
            // its values by position instead.
            imageLoader.invoke(
                primaryGoalId = zalmeRenClickListenerAttributes.goalId,
                isPaid = isPaid,
                purchasedGoals = favouriteExamIds,
                screen = zalmeRenClickListenerAttributes.screen,
            )

        }
    }

    /**
     * Sets Loading("") first. An empty list from the repository is reported as Error with a bare
     * Throwable, a non-empty one as Success, and any exception as Error after printing it.
     * forceRefresh is passed through to the repository unchanged.
     */
    fun fetchBottomNavigationOrder(navType: String, forceRefresh: Boolean) {
        viewModelScope.launch {
            try {
                bottomNavigationOrder.value = RequestResult.Loading("")
                val bottomNavigationResponse = repository.getBottomNavigationOrder(navType, forceRefresh)
                if (bottomNavigationResponse.isEmpty()) {
                    bottomNavigationOrder.value = RequestResult.Error(Throwable())
                } else {
                    bottomNavigationOrder.value = RequestResult.Success(bottomNavigationResponse)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                bottomNavigationOrder.value = RequestResult.Error(e)
            }
        }
    }

    fun getDashboardContent(): MutableLiveData<ZalmeRenClickedEventAttributes> =
        dashboardContent

    /**
     * The dashboard feed result replaces scholarshipTests, which getScholarshipTest exposes.
     */
    fun fetchScholarshipTest() {
        viewModelScope.launch {
            try {
                val data = repository.getDashboardFeed()
                scholarshipTests.value = data
            } catch (e: Exception) {
                // failures leave the current value unchanged
            }
        }
    }

    /**
     * A suspend function, so it runs inside the caller's coroutine; checkMivoRaEnrolled calls it
     * only after the status response reports success true.
     */
    suspend fun updateMivoRaEnrollment(response: BaseResponse<CalveDexConfiguration>?) {
        // Defaults to false when any link in response?.data?.mivoRaEnrolled is null.
        val isMivoRaEnrolled = response?.data?.mivoRaEnrolled ?: false
        campaignRepository.updateEnrollment(isMivoRaEnrolled)
    }

    override fun onPassAction(view: View, tbPass: TBPass) {
        passFlow.value = tbPass
    }

    fun getBottomNavigationOrder(): MutableLiveData<RequestResult<Any>> = bottomNavigationOrder

    fun getAnalyticsEvent(): MutableLiveData<ZalmeRenEventAttributes> = analyticsEvents

    fun getScholarshipTest(): MutableLiveData<List<Any>> = scholarshipTests

    /**
     * Wraps the banner data with its starting page and page count; loopingPagerPosition exposes
     * the same LiveData.
     */
    fun setBannerPosition(appBannerData: AppBannerData, startingPoint: Int, size: Int) {
        bannerPosition.value = LoopingPagerPosition(appBannerData, startingPoint, size)
    }

    /**
     * Selecting a lesson sends the remind-me request and publishes the outcome through
     * lessonResult.
     */
    override fun onLessonSelected(item: Lesson) {
        setReminder(item)
    }

    /**
     * QAB Cards
     */

    override fun onQabClick(qabItem: QABDetails) {
        // Set before the coroutine starts, so the tapped item reaches observers even if posting
        // the click event fails.
        qabDetails.value = qabItem

        viewModelScope.launch {
            try {
                val link = qabItem.link
                // the title is appended only for cards that carry a link
                val cta: String = qabItem.id.plus(if (!link.isNullOrEmpty()) "-"
                    .plus(qabItem.title) else "")
                repository.postQABClickedEvent(cta)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * friends_name and discount_percentage are always written; course_id and course_name are added
     * only when withCourseDetails is true. Values come from the last setReferralDetails call, and
     * friendsName is still null if that call never happened.
     */
    fun getReferralBundle(withCourseDetails: Boolean): Bundle {
        val bundle = Bundle()
        if (withCourseDetails) {
            bundle.putString("course_id", courseId)
            bundle.putString("course_name", courseName)
            bundle.putString("friends_name", friendsName)
            bundle.putString("discount_percentage", discountPercentage)
        } else {
            bundle.putString("friends_name", friendsName)
            bundle.putString("discount_percentage", discountPercentage)
        }
        return bundle
    }

    /**
     * Written by the setReady override.
     */
    private var isLoading = false

    private var norveRaMapResponse: NorveRaMapResponse? = null

    private var componentData = MutableLiveData<Any>()

    private var norveRaLiveCoachingCard = MutableLiveData<NorveRaLiveCoachingCardData>()

    private var itemList = ArrayList<Any>()

    private val testBookSelectRepo = TestBookSelectRepo()

    private var norveRaDataResult = MutableLiveData<RequestResult<NorveRaData>>()

    private val notificationRepo = NotificationRepo()

    private val requestStatus = MutableLiveData<RequestResult<Any>>()

    private val _enrollmentResult = MutableLiveData<RequestResult<Any>>()

    private var liveCoachingCard = MutableLiveData<LiveCoachingCardData>()

    private var _onGoingMasterclassText = MutableLiveData<String>()

    /** The pincode the profile card submits, read back when the update succeeds. */
    val deeplinkMessage = MutableLiveData<String>()

    /** Set once a mobile number was added from the profile card. */
    val goalLandingEnabled = MutableLiveData<Boolean>()

    private val zalmeRenVisible = MutableLiveData<Boolean>()

    private val firstTimeBlockedFragmentVisible = MutableLiveData<Boolean>()

    private var showForceUpdateScreen = MutableLiveData<Boolean>()

    private var visibilityState = MutableLiveData<Boolean>()

    private var couponFlowLiveEvent = SingleLiveEvent<Any>()

    private val setCurrentSelection = MutableLiveData<String>()

    private var clickTagLiveData = SingleLiveEvent<String>()

    /**
     * Written by setReferralDetails and persisted to preferences in the same call.
     */
    private var tbReferrer = ""

    /**
     * Despite its name, this returns _enrollmentResult, which getHomePageOrder fills with the UI
     * component order.
     */
    fun getHomePageOrderResult() = _enrollmentResult

    fun getShowBanner() = showForceUpdateScreen

    fun getFirstTimeBlocked() = firstTimeBlockedFragmentVisible

    /**
     * A failure sets null rather than an Error, so observers of getIdsResponse must treat null as
     * a failed lookup.
     */
    fun fetchIdsFromSlug(bodyList: ArrayList<GetIDsFromSlugBody>, type: String) {
        viewModelScope.launch {
            try {
                val response = repository.getIdsFromSlugs(bodyList, type)
                getIdsResponse().value = response
            } catch (e: Exception) {
                getIdsResponse().value = null
            }
        }
    }

    fun getLiveCoachingCard() = liveCoachingCard

    /**
     * An id is published only when the response reports success, the goal has a campaign with a
     * non-null, non-empty id, and the campaign is either not hidden or the employee campaign check
     * passes. For example, a hidden campaign with that check failing publishes nothing and the
     * previous id stays.
     */
    fun getCampaignIdFromGid() {
        viewModelScope.launch {
            try {
                val response = repository.getCampaignIdFromGid()
                if (response.success) {
                    response.data.goal.goalProperties?.customerGluCampaign?.let { campaign ->
                        campaign.id?.let {
                            if (it.isNotEmpty() && (!campaign.isHidden || CustomerGluManager.isEmployeeCampaignActive())) {
                                getCampaignId().value = campaign.id
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getCampaignId() = campaignId

    /**
     * The Triple is ordered goalId, course, sectionId, which differs from the parameter order;
     * failures are only printed, so no event is emitted.
     */
    fun getCourse(courseId: String, sectionId: String, goalId: String) {
        viewModelScope.launch {
            try {
                val courseResponse = repository.getCourseData(courseId)
                getCourseFlow().value = Triple(goalId, courseResponse, sectionId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getZalmeRenVisible() = zalmeRenVisible

    /**
     * Mirrors the click path but writes the view attributes to _analyticsEvents and passes the
     * goal title positionally as the fifth use case argument.
     */
    override fun zalmeRenViewed(zalmeRenClickListenerAttributes: ZalmeRenClickListenerAttributes) {
        viewModelScope.launch {
            val targetIds = repository.getFavouriteIds()
            val isPaid = targetIds.isNotEmpty()
            val targetIdString = targetIds.joinToString()
            _analyticsEvents.value =
                ZalmeRenEventAttributes(
                    zalmeRenClickListenerAttributes.goalId,
                    isPaid,
                    targetIdString,
                    zalmeRenClickListenerAttributes.goalTitle,
                    zalmeRenClickListenerAttributes.source
                )

            // The fourth argument is always empty here.
            imageLoader.invoke(
                zalmeRenClickListenerAttributes.goalId,
                isPaid,
                targetIdString,
                "",
                zalmeRenClickListenerAttributes.goalTitle
            )
        }
    }

    /**
     * Adds the selected target to favourites; failures are swallowed, so the UI receives no result
     * either way.
     */
    override fun onItemSelected(targetId: String) {
        viewModelScope.launch {
            try {
                repository.addToFavourites(targetId)
            } catch (e: Exception) {
                //Do nothing
            }
        }
    }

    fun getSelectedTargets() = clickTagLiveData

    fun getSelectedExamName() = _onGoingMasterclassText

    fun getSectionResult() = _reminderResult

    /**
     * Only asks the repository to prefetch the dashboard; no LiveData changes, and exceptions are
     * not caught inside the coroutine.
     */
    fun setFirstTimeBlockedUser() {
        viewModelScope.launch {

            repository.prefetchDashboard()
        }
    }

    /**
     * Stores the value in isLoading, not in the isReady property that dismissNps checks.
     */
    override fun setReady(isReady: Boolean) {
        this.isLoading = isReady
    }

    // Stores the referral details and persists them to preferences
    fun setReferralDetails(
        _courseId: String,
        _courseName: String,
        _discountPercentage: String,
        _friendsName: String,
        _tbReferrer: String
    ) {
        courseId = _courseId
        courseName = _courseName
        discountPercentage = _discountPercentage
        friendsName = _friendsName
        tbReferrer = _tbReferrer
        // The same values go to preferences so they outlive this ViewModel; tbReferrer is written
        // under two preference setters.
        AppPrefs.setReferralDiscountPercentage(_discountPercentage)
        AppPrefs.setReferralFriendsName(friendsName)
        AppPrefs.setReferralCourseId(courseId)
        AppPrefs.setReferralCourseName(courseName)
        AppPrefs.setReferralTbReferrer(tbReferrer)
        AppPrefs.setTbReferrer(tbReferrer)
    }

    /**
     * Same shape as fetchBottomNavigationOrder: Loading, then Success for a non-empty component
     * list, Error with the message "UI component list empty" for an empty one, or Error with the
     * caught exception.
     */
    fun getHomePageOrder() {
        viewModelScope.launch {
            try {
                getHomePageOrderResult().value = RequestResult.Loading("")

                val response = repository.getHomePageOrder()
                if (response.isNotEmpty()) {
                    getHomePageOrderResult().value = RequestResult.Success(response)
                } else {
                    getHomePageOrderResult().value =
                        RequestResult.Error(Throwable("UI component list empty"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getHomePageOrderResult().value = RequestResult.Error(e)
            }
        }
    }

    /**
     * refreshCourses and fetchSkillFreeCourses write here; getSectionResult returns the separate
     * _reminderResult field.
     */
    private var sectionResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    /**
     * A getter rather than a stored value, so it always reflects the current dashboardRepository.
     */
    private val repository: DashboardRepository get() = dashboardRepository

    /**
     * The private repository property has a custom getter that compiles to getRepository, so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("repositoryRef")
    private fun getRepository() = repository

    private var goalsState: MutableLiveData<RequestResult<Any>?> = MutableLiveData()

    private var bannerItems: MutableLiveData<List<Any>> = MutableLiveData()

    private var initialized = false

    private var hasLiveCoaching: MutableLiveData<Boolean> = MutableLiveData()

    private var enrolledClass: SingleLiveEvent<EnrolledClassData?> = SingleLiveEvent()

    private var courseAccessData: SingleLiveEvent<Pair<CourseAccessData, Uri?>?> = SingleLiveEvent()

    var bannerShown: MutableLiveData<Boolean?> = MutableLiveData()

    private var passPurchaseState: SingleLiveEvent<PassPurchaseStateData?> = SingleLiveEvent()

    /**
     * The result is cast to LiveCoachingCardData?. A non-null card is posted; null marks the
     * select purchase as false in preferences. A result of another type throws ClassCastException,
     * which is caught and passed to setErrorState like any request failure.
     */
    fun fetchMyTbSelectClasses() {
        viewModelScope.launch {
            try {
                val data = repository.getMyClasses() as LiveCoachingCardData?
                data?.let {
                    getLiveCoachingCard().postValue(it)
                } ?: run {
                    AppPrefs.setSelectPurchased(false)
                }
            } catch (e: Exception) {
                setErrorState(e)
            }
        }
    }

    /**
     * Emits the access data paired with the given Uri only when the response carries data;
     * otherwise nothing is emitted.
     */
    fun fetchCourseAccessData(courseId: String, data: Uri) {
        viewModelScope.launch {
            try {
                val response = repository.getCourseAccessData(courseId)
                response.data?.let {
                    courseAccessData.value = Pair(it, data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getEnrolledClassData(): SingleLiveEvent<EnrolledClassData?> = enrolledClass

    fun getCurrentCourseId(): String = currentSelection

    fun setCurrentSelection(id: String) {
        currentSelection = id
    }

    fun getArrayListData(): MutableLiveData<ArrayList<Any?>?> = arrayListData

    /**
     * Also called by loadZaltetiaPitch with the fetched flag status; isInitialized() reads the
     * stored value.
     */
    fun setIsActive(value: Boolean) {
        initialized = value
    }

    /**
     * Caches the components in the repository; the call is not wrapped in a try block.
     */
    fun setHomePageOrder(list: List<UIComponent>) {
        viewModelScope.launch {
            repository.cacheUiComponents(list)
        }
    }

    /**
     * Start parameters are emitted only when present, while the dashboard UI state is set on every
     * successful fetch; failures are printed and leave both unchanged.
     */
    fun fetchNpsData() {
        viewModelScope.launch {
            try {
                val data = repository.getNPSData()
                data.npsStartParams?.let {
                    getNpsStartParams().value = it
                }
                getNpsUiState().value = data.npsDashboardUIState
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Forwards the tapped class to getEnrolledClassData observers.
     */
    override fun onClassClick(enrolledClassData: EnrolledClassData) {
        enrolledClass.value = enrolledClassData
    }

    fun setHamburgerData(hamburgerDataResponse: HamburgerDataResponse) {
        viewModelScope.launch {
            repository.cacheHamburgerData(hamburgerDataResponse)
        }
    }

    fun getNorveRaResult(): MutableLiveData<RequestResult<NorveRaData>> = norveRaResult

    fun getCourseAccessData(): SingleLiveEvent<Pair<CourseAccessData, Uri?>?> = courseAccessData

    /**
     * isSubscribed2 reads back the flag set here.
     */
    fun setFlagTrue() {
        AppPrefs.setReferredInvitedPopupShown(true)
    }

    fun getMyClassesResult(): MutableLiveData<Pair<EventGsonStudent, MyClassesResponse?>> = masterClassResult

    /**
     * Stores the product details returned for the course in bannerState, exposed by
     * getBannerState.
     */
    fun fetchCourseEnrollInfo(courseID: String, moduleID: String, isFinal: Boolean) {
        viewModelScope.launch {
            try {
                getBannerState().value = repository.getProductDetails(courseID, isFinal)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The response's suggested list replaces suggestedExamsData through suggestedExams; failures
     * leave the previous list.
     */
    fun fetchSuggestedTargets() {
        viewModelScope.launch {
            try {
                suggestedExams(dashboardRepository.getSuggestedTargets())
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    fun getListData(): MutableLiveData<List<Any>> = bannerItems

    fun fetchStudentPremiumStatus() {
        viewModelScope.launch {
            try {
                val hasPremium = repository.getStudentPremiumStatus()
                careerEnrolledLiveData.value = hasPremium
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    /**
     * Reloads the free courses section inside the caller's coroutine, so a failure reaches the
     * caller's error handling.
     */
    private suspend fun refreshCourses() {
        sectionResult.value = RequestResult.Success(repository.getSkillFreeCourses())
    }

    /**
     * Makes the same request as refreshCourses but in its own coroutine with its own catch, so a
     * failure is printed and sectionResult keeps its earlier value.
     */
    fun fetchSkillFreeCourses() {
        viewModelScope.launch {
            try {
                sectionResult.value = RequestResult.Success(repository.getSkillFreeCourses())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The new program courses go into bannerItems through getListData; failures are swallowed.
     */
    fun getNewProgramsCoursesData() {
        viewModelScope.launch {
            try {
                getListData().value = getRepository().getNewProgramSkillCourses()
            } catch (throwable: Exception) {
            }
        }
    }

    /**
     * The session token comes from getSearchText(). A successful response is kept in norveRaMap
     * and also emitted as Success. Any exception is emitted as Error instead of propagating, so
     * observers always get a terminal state for each call.
     */
    fun getNorveRaMapFromDashboardActivity() {
        viewModelScope.launch {
            try {
                // The second argument is a JSON projection limiting the response to the target
                // goal map; a missing primary goal id in preferences is sent as an empty string.
                val response = getRepository().getNorveRaMap(
                    getSearchText().orEmpty(), "{\"pitchMap\":{\"targetGoalMap\":1}}"
                )
                norveRaMap = response
                getNorveRaMapLiveData().value = RequestResult.Success(response)
            } catch (throwable: Exception) {
                getNorveRaMapLiveData().value = RequestResult.Error(throwable)
            }
        }
    }

    /**
     * Reads the primary goal id from preferences and may return null.
     */
    private fun getSearchText(): String? = AppPrefs.getNorveRaPrimaryGoalId()

    /**
     * The slug is handed to the repository as the session token.
     */
    fun updateSearchSlug(slug: String?) {
        repository.saveSessionToken(slug)
    }

    private val dashboardSection: Lazy<Any> = lazy { Any() }

    private val norveRaMapLiveData: MutableLiveData<RequestResult<NorveRaMapResponse>> = MutableLiveData()

    private var bannerState: MutableLiveData<TitleState> = MutableLiveData()

    private var cityName: MutableLiveData<String> = MutableLiveData()

    private val npsUiState: MutableLiveData<NPSDashboardUIState> = MutableLiveData()

    private val stickyComponent: MutableLiveData<DashboardStickyComponentData> = MutableLiveData()

    private val idsResponse: MutableLiveData<OnGetIDSResponse> = MutableLiveData()

    private var courseEvent: SingleLiveEvent<Triple<String, CourseResponse, String>> = SingleLiveEvent()

    private val qabResponse: MutableLiveData<QABResponse> = MutableLiveData()

    /**
     * This returns norveRaMapLiveData2, the stream written by
     * getNorveRaMapFromDashboardActivity. getNorveRaMapState returns the separate
     * norveRaMapLiveData, so observers of one never see values posted to the other.
     */
    fun getNorveRaMapLiveData(): MutableLiveData<RequestResult<NorveRaMapResponse>> = norveRaMapLiveData2

    fun setNpsPending(b: Boolean) {
        isLoadingFlag = b
    }

    fun getBannerState(): MutableLiveData<TitleState> = bannerState

    fun getGoalsState(): MutableLiveData<RequestResult<Any>?> {
        return goalsState
    }

    /**
     * Persists the student through the repository; exceptions are not caught inside the coroutine.
     */
    fun setStudentDataInSharedPrefs(data: Student) {
        viewModelScope.launch {
            getRepository().updateStudent(data)
        }
    }

    fun getNotificationRepo(): NotificationRepo = this.notificationRepo

    /**
     * Reports hasLoaded, not the private isNorveRaEnabled field declared further down.
     */
    override fun isNorveRaEnabled(): Boolean = hasLoaded

    fun getIdsResponse() = idsResponse

    /**
     * Requests up to 3 goal cards from offset 0 and keeps only those not subscribed; for example 3
     * cards with one subscribed yields 2. A null or unsuccessful response emits nothing, and a
     * null card list reaches GoalWithSubData as null.
     */
    fun getSuperRecommendedGoalsCards() {
        viewModelScope.launch {
            try {
                val response =
                    getRepository().getGoalsCardWithSubDataAsync(null, 0, 3)
                if (response != null && response.success) {
                    val nonSubscribedGoals =
                        response.data.goalCards?.filter { !it.isSubscribed } as ArrayList<GoalCard>?
                    getGoalsState().value = RequestResult.Success(
                        GoalWithSubData(nonSubscribedGoals)
                    )
                }
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                getGoalsState().value = RequestResult.Error(throwable)
            }
        }
    }

    fun showBlockedFragment() {
        // Raises the blocked screen flag; nothing in this class sets it back to false.
        blockedFragmentVisible.value = true
    }

    /**
     * Clears the user's data through the repository; exceptions are not caught inside the
     * coroutine.
     */
    fun setShowBlockedFragment() {
        viewModelScope.launch {
            getRepository().clearUserData()
        }
    }

    fun getDashboardHamburgerData() {
        viewModelScope.launch {
            // Loading is queued with postValue; the repository calls back on the main thread, where
            // the callbacks below set the value.
            blockedUserDetails.postValue(RequestResult.Loading(""))
            getRepository().fetchHamburgerData(object : DashboardFragment.Companion.HamburgerDataCallback {
                override fun onHamburgerDataFetched(response: HamburgerDataResponse) {
                    blockedUserDetails.value = RequestResult.Success(response)
                }

                override fun onHamburgerDataFetchError(throwable: Throwable) {
                    blockedUserDetails.value = RequestResult.Error(throwable)
                }
            })
        }
    }

    /**
     * Returns norveRaCardData, the live coaching card for the NorveRa flow.
     */
    fun getLiveCoachingData(): MutableLiveData<NorveRaLiveCoachingCardData> {
        return norveRaCardData
    }

    fun showForceUpdate() {
        forceUpdateVisible.value = true
    }

    fun getNpsUiState(): MutableLiveData<NPSDashboardUIState> = npsUiState

    /**
     * dismissSticky runs first and sets the sticky-closed flag, then the start parameters are
     * emitted from the coroutine.
     */
    override fun startNps(startParams: NPSStartParams) {
        dismissSticky()
        viewModelScope.launch {
            getNpsStartParams().value = startParams
        }
    }

    /**
     * The prefix is sent as the content type and the suffix as the content id; productResult is a
     * second name for courseStatusData, so observers of either see Loading, Success or Error.
     */
    fun fetchCourseId(_prefix: String, _suffix: String) {
        viewModelScope.launch {
            try {
                productResult.value = RequestResult.Loading("")
                val response = getRepository().getClassesSlugDetails(
                    contentType = _prefix, contentId = _suffix
                )
                productResult.value = RequestResult.Success(response)
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                productResult.value = RequestResult.Error(throwable)
            }
        }
    }

    fun getNotificationCount() {
        viewModelScope.launch {
            componentSeenResult.value = RequestResult.Loading("Getting count..")
            try {
                val response = getNotificationRepo().getNotificationCount()
                componentSeenResult.value = RequestResult.Success(response)
            } catch (throwable: Exception) {
                componentSeenResult.value = RequestResult.Error(throwable)
            }
        }
    }

    fun getCourseFlow(): SingleLiveEvent<Triple<String, CourseResponse, String>> =
        courseEvent

    fun getNorveRaMapState(): MutableLiveData<RequestResult<NorveRaMapResponse>> {
        return norveRaMapLiveData
    }

    fun getStickyComponentData() = stickyComponent

    fun getQabResponse(): MutableLiveData<QABResponse> = qabResponse

    /** The quick-access item last tapped ([onQabClick]), for the dashboard to open what it names. */
    fun getQabDetails(): MutableLiveData<QABDetails> = qabDetails

    /**
     * Defaults to true and is read when loadZaltetiaPitch builds NorveRaData; it is separate from
     * the initialized flag that isInitialized() returns.
     */
    var isInitialized: Boolean = true

    private var norveRaLiveCoachingData: MutableLiveData<NorveRaLiveCoachingCardData> =
        MutableLiveData()

    private var testPassCardLiveData: MutableLiveData<MessageState> = MutableLiveData()

    private val testSeriesLiveData: MutableLiveData<String> = MutableLiveData()

    var testPassNotice: SingleLiveEvent<TestPassNoticeItem> = SingleLiveEvent()

    var testPassNoticeAction: SingleLiveEvent<TestPassNoticeItem> = SingleLiveEvent()

    var itemsLiveData: MutableLiveData<ArrayList<Any>> = MutableLiveData()

    var classResponse: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    val eventTriggered: MutableLiveData<Boolean> = MutableLiveData()

    private var selectedTileLiveData: MutableLiveData<GoalCard?> = MutableLiveData()

    private val onGoingMasterclassText = MutableLiveData<String>()

    private var textLiveData: MutableLiveData<String> = MutableLiveData()

    private var courseAccessEvent: SingleLiveEvent<Pair<CourseAccessData, Uri>> =
        SingleLiveEvent()

    /**
     * Runs the four repository calls one after another in one coroutine. The pitch is published
     * only when both responses report success and the subscription id is non-empty; otherwise
     * norveRaResult keeps its earlier value and no error is emitted.
     */
    fun loadZaltetiaPitch(goalId: String) {


        viewModelScope.launch {
            try {
                // The four calls run one after another in this coroutine; if any throws, the rest
                // are skipped and the catch emits Error.
                val goalResponse = repository.getGoal(goalId)
                val zalteTiaFeatureResponse = repository.getGoalFaculty(goalId)
                val subId = repository.getLowestSubscriptionPrice(goalId)
                val discountId = repository.getFlagStatus()

                // The fetched flag status goes to initialized, while the NorveRaData below carries
                // the isInitialized property, so the status just fetched does not reach it.
                setIsActive(discountId)
                if (
                    goalResponse.success &&
                    zalteTiaFeatureResponse.success &&
                    subId.isNotEmpty()
                ) {
                    // isInitialized is read at build time, so the value in effect when the
                    // responses arrive is the one carried into NorveRaData.
                    val data = NorveRaData(
                        null,
                        goalResponse.data,
                        zalteTiaFeatureResponse.data,
                        null,
                        subId,
                        isInitialized
                    )
                    norveRaResult.value = RequestResult.Success(data)
                }

                // Runs whether or not the pitch was published. If it throws, the catch replaces a
                // Success just set with Error.
                refreshCourses()
            } catch (e: Exception) {
                e.printStackTrace()

                norveRaResult.value = RequestResult.Error(e)
            }
        }
    }

    // The flag is always raised, whatever value is passed in.
    fun markEventTriggered(triggered: Boolean) {
        eventTriggered.value = true
    }

    /**
     * The loading state is set synchronously, before the coroutine starts, so observers see it
     * right away.
     */
    fun refreshDashboard(repo: TbPassRepo) {
        testPassCardLiveData.value = MessageState("loading")
        viewModelScope.launch {
            refreshDashboardData(repo, this@DashboardViewModel)
        }
    }

    /**
     * Fetches the pass notices into itemsLiveData and ends the pass card's loading state: loaded,
     * or the failure as setErrorState words it for the dashboard card.
     */
    private suspend fun refreshDashboardData(repo: TbPassRepo, vm: DashboardViewModel) {
        try {
            vm.itemsLiveData.value = ArrayList(repo.getTestPassNoticeDetails())
            vm.testPassCardLiveData.value = MessageState("loaded")
        } catch (e: Exception) {
            // Classifies failures like setErrorState, except that a null message also yields
            // network_failed_state with no localized text. For example, an exception with message
            // "500" gives MessageState("500", "request_failed_state").
            vm.testPassCardLiveData.value = if (e is UnknownHostException || e.message == null) {
                MessageState("network_failed_state")
            } else {
                MessageState(e.message as String, "request_failed_state")
            }
        }
    }

    /**
     * Passes the payload to the repository's target goal update; failures are only printed.
     */
    fun storeBnplFingerprint(fingerprintPayload: String) {
        viewModelScope.launch {
            try {
                repository.updateTargetGoal(fingerprintPayload)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Work runs on the io scheduler and results arrive on the main thread, where both the count
     * setter and setErrorState use setValue.
     */
    fun observeBadgeCount() {
        repository.getCountStream()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { setEnrolledCount(it) },
                { setErrorState(it) }
            )
    }

    /**
     * A null result leaves the current sticky component, while an exception clears it by setting
     * null.
     */
    fun loadOnGoingLiveMasterclass() {
        viewModelScope.launch {
            try {
                val freeMasterclassData = repository.getOnGoingLiveMasterclass()
                if (freeMasterclassData != null) {
                    getStickyComponentData().value = freeMasterclassData
                }

            } catch (e: Exception) {
                getStickyComponentData().value = null
            }
        }
    }

    fun getLessonLiveData(): LiveData<RequestResult<Lesson>> {
        return lessonResult
    }

    /**
     * The phone update result goes to demoLessonsResult, which getDemoLessonsResult exposes:
     * Loading, then Success or Error.
     */
    fun updateUserMobileNumber(mobile: String) {
        viewModelScope.launch {
            try {
                demoLessonsResult.value = RequestResult.Loading("Loading")
                val result = repository.updateUserPhone(mobile)
                demoLessonsResult.value = RequestResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                demoLessonsResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Tracking from this listener is sent as a theme analytics event.
     */
    override fun trackEvent(context: Context, type: String) {
        sendThemeAnalytics(context, type)
    }

    /**
     * pendingOperation is a getter onto blockedDetailsResult, so the date of birth update result
     * is published there.
     */
    fun updateUserDob(dob: String) {
        viewModelScope.launch {
            try {
                pendingOperation.value = RequestResult.Loading("Loading")
                val result = repository.updateUserProfile(dob)
                pendingOperation.value = RequestResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                pendingOperation.value = RequestResult.Error(e)
            }
        }
    }

    var nameStartedLiveData = MutableLiveData<Boolean>()

    /**
     * Errors from the featured stream are dropped by ignoreError, so dashboardItems keeps the last
     * list it received.
     */
    fun observeDashboardList() {
        repository.getFeaturedStream()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { updateDashboardItems(it) },
                { ignoreError(it) }
            )
    }

    /**
     * The slug is resolved with the fixed "testseriespage" content type; a null or blank id is not
     * posted, so observers see only usable ids.
     */
    fun getTestSeriesIdFromSlug(prefix: String) {
        viewModelScope.launch {
            try {
                val testSeriesId =
                    repository.getTestSeriesSlugDetails(prefix, "testseriespage")
                if (!testSeriesId.isNullOrBlank()) {
                    testSeriesLiveData.postValue(testSeriesId)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun getTestSeriesLiveData(): MutableLiveData<String> {
        return testSeriesLiveData
    }

    private var itemLiveData: MutableLiveData<Any> = MutableLiveData()

    private val selectRepo: TestBookSelectRepo = TestBookSelectRepo(app.core.AppContextHolder.application.resources)

    private var norveRaData: MutableLiveData<RequestResult<NorveRaData>> = MutableLiveData()

    private var selectedTestPass: SingleLiveEvent<TBPass> = SingleLiveEvent()

    private var enrolledClassData: SingleLiveEvent<EnrolledClassData> = SingleLiveEvent()

    private val pdfDeeplink: MutableLiveData<String> = MutableLiveData()

    private val resultLiveData: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    private val npsDashboardUiState: MutableLiveData<NPSDashboardUIState> = MutableLiveData()

    private val goalsResponse: SingleLiveEvent<GoalsResponseData> = SingleLiveEvent()

    fun getDemoLessonsResult() = demoLessonsResult

    fun getExamDetailsResult() = _examDetailsResult

    fun getNpsStartParams() = npsStartParams

    private val demoLessonsResult = MutableLiveData<RequestResult<Any>>()

    /**
     * Holds the NordaRelRepo instance returned by getNordaRelRepo.
     */
    private val compositeDisposable: NordaRelRepo = NordaRelRepo(application.resources)

    private val npsStartParams = SingleLiveEvent<NPSStartParams>()

    fun getPincodeUpdateResult() = offerResult

    private val offerResult: MutableLiveData<RequestResult<Any>> =
        MutableLiveData<RequestResult<Any>>()

    /**
     * The pincode is passed to the repository's updateUserEmail, and the result is published
     * through offerResult as Loading, then Success or Error.
     */
    fun updateUserPincode(pin:String){
        viewModelScope.launch {
            try {
                getPincodeUpdateResult().setValue(RequestResult.Loading("Loading"))
                val result = getRepository().updateUserEmail(pin)
                getPincodeUpdateResult().setValue(RequestResult.Success(result))
            } catch (e: Exception) {
                e.printStackTrace()
                getPincodeUpdateResult().setValue(RequestResult.Error(e))
            }
        }
    }

    /**
     * Failures are swallowed, so classSummaryLiveData keeps its previous list.
     */
    fun getUpcomingLiveCoaching() {
        viewModelScope.launch {
            try {
                val result = getRepository().getUpcomingLiveCoaching()
                getClassSummaryLiveData().setValue(result)
            } catch (e: Exception) {
            }
        }
    }

    fun getEnrolledTestSeries() {
        viewModelScope.launch {
            try {
                val result = getRepository().getEnrolledTestSeries()
                pririRia.setValue(result)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Posts the purchase state only when the response carries data; failures are printed.
     */
    fun getPassPurchaseState() {
        viewModelScope.launch {
            try {
                val result = getRepository().getPassPurchaseState()
                if (result.data != null) {
                    getPassPurchaseStateData().postValue(result.data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A getter rather than an initializer: blockedDetailsResult is declared below, so an
     * initializer here would read it before it is assigned.
     */
    val pendingOperation: MutableLiveData<RequestResult<Any>> get() = blockedDetailsResult

    private val blockedDetailsResult: MutableLiveData<RequestResult<Any>> =
        MutableLiveData<RequestResult<Any>>()

    fun getPassPurchaseStateData() = passPurchaseState

    private var liveDataPassLandingDeeplink = MutableLiveData<String>()

    private var enrollmentResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    fun getLiveDataPassLandingDeeplink() = liveDataPassLandingDeeplink

    private var localPassesData = ArrayList<Any>()

    private var _examDetailsResult: MutableLiveData<Int> = MutableLiveData()

    fun getPdfDeeplink() = pdfDeeplink

    fun getNordaRelRepo() = compositeDisposable

    /**
     * Posts the Android deeplink only when it is non-blank.
     */
    fun getPdfActivityDeeplink(pdfId: String, type: String) {
        viewModelScope.launch {
            try {
                val result = getRepository().getPdfActivityDeeplink(pdfId, type)
                val androidDL = result.url?.androidDL
                if (!androidDL.isNullOrBlank()) {
                    getPdfDeeplink().postValue(result.url?.androidDL)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A null child slug is sent as an empty string. On failure the fixed value 2 is posted instead
     * of an error result, so observers can tell failure apart only by that value.
     */
    fun getExamDetailsFromSlug(parent: String, child: String?) {
        viewModelScope.launch {
            try {
                val result = getRepository().getExamDetailsFromSlug(parent, child.orEmpty())

                getExamDetailsResult().postValue(result)
            } catch (e: Exception) {
                e.printStackTrace()
                getExamDetailsResult().postValue(2)
            }
        }
    }

    /**
     * Loading and Error use setValue, while Success is queued with postValue and reaches observers
     * on a later main-thread pass.
     */
    fun getUserTargetDetailsData() {
        viewModelScope.launch {
            try {
                doubtsLiveData.setValue(RequestResult.Loading("loading"))
                val result = getRepository().getUserTargetDetailsData()
                doubtsLiveData.postValue(RequestResult.Success(result))
            } catch (e: Exception) {
                doubtsLiveData.setValue(RequestResult.Error(e))
            }
        }
    }

    /**
     * Dismissed notices go to testPassNotice; clicked ones go to testPassNoticeAction.
     */
    override fun onNoticeDismissed(testPassNoticeItem: TestPassNoticeItem) {
        testPassNotice.setValue(testPassNoticeItem)
    }

    override fun onPassSelected(view: View, testPass: TBPass) {
        selectedTestPass.setValue(testPass)
    }

    // position is 1-based
    fun getFreeDemoLessons(courseId: String, position: Int, name: String?) {
        // The repository call uses the lastLessonId field, so callers must set it before this
        // runs.
        viewModelScope.launch {
            try {
                val result =
                    getRepository().getSuperFreeDemoLesson(
                        courseId,
                        lastLessonId
                    )
                val entries = result.entries
                // The result's entries are read in the map's iteration order. With 3 entries,
                // position 2 picks the second entry's id and position 4 emits nothing. Position 0
                // or below indexes out of range, and that exception is swallowed.
                if (!entries.isNullOrEmpty() && position <= entries.size) {
                    val id = entries.toList()[position - 1].value.id
                    // facultyDemoChannel is a getter onto appLinkEvent, so the Triple of course
                    // id, lesson id and name arrives there.
                    facultyDemoChannel.setValue(
                        Triple(
                            courseId,
                            id,
                            name.orEmpty()
                        )
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    val nudgeState = MutableLiveData<RequestResult<Any>>()

    /**
     * Initialized from items, which is declared above, so both names refer to the same LiveData.
     */
    val getItems2: MutableLiveData<List<Any?>?> = items

    /**
     * this is passed while construction is still running, so fields declared below this line are
     * still unassigned when DashboardClickHandler's constructor runs.
     */
    val clickHandler = DashboardClickHandler(this)

    /**
     * Read by getFreeDemoLessons as the last lesson id sent to the repository.
     */
    var lastLessonId: String = ""

    var selvoLiaLiveData: SelvoLiaModuleBundle? = null

    /**
     * Renamed on the JVM because the default setter name setReady would clash with the
     * setReady(Boolean) override.
     */
    @set:JvmName("setReadyFlag")
    var isReady: Boolean = false

    private var isNorveRaEnabled: Boolean = false

    private var isMyClassesAndroidAvailable = false

    var material3CardItemList = MutableLiveData<List<Any>>()

    // MASTERCLASS
    val shouldShowMasterClass: Boolean
        get() = repository.shouldAddMasterClass()

    private var _shouldSHowMasterClass = MutableLiveData<Boolean>()

    val shouldShowMasterClassData: MutableLiveData<Boolean> get() = _shouldSHowMasterClass

    val appLinkEvent = SingleLiveEvent<Triple<String, String, String>>()

    /**
     * These getters alias earlier fields: sessionResult is clearLiveData, productResult is
     * courseStatusData, productNumbersResult is enrollmentResult, promotionResult is nudgeState
     * and lessonResult2 is lessonResult.
     */
    val sessionResult: MutableLiveData<RequestResult<Any>> get() = clearLiveData

    val productResult: MutableLiveData<RequestResult<Any>> get() = courseStatusData

    val productNumbersResult: MutableLiveData<RequestResult<Any>> get() = enrollmentResult

    val promotionResult: MutableLiveData<RequestResult<Any>> get() = nudgeState

    val lessonResult2: MutableLiveData<RequestResult<Lesson>> get() = lessonResult

    /**
     * Renamed on the JVM because the isInitialized property's getter already compiles to
     * isInitialized().
     */
    @JvmName("isInitializedState")
    fun isInitialized() = initialized

    // LOOPING PAGER POSITION
    val loopingPagerPosition: MutableLiveData<LoopingPagerPosition> get() = bannerPosition

    /**
     * Same LiveData as appLinkEvent, read through a getter.
     */
    val facultyDemoChannel: SingleLiveEvent<Triple<String, String, String>>
        get() = appLinkEvent

    val demoLessonChannel = SingleLiveEvent<Triple<String, Lesson, String?>>()

    /**
     * Reads the subscription flag from preferences on each call.
     */
    fun isSubscribed() = AppPrefs.isSubscribed()

    fun isSubscribed2() = AppPrefs.isReferredInvitedPopupShown()

    fun setInitialized() {
        initialized = true
    }

    fun loadYourClasses(goalId: String) {
        viewModelScope.launch {
            try {
                // The goal id is wrapped in a SuperRequestBundle for the classes request.
                val res = commonRepository.getMyClasses(SuperRequestBundle(goalId))
                // A null response or success other than true emits nothing and falls through to no
                // pitch either; only a successful call with an empty or null class list leads to
                // the zaltetia pitch.
                if (res != null && res.success == true) {
                    if (!res.data?.classes.isNullOrEmpty()) {
                        // yourClassesData and loadZaltetiaPitch each launch their own coroutine,
                        // so this one ends without waiting for them.
                        yourClassesData(res)
                    } else {
                        loadZaltetiaPitch(goalId)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * isReady is raised before the request starts, so a second call during the request is ignored
     * too, and a failed post is not retried.
     */
    override fun dismissNps(type: String) {
        // the seen event is posted only once
        if (isReady) return
        isReady = true
        viewModelScope.launch {
            try {
                repository.postSeen(type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Publishes the product counts through productNumbersResult, which is enrollmentResult:
     * Loading, then Success or Error.
     */
    fun loadProductNumbers() {
        viewModelScope.launch {
            try {
                productNumbersResult.value = RequestResult.Loading("")
                val res: ProductNumbers = repository.getProductNumbers()
                productNumbersResult.value = RequestResult.Success(res)
            } catch (e: Exception) {
                e.printStackTrace()
                productNumbersResult.value = RequestResult.Error(e)
            }
        }
    }

    fun loadPracticeContinueOrRecommended() {
        viewModelScope.launch {
            try {
                val res: CombinedPractice = repository.getPracticeContinueOrRecommended()
                // Shares globalDoubtsLiveData with fetchGlobalDoubts, so observers may receive
                // either payload and must check its type.
                globalDoubtsLiveData.value = RequestResult.Success(res)

            } catch (e: Exception) {
                globalDoubtsLiveData.value = RequestResult.Error(e)
                // The message is logged as text, so an exception without a message is logged as
                // "null".
                FirebaseCrashlytics.getInstance().log(e.message.toString())
            }
        }
    }

    /**
     * The second repository argument is the courseId field from the referral details, not a
     * parameter. A null body makes ids!! throw, and that exception is swallowed.
     */
    fun loadFreePromotedDemoLesson(facultyId: String, position: Int, title: String?) {
        viewModelScope.launch {
            try {
                val body = repository.getFreePromotedDemoLesson(
                    facultyId,
                    courseId
                )

                val ids = body?.let { LessonIdsJoiner.join(it) }
                // projection of the lesson fields to fetch
                val data = LessonsRepo().getSuperLessons(
                    ids!!,
                    "{\"lessons\":{\"properties\":{\"name\":1},\"instructors\":1,\"modules\":{\"type\":1,\"id\":1},\"_id\":1}}"
                )
                // Position is 1-based: with 4 lessons, position 4 emits data[3] and position 5
                // emits nothing.
                if (!data.isNullOrEmpty() && data.size >= position)
                    demoLessonChannel.value = Triple(facultyId, data[position - 1], title)

            } catch (e: Exception) {
            }
        }
    }

    fun loadPopularWelnoLor() {
        viewModelScope.launch {
            try {
                popularTestSeries.value = repository.getPopularWelnoLor()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Posted to masterClassResult, which getMyClassesResult also exposes.
     */
    fun loadPostPaymentScreenDetails() {
        viewModelScope.launch {
            try {
                val res = repository.getPostPaymentScreenDetails()
                masterClassResult.postValue(res)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //PASS stuffs
    override fun onNoticeClicked(testPassNoticeItem: TestPassNoticeItem) {
        testPassNoticeAction.value = testPassNoticeItem
    }

    /**
     * Only a fresh Any is emitted; the coupon and view are not carried in the signal.
     */
    override fun onCouponClicked(
        view: View,
        coupon: TestPassCouponItem
    ) {

        couponSignal.value = Any()
    }

    /**
     * The coroutine's scope is handed to EventBusTargetCoroutine, which receives this ViewModel to
     * act on.
     */
    @Suppress("unused")
    fun onEventBusTarget(event: EventBusTargetModel) {
        viewModelScope.launch {
            EventBusTargetCoroutine(event, this@DashboardViewModel).invoke(this)
        }
    }

    private var eventLiveData = MutableLiveData<Any>()

    private val resourceProvider = TestBookSelectRepo()

    private var couponFlow = SingleLiveEvent<Any>()

    private var resultStatus = MutableLiveData<RequestResult<Any>>()

    @get:JvmName("lazyRequestResultLiveData")
    private val requestResultLiveData by lazy { MutableLiveData<RequestResult<Any>>() }

    @get:JvmName("lazyRequestResultEvent")
    private val requestResultEvent by lazy { SingleLiveEvent<RequestResult<Any>>() }

    private var booleanLiveData = MutableLiveData<Boolean>()

    private val norveRaMapResult = MutableLiveData<RequestResult<NorveRaMapResponse>>()

    private var dashboardResult = MutableLiveData<RequestResult<Any>>()

    private var selvoLiaBundle: SelvoLiaModuleBundle? = null

    private var comingSoonLiveData = MutableLiveData<Boolean>()

    private val nudgeResult = MutableLiveData<RequestResult<Any>>()

    private val isNpsShown = MutableLiveData<Boolean>()

    /**
     * The bundle is kept in selvoLiaBundle. A coming-soon module raises comingSoonLiveData, and
     * any other module publishes its click tag, which getSelectedTargets exposes.
     */
    override fun onModuleClicked(selvoLiaDashboardModuleBundle: SelvoLiaModuleBundle) {
        selvoLiaBundle = selvoLiaDashboardModuleBundle
        if (selvoLiaDashboardModuleBundle.isComingSoon) {
            comingSoonLiveData.value = true
        } else {
            clickTagLiveData.value = selvoLiaDashboardModuleBundle.clickTag
        }
    }

    /**
     * More than one supertype declares this member, so Kotlin requires an explicit override, which
     * picks ModuleClickListener's version.
     */
    override fun onPostStreakSeen(streak: String) {
        super<ModuleClickListener>.onPostStreakSeen(streak)
    }

    /**
     * Emits a fresh Any; the coupon itself is not forwarded.
     */
    override fun onCouponViewed(view: View, coupon: TestPassCouponItem) {
        couponFlow.value = Any()
    }

    //region GlobalDoubts
    private val globalDoubtsLiveData = MutableLiveData<RequestResult<Any>>()
    private val globalDoubtsErrorLiveData = MutableLiveData<RequestResult<Any>>()

    fun getGlobalDoubtsLiveData(): MutableLiveData<RequestResult<Any>> = globalDoubtsLiveData

    fun getGlobalDoubtsErrorLiveData(): MutableLiveData<RequestResult<Any>> = globalDoubtsErrorLiveData

    /**
     * Success goes to globalDoubtsLiveData, but Error goes to the separate error stream, so after
     * a failure globalDoubtsLiveData still holds Loading.
     */
    fun fetchGlobalDoubts() {
        if (clearLiveData.value != null) return
        viewModelScope.launch {
            getGlobalDoubtsLiveData().value = RequestResult.Loading("Getting doubts..")
            try {
                val doubts = repository.getDoubts("dashboard")
                getGlobalDoubtsLiveData().value = RequestResult.Success(doubts)
            } catch (e: Exception) {
                getGlobalDoubtsErrorLiveData().value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Setting null is what allows fetchGlobalDoubts to run.
     */
    fun clearGlobalDoubts() {
        clearLiveData.value = null
    }
    //endregion

    // region Global Summary

    fun getResultStatus(): MutableLiveData<RequestResult<Any>> = resultStatus

    fun getClassSummaryLiveData(): MutableLiveData<List<Any?>?> = classSummaryLiveData

    fun getListLiveData(): MutableLiveData<List<Any?>?> = listLiveData

    /**
     * Runs synchronously with setValue, so it must be called on the main thread.
     */
    fun loadQuickActions() {
        val items = repository.buildReferredUserList()
        listLiveData.value = items
    }

    /**
     * Posts the class summary creation for the id; failures are only printed.
     */
    override fun createClassSummaryClickListener(classId: String) {
        viewModelScope.launch {
            try {
                repository.postCreateClassSummary(classId)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The event carries the category as title, the paid-user flag as enabled, and the current
     * screen name as label.
     */
    fun sendThemeAnalytics(context: Context, eventCategory: String) {
        val itemAttributes = SettingsItemAttributes()
        itemAttributes.title = eventCategory
        itemAttributes.isEnabled = AppPrefs.getIsStudentPaidUser()
        itemAttributes.label = AnalyticsRouter.getCurrentScreenName()
        AnalyticsRouter.trackEvent(HomeExploreActivityEvent(itemAttributes), context)
    }

    /**
     * false selects theme mode 0 and logs the light theme, true selects mode 1 and logs the dark
     * theme; both paths then save the theme with true and 0.
     */
    fun setAppTheme(context: Context, screenName: String, darkMode: Boolean) {
        val accountSettings = AccountSettings(context, screenName)
        val settingsAnalytics = SettingsAnalytics(AppContextHolder.getAppContext())
        if (darkMode.not()) {
            accountSettings.setThemeMode(0)
            settingsAnalytics.trackLightThemeSelected()
            AnalyticsTracker2.logEvent("user_theme", "light_theme")
        } else if (darkMode) {
            accountSettings.setThemeMode(1)
            settingsAnalytics.trackDarkThemeSelected()
            AnalyticsTracker2.logEvent("user_theme", "dark_theme")
        }
        accountSettings.saveThemeAndScroll(true, 0)
    }
    //endregion

    //region Career Program
    fun checkMivoRaEnrolled() {
        viewModelScope.launch {
            try {
                // Uses resourceProvider, and only a response with success true updates the stored
                // enrollment.
                val response = resourceProvider.fetchMivoRaStatus()
                if (response?.success == true) {
                    updateMivoRaEnrollment(response)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
    //endregion

    //region Referral Card
    fun getRequestResultEvent(): SingleLiveEvent<RequestResult<Any>> = requestResultEvent

    /**
     * True only when the stored set of enrolled courses exists and contains expId; a missing set
     * gives false.
     */
    fun isFlagEnabled(expId: String?): Boolean {
        return AppPrefs.getSelectedCoursesEnrolled()?.contains(expId) == true
    }

    fun getRequestResultLiveData(): MutableLiveData<RequestResult<Any>> = requestResultLiveData

    fun getReferralCardResponse() {
        viewModelScope.launch {
            try {
                // The list for the "dashboard" placement replaces goalCategoryList, whose setter
                // is private to this class.
                goalCategoryList.value = repository.getReferralCardDataList("dashboard")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    //endregion

    fun postFcmId(appFcmId: String) {
        // Sends the messaging id to the repository; failures are only printed.
        viewModelScope.launch {
            try {
                repository.postFcmId(appFcmId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A null response leaves the current quick action buttons in place.
     */
    fun fetchQuickActionButtons() {
        viewModelScope.launch {
            try {
                val response = repository.getQuickActionButtonsList()
                if (response != null) {
                    getQabResponse().value = response
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getBooleanLiveData(): MutableLiveData<Boolean> = booleanLiveData

    fun getNudgeResult(): MutableLiveData<RequestResult<Any>> = nudgeResult

    fun getDashboardResult(): MutableLiveData<RequestResult<Any>> = dashboardResult

    /**
     * Syncs only the target id; index does not reach the repository, and failures are swallowed.
     */
    override fun onItemChanged(targetId: String, index: Int) {
        viewModelScope.launch {
            try {
                repository.syncSingleKey(targetId)
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    /**
     * Forwards to ModuleClickListener's own implementation, which must be named because more than
     * one supertype provides this member.
     */
    override fun scrollToAnalytics() {
        super<ModuleClickListener>.scrollToAnalytics()
    }

    /**
     * Super group selection and view-more clicks are handled by doing nothing.
     */
    override fun onSuperGroupSelected(item: MCSuperGroup, position: Int) {}

    override fun onViewMoreItemViewTypeClicked() {}

    val goalsData = SingleLiveEvent<GoalsResponseData>()

    private var flagLiveData = MutableLiveData<Boolean>(false)

    var goalCategoryList = MutableLiveData<List<Any>>()
        private set

    private val courseTitle = MutableLiveData<String>()

    val dashboardData: MutableLiveData<Any>
        get() = anyLiveData

    /**
     * Returns a JSON projection string for promotional lesson ids; the two builders below return
     * similar projections.
     */
    private fun promotionalLessonsQuery(): String {
        return "{ \"faculty\": { \"promotionalLessonIds\": 1 } }"
    }

    private fun pitchMapQuery(): String {
        return "{\"pitchMap\":{\"primaryGoal\":{\"_id\":1}}}"
    }

    private fun entitiesQuery(): String {
        return "{\"entities\": 1}"
    }

    override fun onScheduleCtaClicked() {
    }

    /**
     * Posts the sticky-closed event with the three ids; failures are swallowed.
     */
    fun postMasterClassStickyClosed(lessonId: String, masterClassId: String, groupingId: String, ) {
        viewModelScope.launch {
            try {
                repository.postGoalEvent(lessonId, masterClassId, groupingId)
            } catch(exp: Exception) {

            }
        }
    }

    /**
     * The returned sequence is not stored anywhere, so only the repository's own side effects
     * remain.
     */
    fun getGoalLandingPageOrder(goalId: String) {
        viewModelScope.launch {
            try {
                repository.getLandingPageComponentSequence(goalId)
            } catch(exp: Exception) {

            }
        }

    }

    /**
     * Safe calls mean a null stream subscribes to nothing; banner data and errors both end up in
     * anyLiveData.
     */
    fun fetchAppBanner() {
        repository.getAppBannerStream()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ data -> setBannerData(data) }, { e -> setErrorMessage(e) })
    }

    /**
     * isHidden == false treats a null isHidden as hidden, so such a campaign is published only
     * when the employee campaign check passes.
     */
    fun getGlobalPassCampaignId(productType: String) {
        viewModelScope.launch {
            try {
                val campaign = repository.getPassCampaignDetails(productType)
                if (campaign?.campaignId?.isNotEmpty() == true && (campaign.isHidden == false || CustomerGluManager.isEmployeeCampaignActive())) {
                    getCampaignId().value = campaign.campaignId
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the repository call's side effects remain; failures are swallowed.
     */
    fun fetchGoalLandingVersions() {
        viewModelScope.launch {
            try {

                repository.getGoalLandingVersions()

            } catch (exp: Exception) {
                // no-op
            }

        }
    }

    fun fetchGoalCategories() {
        viewModelScope.launch {
            try {
                // Asks for at most 6 recommended goals; a null response or null data posts
                // nothing, so goalsData keeps its last value.
                // The goals-by-category call lists the recommended goals unless excludeRecommended
                // (flag) is set.
                val response = goalsApi.getGoals(limit = 6, flag = false).await()
                val data = response?.data
                if (data != null) {
                    goalsData.postValue(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Used by observeDashboardList so featured stream errors change no state.
     */
    private fun ignoreError(e: Throwable) {}

    /**
     * The headline comes from the lesson's current reminderFlag, so call this after the reminder
     * result arrives for it to match the new state.
     */
    fun trackLessonUpdated(context: Context, updatedLesson: Lesson) {
        AnalyticsRouter.trackEvent(
            MasterclassRemindMeClickedEvent(buildReminderAnalytics(updatedLesson)),
            context
        )
    }

    /**
     * Sends the referral link to the repository; failures are only printed.
     */
    fun postReferredCode(refLink: String) {
        viewModelScope.launch {
            try {
                repository.postRefLink(refLink)
            } catch (exp: Exception) {
                exp.printStackTrace()

            }
        }
    }

    /**
     * The id is stored through the repository's referral code setter.
     */
    fun saveFbAppId(fbAppId: String) {
        viewModelScope.launch {
            try {
                repository.saveReferralCode(fbAppId)

            } catch(e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * startNps calls this too, so the sticky-closed flag is raised whenever NPS starts.
     */
    override fun dismissSticky() {
        isNpsShown.value = true
    }

    fun getStickyClosed(): MutableLiveData<Boolean> {
        return isNpsShown
    }

    /**
     * postValue may be called off the main thread; the null reaches observers on a later
     * main-thread pass.
     */
    fun clearGlobalPassCampaignId() {
        campaignId.postValue(null)
    }

    private fun ignoreFailure(it: Throwable) {}

    /**
     * promotionResult is nudgeState, so blocked-user details are published there as Loading, then
     * Success or Error.
     */
    fun fetchBlockedDetailsOfUser() {
        viewModelScope.launch {
            try {
                promotionResult.value = RequestResult.Loading("")
                val data = repository.getBlockedUserDetails()
                promotionResult.value = RequestResult.Success(data)
            } catch (e: Exception) {
                promotionResult.value = RequestResult.Error(e)
            }
        }

    }

    /**
     * The getter creates the LiveData on first access through the lazy holder;
     * getDashboardHamburgerData writes hamburger results here.
     */
    val blockedUserDetails: MutableLiveData<RequestResult<Any>>
        get() = blockedDetailsLazy.value
}
