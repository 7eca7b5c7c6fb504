package app.dashboard3

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import allcourses.adapter.ClassClickHandler
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.nps.NPSStartParams
import com.dornerio.tbapp.models.nps.uiState.NPSDashboardUIState
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tb_super.NorveRaData
import com.dornerio.tbapp.models.tb_super.goalpage.GoalsResponseData
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaLiveCoachingCardData
import com.dornerio.tbapp.models.tbpass.purchaseState.PassPurchaseStateData
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CommonRepository
import com.dornerio.tbapp.repo.repositories.NotificationRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import app.dashboard.DashboardRepository
import app.dashboard.NordaRelRepo
import examscreen.OnItemActionListener
import app.helper.SingleLiveEvent
import kotlinx.coroutines.launch
import app.api.MasterclassListener
import modules.ModuleClickListener
import app.feedback.nps.NPSNavigator
import app.pass.CouponActionListener
import app.pass.NoticeActionListener
import app.pass.PassActionListener
import app.pass.PassViewListener
import presuper.PreSyriLinTracker
import qab.QabClickListener
import syrilin.SyriLinListener

// Dashboard view model: coroutine-driven loaders for pincode updates, upcoming classes,
// enrolled test series, pass purchase state, PDF deeplinks, exam details, user targets
// and free demo lessons, plus their listener callbacks.
class DashboardViewModel : ViewModel(), PassViewListener, NoticeActionListener, PassActionListener,
    CouponActionListener, ClassClickHandler, MasterclassListener, ModuleClickListener,
    SyriLinListener, PreSyriLinTracker, NPSNavigator, QabClickListener,
    OnItemActionListener, AnalyticsTracker {

    private var repository: DashboardRepository
    private var itemLiveData: MutableLiveData<Any>
    private var norveRaLiveCoachingCard: MutableLiveData<NorveRaLiveCoachingCardData>
    private val selectRepo: TestBookSelectRepo
    private var norveRaData: MutableLiveData<RequestResult<NorveRaData>>
    private val commonRepository: CommonRepository
    private var testPassNotice: SingleLiveEvent<TestPassNoticeItem>
    private var selectedTestPass: SingleLiveEvent<TBPass>
    private var enrolledClassData: SingleLiveEvent<EnrolledClassData>
    private val notificationRepo: NotificationRepo
    private val pdfDeeplink: MutableLiveData<String>
    private val resultLiveData: MutableLiveData<RequestResult<Any>>
    private val npsDashboardUiState: MutableLiveData<NPSDashboardUIState>
    private val goalsResponse: SingleLiveEvent<GoalsResponseData>

    /**
     * These getters expose mutable LiveData directly, so callers can also push values into them.
     */
    fun getDemoLessonsResult() = demoLessonsResult

    fun getExamDetailsResult() = _examDetailsResult

    fun getNpsStartParams() = npsStartParams

    private val demoLessonsResult = MutableLiveData<RequestResult<Any>>()

    /**
     * Holds the NordaRelRepo instance returned by getNordaRelRepo.
     */
    private val compositeDisposable: NordaRelRepo = NordaRelRepo()

    private val npsStartParams = SingleLiveEvent<NPSStartParams>()

    private lateinit var application: Application

    fun getPincodeUpdateResult() = offerResult

    private val offerResult: MutableLiveData<RequestResult<Any>> =
        MutableLiveData<RequestResult<Any>>()

    private val listLiveData: MutableLiveData<List<Any>> =
        MutableLiveData<List<Any>>()

    fun updateUserPincode(pin:String){
        viewModelScope.launch {
            try {
                // Loading is set before the request so observers can show progress; setValue is
                // safe here because viewModelScope runs on the main thread.
                getPincodeUpdateResult().setValue(RequestResult.Loading("Loading"))
                // The pin is passed to updateUserEmail; the result is wrapped as Success on the
                // pincode stream.
                val result = getRepository().updateUserEmail(pin)
                getPincodeUpdateResult().setValue(RequestResult.Success(result))
            } catch (e: Exception) {
                e.printStackTrace()
                getPincodeUpdateResult().setValue(RequestResult.Error(e))
            }
        }
    }

    /**
     * Exceptions are swallowed without any emitted state, so observers of the class summary get no
     * value when the call fails.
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

    /**
     * Same as above: a failure leaves the enrolled-tests data at its previous value with no error
     * state.
     */
    fun getEnrolledTestSeries() {
        viewModelScope.launch {
            try {
                val result = getRepository().getEnrolledTestSeries()
                getPririRia().setValue(result)
            } catch (e: Exception) {
            }
        }
    }

    fun getPassPurchaseState() {
        viewModelScope.launch {
            try {
                val result = getRepository().getPassPurchaseState()
                // A null payload posts nothing; because this is a SingleLiveEvent, each non-null
                // state reaches observers once.
                if (result.data != null) {
                    getPassPurchaseStateData().postValue(result.data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getPendingOperation() = blockedDetailsResult

    private val blockedDetailsResult: MutableLiveData<RequestResult<Any>> =
        MutableLiveData<RequestResult<Any>>()

    fun getPassPurchaseStateData() = passPurchaseState

    private val passPurchaseState: SingleLiveEvent<PassPurchaseStateData> = SingleLiveEvent<PassPurchaseStateData>()

    private var liveDataPassLandingDeeplink = MutableLiveData<String>()
    /**
     * Starts null and is not assigned in this class.
     */
    private var enrollmentResult: MutableLiveData<RequestResult<Any>>? = null

    fun getLiveDataPassLandingDeeplink() = liveDataPassLandingDeeplink

    private var localPassesData = ArrayList<Any>()

    private var _examDetailsResult: MutableLiveData<Int>

    fun getPdfDeeplink() = pdfDeeplink

    fun getNordaRelRepo() = compositeDisposable

    fun getNotificationRepo() = notificationRepo

    fun getPdfActivityDeeplink(pdfId: String, type: String) {
        viewModelScope.launch {
            try {
                val result = getRepository().getPdfActivityDeeplink(pdfId, type)
                val androidDL = result.url?.androidDL
                // Only a non-blank link is posted; a null url or blank link leaves the last posted
                // deeplink untouched, so observers see no event for it.
                if (!androidDL.isNullOrBlank()) {
                    getPdfDeeplink().postValue(result.url?.androidDL)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getExamDetailsFromSlug(parent: String, child: String?) {
        viewModelScope.launch {
            try {
                val result = getRepository().getExamDetailsFromSlug(parent, child)
                getExamDetailsResult().postValue(result)
            } catch (e: Exception) {
                e.printStackTrace()
                // Failure is reported as the number 2 on the same stream as successful results, so
                // observers must treat 2 as the error signal.
                getExamDetailsResult().postValue(2)
            }
        }
    }

    fun getUserTargetDetailsData() {
        viewModelScope.launch {
            try {
                getDoubtsLiveData().setValue(RequestResult.Loading("loading"))
                val result = getRepository().getUserTargetDetailsData()
                // The loading state uses setValue but success uses postValue, so success is
                // delivered on a later main-thread pass rather than immediately.
                getDoubtsLiveData().postValue(RequestResult.Success(result))
            } catch (e: Exception) {
                // Errors replace the loading state, so observers always leave loading once the
                // request ends, unlike the upcoming-classes and test-series loaders, which stay
                // silent on failure.
                getDoubtsLiveData().setValue(RequestResult.Error(e))
            }
        }
    }

    /**
     * Forwards the dismissed notice once through a SingleLiveEvent so a configuration change does
     * not replay it.
     */
    override fun onNoticeDismissed(testPassNoticeItem: TestPassNoticeItem) {
        testPassNotice.setValue(testPassNoticeItem)
    }

    /**
     * Emits the clicked pass once; the view argument is not used.
     */
    override fun onTestPassClicked(view: View, testPass: TBPass) {
        selectedTestPass.setValue(testPass)
    }

    // position is 1-based
    fun getFreeDemoLessons(courseId: String, position: Int, name: String?) {
        viewModelScope.launch {
            try {
                val result =
                    getRepository().getSuperFreeDemoLesson(
                        courseId,
                        getSearchQuery()
                    )
                val entries = result.entries
                // Guards the 1-based lookup below: position 0 or less is not rejected here and
                // would throw on index -1, which the empty catch swallows so nothing is emitted.
                // Example: with 3 entries, position 3 reads index 2 and position 4 is skipped.
                if (!entries.isNullOrEmpty() && position <= entries.size) {
                    // Order follows the map's iteration order as returned by the repository, so
                    // the chosen entry depends on that order being stable.
                    val id = entries.toList()[position - 1].value.id
                    getFacultyDemoChannel().setValue(
                        Triple(
                            courseId,
                            id,
                            name
                        )
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

}
