package app.dashboard3

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.MasterclassListener
import app.dashboard.DashboardRepository
import app.feedback.nps.NPSNavigator
import app.helper.SingleLiveEvent
import app.module.ModuleClickListener
import app.livecoaching.LiveCoachingActionListener
import app.pass.CouponActionListener
import app.pass.NoticeActionListener
import app.pass.PassActionListener
import app.pass.PassViewListener
import app.presuper.PreSyriLinTracker
import app.prefs.AppPrefs
import qab.QabClickListener
import allcourses.adapter.ClassClickHandler
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.models.course.access.CourseAccessData
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData
import com.dornerio.tbapp.models.dashboard.hamburger.HamburgerDataResponse
import com.dornerio.tbapp.models.dashboard.qab.QABDetails
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.tb_super.NorveRaData
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaLiveCoachingCardData
import com.dornerio.tbapp.models.tbpass.purchaseState.PassPurchaseStateData
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.NotificationRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import examscreen.OnItemActionListener
import kotlinx.coroutines.launch

/**
 * Every backing field is lateinit and is never assigned here, so each getter and fetch throws
 * UninitializedPropertyAccessException until something assigns the field it reads.
 */
class DashboardViewModel : ViewModel(), PassViewListener, NoticeActionListener, PassActionListener, CouponActionListener,
    ClassClickHandler, MasterclassListener, ModuleClickListener, LiveCoachingActionListener, PreSyriLinTracker,
    NPSNavigator, QabClickListener, OnItemActionListener, AnalyticsTracker {

    private lateinit var sectionResult: MutableLiveData<RequestResult<Any>>
    private lateinit var application: Application
    private lateinit var anyLiveData: MutableLiveData<Any>
    private lateinit var repository: DashboardRepository
    private lateinit var masterClassResult: MutableLiveData<Pair<EventGsonStudent, MyClassesResponse>?>
    private lateinit var count: SingleLiveEvent<Int>
    private lateinit var goalsState: MutableLiveData<RequestResult<Any>?>
    private lateinit var bannerItems: MutableLiveData<List<Any>>
    private lateinit var arrayListData: MutableLiveData<ArrayList<Any>>
    private lateinit var doubtsLiveData: MutableLiveData<RequestResult<Any>>
    private lateinit var qabDetails: MutableLiveData<QABDetails?>
    private lateinit var campaignRepository: TestBookSelectRepo
    private lateinit var norveRaCardData: MutableLiveData<NorveRaLiveCoachingCardData>
    private var initialized = false
    private lateinit var friendsName: String
    private lateinit var hasLiveCoaching: MutableLiveData<Boolean>
    private lateinit var items2: ArrayList<Any>
    private lateinit var enrolledClass: SingleLiveEvent<EnrolledClassData?>
    private lateinit var courseAccessData: SingleLiveEvent<Pair<CourseAccessData, Uri?>?>
    private lateinit var bannerShown: MutableLiveData<Boolean?>
    private lateinit var passPurchaseState: SingleLiveEvent<PassPurchaseStateData?>
    private lateinit var norveRaResult: MutableLiveData<RequestResult<NorveRaData>>
    private lateinit var pitchRepository: NotificationRepo
    private lateinit var currentSelection: String

    fun fetchMyTbSelectClasses() {
        viewModelScope.launch {
            try {
                // The result is cast to LiveCoachingCardData?, so a non-null result of another
                // type throws ClassCastException and lands in the catch, which leaves both the
                // card and the preference untouched.
                val data = repository.getMyClasses() as LiveCoachingCardData?
                data?.let {
                    getLiveCoachingCard().postValue(it)
                } ?: run {
                    AppPrefs.setSelectPurchased(false)
                }
            } catch (e: Exception) {
                "$e".toString()
            }
        }
    }

    fun fetchCourseAccessData(courseId: String, data: Uri) {
        viewModelScope.launch {
            try {
                // The work runs on viewModelScope, so it is cancelled when the ViewModel is
                // cleared and no result is delivered after that.
                val response = repository.getCourseAccessData(courseId)
                // A response with null data emits nothing, so observers cannot tell it apart from
                // a request that is still running.
                response.data?.let {
                    // The pair holds the Uri the caller passed in, so the observer gets back the
                    // link that triggered the lookup along with its access data.
                    courseAccessData.value = Pair(it, data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getEnrolledClassData(): SingleLiveEvent<EnrolledClassData?> = enrolledClass

    fun getCurrentCourseId(): String = currentSelection

    fun getArrayListData(): MutableLiveData<ArrayList<Any>> = arrayListData

    fun setIsActive(value: Boolean) {
        // This is the only write to the flag in this class. Nothing here reads it or gates any
        // fetch on it.
        initialized = value
    }

    fun setHomePageOrder(list: List<UIComponent>) {
        viewModelScope.launch {
            repository.cacheUiComponents(list)
        }
    }

    fun fetchNpsData() {
        viewModelScope.launch {
            try {
                val data = repository.getNPSData()
                // The start params are posted only when present. The UI state below is always set,
                // even when it is null, so a null state overwrites an earlier one.
                data.npsStartParams?.let {
                    getNpsStartParams().value = it
                }
                getNpsUiState().value = data.npsDashboardUIState
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun setEnrolledClassData(enrolledClassData: EnrolledClassData) {
        // A SingleLiveEvent hands each value over once, so a re-subscribing screen does not replay
        // the last class tap.
        enrolledClass.value = enrolledClassData
    }

    fun setHamburgerData(hamburgerDataResponse: HamburgerDataResponse) {
        viewModelScope.launch {
            repository.cacheHamburgerData(hamburgerDataResponse)
        }
    }

    fun getNorveRaResult(): MutableLiveData<RequestResult<NorveRaData>> = norveRaResult

    fun getCourseAccessData(): SingleLiveEvent<Pair<CourseAccessData, Uri?>?> = courseAccessData

    fun setFlagTrue() {
        AppPrefs.setReferredInvitedPopupShown(true)
    }

    fun getMyClassesResult(): MutableLiveData<Pair<EventGsonStudent, MyClassesResponse>?> = masterClassResult

    fun getCount(): SingleLiveEvent<Int> = count

    fun fetchCourseEnrollInfo(courseID: String, moduleID: String, isFinal: Boolean) {
        viewModelScope.launch {
            try {
                // isFinal is passed straight to the repository. moduleID is accepted but not used
                // in this call.
                getBannerState().value = repository.getProductDetails(courseID, isFinal)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetchSuggestedTargets() {
        viewModelScope.launch {
            try {
                dashboardRepository.getSuggestedTargets().onWhatExamsLoaded()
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
                // Any exception leaves the previous premium value in place and is swallowed
                // without logging.
                getCareerEnrolledLiveData().value = hasPremium
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    fun fetchSkillFreeCourses() {
        viewModelScope.launch {
            try {
                // Only success is posted here. On an exception nothing is posted, so observers
                // keep the last state they saw.
                sectionResult.value = RequestResult.Success(repository.getSkillFreeCourses())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
