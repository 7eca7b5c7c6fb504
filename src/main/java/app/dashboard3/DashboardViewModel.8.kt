package app.dashboard3

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.MasterclassListener
import app.dashboard.DashboardRepository
import app.feedback.nps.NPSNavigator
import app.helper.SingleLiveEvent
import app.paging.LessonIdsJoiner
import app.pass.CouponActionListener
import app.pass.NoticeActionListener
import app.pass.PassActionListener
import app.pass.PassViewListener
import app.prefs.AppPrefs
import app.status.MessageState
import app.titles.TitleState
import allcourses.adapter.ClassClickHandler
import lessons.LessonsFetcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.dashboard.LoopingPagerPosition
import com.dornerio.tbapp.models.dashboard.ProductNumbers
import com.dornerio.tbapp.models.exam.examScreen.EventBusTargetModel
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.mockTest.TestPassCouponItem
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.practice.models.CombinedPractice
import com.dornerio.tbapp.models.tb_super.NorveRaData
import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaLiveCoachingCardData
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRia
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CommonRepository
import com.dornerio.tbapp.repo.repositories.LessonsRepo
import com.dornerio.tbapp.repo.repositories.NotificationRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import examscreen.OnItemActionListener
import kotlinx.coroutines.launch
import norvera.NorveRaListener
import modules.ModuleClickListener
import syrilin.PreSyriLinTracker
import qab.QabClickListener
import java.util.ArrayList

class DashboardViewModel : ViewModel(), OnItemActionListener,
    NoticeActionListener,
    PassActionListener,
    CouponActionListener,
    NorveRaListener,
    QabClickListener,
    PreSyriLinTracker,
    ClassClickHandler,
    MasterclassListener,
    ModuleClickListener,
    NPSNavigator,
    PassViewListener,
    AnalyticsTracker {

    private var application: Application
    var repository: DashboardRepository
    private val commonRepository: CommonRepository
    private val pitchRepository: NotificationRepo
    private var norveRaResult = MutableLiveData<RequestResult<NorveRaData>>()
    private val campaignRepository: TestBookSelectRepo

    private var dashboardList = MutableLiveData<ArrayList<Any>>()
    val nudgeState = MutableLiveData<RequestResult<Any>>()
    val getItems2: MutableLiveData<List<Any>> = items
    private val clearLiveData = MutableLiveData<RequestResult<Any>>()
    private val courseStatusData = MutableLiveData<RequestResult<Any>>()
    var enrollmentResult = MutableLiveData<RequestResult<Any>>()
    val clickHandler = DashboardClickHandler(this)
    var bannerState = MutableLiveData<TitleState>()
    val bannerPosition = MutableLiveData<LoopingPagerPosition>()
    var cardLiveData = MutableLiveData<MessageState>()

    var testPassNotice = SingleLiveEvent<TestPassNoticeItem>()
    var items2 = ArrayList<Any>()

    var pririRia = MutableLiveData<List<PririRia>>()
    var popularTestSeries = MutableLiveData<List<PopularTestSeries>>()

    var lastLessonId: String = ""
    var selvoLiaLiveData: SelvoLiaModuleBundle? = null
    override var isReady: Boolean = false
    var hasLoaded = false
    private var isNorveRaEnabled: Boolean = false
    private var isMyClassesAndroidAvailable = false
    private var initialized = false

    private var courseId: String = ""
    private var courseName: String = ""
    private var discountPercentage: String = ""

    var material3CardItemList = MutableLiveData<List<Any>>()

    var anyLiveData = MutableLiveData<Any>()

    var couponSignal = SingleLiveEvent<Any>()

    var norveRaCardData = MutableLiveData<NorveRaLiveCoachingCardData>()


    // MASTERCLASS
    val shouldShowMasterClass: Boolean
        get() = repository.shouldAddMasterClass()

    private var _shouldSHowMasterClass = MutableLiveData<Boolean>()
    val shouldShowMasterClassData: MutableLiveData<Boolean> get() = _shouldSHowMasterClass

    val appLinkEvent = SingleLiveEvent<Triple<String, String, String>>()

    /**
     * The following getters expose existing LiveData under other names; setting through one is
     * seen by observers of the other.
     */
    val sessionResult: MutableLiveData<RequestResult<Any>> get() = clearLiveData
    val productResult: MutableLiveData<RequestResult<Any>> get() = courseStatusData
    val productNumbersResult: MutableLiveData<RequestResult<Any>> get() = enrollmentResult
    val promotionResult: MutableLiveData<RequestResult<Any>> get() = nudgeState

    /**
     * lessonResult2 returns the same instance as lessonResult, not a copy.
     */
    val lessonResult2: MutableLiveData<RequestResult<Lesson>> get() = lessonResult
    private var lessonResult = MutableLiveData<RequestResult<Lesson>>()

    fun isInitialized() = initialized

    // LOOPING PAGER POSITION
    val loopingPagerPosition: MutableLiveData<LoopingPagerPosition> get() = bannerPosition

    /**
     * facultyDemoChannel is the same event object as appLinkEvent, so a value sent through either
     * reaches both sets of observers once.
     */
    val facultyDemoChannel: SingleLiveEvent<Triple<String, String, String>>
        get() = appLinkEvent
    val demoLessonChannel = SingleLiveEvent<Triple<String, LessonModel, String?>>()

    fun isSubscribed() = AppPrefs.isSubscribed()

    fun isSubscribed2() = AppPrefs.isReferredInvitedPopupShown()

    /**
     * Once set, initialized is never reset in this class.
     */
    fun setInitialized() {
        initialized = true
    }


    fun loadYourClasses(goalId: String) {
        viewModelScope.launch {
            try {
                val res = commonRepository.getMyClasses(SuperRequestBundle(goalId))
                // A null response or success other than true emits nothing and falls through to no
                // pitch either; only a successful call with an empty or null class list leads to
                // the zaltetia pitch.
                if (res != null && res.success == true) {
                    if (!res.data?.classes.isNullOrEmpty()) {
                        onMyClassesLoaded(res)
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
     * isReady is flipped before the launch, so a failing postSeen is not retried; any later
     * dismiss returns early even if the first post threw.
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
     * productNumbersResult is a getter over enrollmentResult, so observers of either property
     * receive these states.
     */
    fun loadProductNumbers() {
        viewModelScope.launch {
            try {
                // Loading is set before the call so observers see it first; every outcome then
                // ends in exactly one Success or Error on the same LiveData.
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
                // Success and Error both go to globalDoubtsLiveData, so its observers see either
                // the combined practice or the failure, never silence.
                globalDoubtsLiveData.value = RequestResult.Success(res)

            } catch (e: Exception) {
                globalDoubtsLiveData.value = RequestResult.Error(e)
                FirebaseCrashlytics.getInstance().c(e.message.toString())
            }
        }
    }


    fun loadFreePromotedDemoLesson(facultyId: String, position: Int, title: String?) {
        viewModelScope.launch {
            try {
                val body = repository.getFreePromotedDemoLesson(
                    facultyId,
                    courseId
                )

                // A null body leaves ids null, and the !! on the next call throws; the empty catch
                // then drops it, so no demo lesson is emitted.
                val ids = body?.let { LessonIdsJoiner.join(it) }
                // projection of the lesson fields to fetch
                val data = LessonsFetcher(LessonsRepo()).fetch(
                    ids!!,
                    "{\"lessons\":{\"properties\":{\"name\":1},\"instructors\":1,\"modules\":{\"type\":1,\"id\":1},\"_id\":1}}"
                )
                // Lookup is 1-based: position 1 selects data[0]. The size check keeps position
                // within range, so with 3 lessons a position of 3 reads data[2] and 4 is skipped.
                // Position 0 passes the check and reaches data[-1], which throws and is swallowed
                // below.
                if (!data.isNullOrEmpty() && data.size >= position)
                    demoLessonChannel.value = Triple(facultyId, data[position - 1], title)

            } catch (e: Exception) {
            }
        }
    }

    /**
     * Failures are swallowed, leaving popularTestSeries at its previous value.
     */
    fun loadPopularWelnoLor() {
        viewModelScope.launch {
            try {
                popularTestSeries.value = repository.getPopularWelnoLor()
            } catch (e: Exception) {
            }
        }
    }

    fun loadPostPaymentScreenDetails() {
        viewModelScope.launch {
            try {
                val res = repository.getPostPaymentScreenDetails()
                // postValue is used here while other loaders assign value; both are delivered on
                // the main thread, but postValue may coalesce with a later post.
                myClassesResult.postValue(res)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //PASS stuffs
    override fun onNoticeClicked(testPassNoticeItem: TestPassNoticeItem) {
        // SingleLiveEvent carries the clicked notice as a one-shot event for the screen to handle.
        testPassNotice.value = testPassNoticeItem
    }

    override fun onCouponClicked(
        view: View,
        coupon: TestPassCouponItem
    ) {

        // The coupon and view are not forwarded; observers only learn that some coupon was
        // clicked.
        couponSignal.value = Any()
    }

    /**
     * Invoked reflectively by the event bus, hence the unused suppression.
     */
    @Suppress("unused")
    fun onEventBusTarget(obj: EventBusTargetModel) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the handling is cancelled when the ViewModel is cleared.
            EventBusTargetCoroutine(obj, this@DashboardViewModel)
        }
    }
}
