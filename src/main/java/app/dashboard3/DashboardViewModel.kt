package app.dashboard3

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
import com.dornerio.tbapp.base.utils.RequestUtils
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
import com.dornerio.tbapp.models.misc.LiveEntityCount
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
import com.dornerio.tbapp.repo.repositories.CommonRepository
import com.dornerio.tbapp.repo.repositories.NotificationRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import common.LiveEvent
import app.repo.componentviewed.ComponentViewedRepo
import app.dashboard.DashboardRepository
import app.dashboard.NordaRelRepo
import di.RepoModule
import events.EventListener
import examscreen.OnItemActionListener
import helper.SingleLiveEvent
import kotlinx.coroutines.launch
import livecoaching.LiveCoachingApi
import app.api.MasterclassListener
import modules.ModuleClickListener
import app.feedback.nps.NPSNavigator
import app.pass.CouponActionListener
import app.pass.NoticeActionListener
import app.pass.PassActionListener
import app.pass.PassViewListener
import qab.QabClickListener
import app.status.MessageState
import syrilin.PreSyriLinTracker
import app.titles.TitleState
import usecase.event.ZalmeRenEventUseCase

/**
 * These lint rules are suppressed for the whole class because it implements many listener
 * interfaces and holds many LiveData fields.
 */
@Suppress(
    "TooManyFunctions", "LargeClass", "LongParameterList", "CommentWrapping", "MagicNumber"
)
class DashboardViewModel(
    var dashboardRepository: DashboardRepository, application : Application,
) : ViewModel(), PassViewListener, NoticeActionListener, PassActionListener, CouponActionListener,
    ClassClickHandler, MasterclassListener, ModuleClickListener, EventListener, PreSyriLinTracker,
    NPSNavigator, QabClickListener , OnItemActionListener, AnalyticsTracker {

    private var isLoadingFlag: Boolean = false
    private var hasLoaded: Boolean = false
    var liveCall: Boolean = false
    private var norveRaMap: NorveRaMapResponse? = null
    private var application: Application = application
    /**
     * Holds either an AppBannerData or a Throwable, depending on which setter ran last.
     */
    private var anyLiveData: MutableLiveData<Any> = MutableLiveData()
    private var norveRaCardData = MutableLiveData<NorveRaLiveCoachingCardData>()
    var items2 = ArrayList<Any>()
    var cardLiveData: MutableLiveData<MessageState> = MutableLiveData()
    private var dashboardItems = MutableLiveData<ArrayList<Any>>()

    private val pitchRepository: NotificationRepo = NotificationRepo()
    /**
     * Built only on first use. Debug builds get the logging helper and release builds the real
     * tracker.
     */
    private val analyticsTracker: Lazy<AnalyticsTracker?> = lazy {
        if (BuildConfig.DEBUG) AnalyticsTrackerLogHelper()
        else AnalyticsTrackerHelper()
    }
    private var norveRaResult: MutableLiveData<RequestResult<NorveRaData>> = MutableLiveData()
    private val campaignRepository: TestBookSelectRepo =
        TestBookSelectRepo(RepoModule.application.resources)
    private var currentSelection: String = ""
    private var LiveEntityCount: MutableLiveData<LiveEntityCount> = MutableLiveData()

    private val bannerPosition: MutableLiveData<LoopingPagerPosition> = MutableLiveData()

    private val campaignId: MutableLiveData<String?> = MutableLiveData(null)
    private val imageLoader = ZalmeRenEventUseCase(ComponentViewedRepo())
    private var _analyticsEvents = MutableLiveData<ZalmeRenEventAttributes>()

    private var dashboardContent = MutableLiveData<ZalmeRenClickedEventAttributes>()

    var tBPassSingleLiveEvent = SingleLiveEvent<TBPass>()

    private var tBPassNoticeSingleLiveEvent = SingleLiveEvent<TestPassNoticeItem>()

    private var tBPassNoticeSingleLiveEvent2 = SingleLiveEvent<TestPassNoticeItem>()

    private var coachingSingleLiveEvent = SingleLiveEvent<TBPass>()

    private var couponSingleLiveEvent = SingleLiveEvent<Any>()

    private var couponSignal = SingleLiveEvent<Any>()
    val count = SingleLiveEvent<Int>()

    private var doubtsLiveData = MutableLiveData<RequestResult<Any>>()
    private var myCourses = MutableLiveData<List<PririRia>>()

    private val _items by lazy { MutableLiveData<ArrayList<Any>>() }
    private val androidProBottomNav by lazy { MutableLiveData<Boolean>() }

    var lessonResult = MutableLiveData<RequestResult<Lesson>>()
    private var classSummaryLiveData = MutableLiveData<List<Any?>?>()
    private var careerEnrolledLiveData = MutableLiveData<Boolean>()
    private var _scholarshipTestsLiveData: MutableLiveData<List<Any?>?> = MutableLiveData()
    var items = MutableLiveData<List<Any?>?>()
    private var _bannerItems: MutableLiveData<List<Any?>?> = MutableLiveData()
    private var popularTestSeries = MutableLiveData<List<PopularTestSeries?>?>()
    var liveCoachingCardData = MutableLiveData<LiveCoachingCardData?>()
    private var arrayListData = MutableLiveData<ArrayList<Any?>?>()
    private var enrolledClassesLiveData_ = SingleLiveEvent<EnrolledClassData>()
    private val commonRepository: CommonRepository = CommonRepository()
    private var dashboardList = MutableLiveData<ArrayList<Any?>?>()

    private var componentSeenResult = MutableLiveData<RequestResult<Any>>()
    val responseData = MutableLiveData<RequestResult<Any>>()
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

    private var textEvent = LiveEvent<String>()
    private var selvoLiaModuleBundle = SelvoLiaModuleBundle()
    private var toggleState = MutableLiveData<Boolean>()
    private var firstToggle = MutableLiveData(false)
    private var secondToggle = MutableLiveData(false)
    private var thirdToggle = MutableLiveData(false)
    private var fourthToggle = MutableLiveData(false)
    private var firstText = MutableLiveData<String>()
    private var secondText = MutableLiveData<String>()

    val clearLiveData = MutableLiveData<RequestResult<Any>>()
    private val _reminderResult = MutableLiveData<RequestResult<Any>>()
    private val statusResult = MutableLiveData<RequestResult<Any>>()
    private val listLiveData = MutableLiveData<List<Any?>?>()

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

    private val goalsApi: LiveCoachingApi by lazy { LiveCoachingApi() }
    private val _goalsLiveData = SingleLiveEvent<GoalsResponseData>()

    private var _courseAccessData = SingleLiveEvent<Pair<CourseAccessData, Uri?>>()

    private fun setBannerData(response: AppBannerData) {
        // The banner and errors share anyLiveData, so an observer must check the type, and
        // whichever was set last replaces the other.
        anyLiveData.value = response
    }

    private fun setErrorMessage(e: Throwable?) {
        // A null error is ignored, so the last value in anyLiveData stays as it was instead of
        // being replaced by null.
        if (e != null) {
        anyLiveData.value = e
        }
    }

    private fun setReminder(lessonResponse: Lesson) {
        // Starts on the main thread, but every result goes through postValue, so the updates stay
        // valid if the repository call resumes on another thread.
        viewModelScope.launch {
            // Loading is posted before the request body is built, so observers see progress even
            // when building or sending fails.
            lessonResult.postValue(RequestResult.Loading(null))
            val jsonObject = RequestUtils.buildReminderParams(
                lessonResponse._id,
                lessonResponse.mcSeriesId,
            )
            val remindRequestBody = RequestUtils.createRequestBody(jsonObject)
            try {
                val remindMeService = dashboardRepository.sendRemindMeRequest(remindRequestBody)
                // Defaults to false, so a null response or success == false both end with the
                // lesson's reminder flag cleared. The server's flag is used only when the call
                // succeeded.
                var reminderState = false
                if (remindMeService != null) {
                    if (remindMeService.success) reminderState =
                        remindMeService.details.reminderFlag
                }
                // Mutates the passed Lesson in place before posting it, so any other holder of
                // this instance sees the new flag as well.
                lessonResponse.reminderFlag = reminderState
                lessonResult.postValue(RequestResult.Success(lessonResponse))
            } catch (e: Exception) {
                lessonResult.postValue(RequestResult.Error(e))
            }
        }
    }

    /**
     * Every field that would otherwise be null becomes the literal "NA", so the analytics payload
     * never carries null for these four values.
     */
    private fun buildReminderAnalytics(lessonResponse: Lesson): DetailPageText {
        val detailsText = DetailPageText()
        detailsText.tagline = lessonResponse.mcSeriesId ?: "NA"
        detailsText.badge = lessonResponse.mcSeriesName ?: "NA"
        detailsText.heroImage = lessonResponse._id ?: "NA"
        detailsText.price = lessonResponse.properties.name ?: "NA"
        // The source screen is fixed to "Home" for every reminder sent from this view model.
        detailsText.discount = "Home"
        // Reads the flag that setReminder wrote, so this must be built after that result arrives,
        // or it reports the state from before the request.
        detailsText.headline = if (lessonResponse.reminderFlag) "Reminder set" else "Reminder reset"
        // Only the first target is used. An empty or null target list, or a null or empty first
        // title, leaves caption at its default.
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
     * enrolledFlag == 1 means enrolled, and any other value (0, 2, -1) clears it. Every Target
     * whose _id matches is updated, including duplicates.
     */
    private fun updateTargetEnrollment(targetId: String, enrolledFlag: Int) {
        // Does nothing while the list is still null. Items are changed in place and dashboardList
        // is not re-set, so observers are not notified of the change.
        val items = dashboardList.value
        if (items != null) {
            for (item in items) {
                if (item is Target) if (item._id == targetId) item.enrolled = enrolledFlag == 1
            }
        }
    }

    private fun updateStudentTargetEnrollment(targetId: String, enrolledFlag: Int) {
        // Only acts once a Success result is present; Loading, Error or null leave everything
        // untouched.
        if (doubtsLiveData.value is RequestResult.Success) {
            // The unchecked cast assumes the Success payload is a CydeFenResponse. Any
            // other payload type throws ClassCastException here.
            val items = (doubtsLiveData.value as RequestResult.Success<Any>).data as CydeFenResponse
            for (item in items.items) {
                if (item is StudentTarget) {
                    // Stops at the first match, so only the first StudentTarget with this id
                    // changes, unlike updateTargetEnrollment, which updates every match.
                    if (item.id == targetId) {
                        // Same rule as the Target update: only 1 counts as enrolled. The change is
                        // in place and doubtsLiveData is not re-emitted.
                        item.enrolled = enrolledFlag == 1
                        break
                    }
                }
            }
        }
    }

    private fun setEnrolledCount(itemSize: Int) {
        // Uses setValue, so this must run on the main thread. Being a SingleLiveEvent, each count
        // reaches observers once and not again after they re-subscribe.
        count.value = itemSize
    }
}
