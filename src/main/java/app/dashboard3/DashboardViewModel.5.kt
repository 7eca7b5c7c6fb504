package app.dashboard3

import allcourses.adapter.ClassClickHandler
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.MasterclassListener
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.models.common.appLinks.OnGetIDSResponse
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.dashboard.qab.QABResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.DashboardStickyComponentData
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.models.nps.NPSStartParams
import com.dornerio.tbapp.models.nps.uiState.NPSDashboardUIState
import com.dornerio.tbapp.models.tb_super.NorveRaData
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubData
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaLiveCoachingCardData
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaMapResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.NotificationRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import app.dashboard.DashboardRepository
import events.LiveEvent
import examscreen.OnItemActionListener
import helper.SingleLiveEvent
import home.DashboardListener
import kotlinx.coroutines.launch
import modules.ModuleClickListener
import app.feedback.nps.NPSNavigator
import app.pass.CouponActionListener
import app.pass.NoticeActionListener
import app.pass.PassActionListener
import app.pass.PassViewListener
import qab.QabClickListener
import syrilin.PreSyriLinTracker
import app.titles.TitleState
import java.util.ArrayList

class DashboardViewModel : ViewModel(), PassViewListener, NoticeActionListener,
    CouponActionListener, PassActionListener, ClassClickHandler, MasterclassListener, ModuleClickListener,
    DashboardListener, OnItemActionListener, PreSyriLinTracker, NPSNavigator, QabClickListener,
    AnalyticsTracker {

    /**
     * Failures are swallowed without emitting anything, so the list LiveData keeps whatever value
     * it held before the call.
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
                val response = getRepository().fetchNorveRaMap(sessionToken = getSearchText())
                norveRaMap = response
                getNorveRaMapLiveData().value = RequestResult.Success(response)
            } catch (throwable: Exception) {
                getNorveRaMapLiveData().value = RequestResult.Error(throwable)
            }
        }
    }

    /**
     * The slug is saved through the repository as the session token.
     */
    fun updateSearchSlug(slug: String?) {
        repository.saveSessionToken(slug)
    }

    private var hasLoaded: Boolean = false
    private var isLoadingFlag: Boolean = false
    private var repository: DashboardRepository
    private var application: Application
    private lateinit var anyLiveData: MutableLiveData<Any>
    private lateinit var norveRaCardData: MutableLiveData<NorveRaLiveCoachingCardData>
    private lateinit var items2: ArrayList<Any>
    private val notificationRepo: NotificationRepo
    private var norveRaResult: MutableLiveData<RequestResult<NorveRaData>>
    private val campaignRepository: TestBookSelectRepo
    private val dashboardSection: Lazy<Any>
    private val norveRaMapLiveData: MutableLiveData<RequestResult<NorveRaMapResponse>>
    private val goalsState: MutableLiveData<RequestResult<Any>>
    private val norveRaMapLiveData2: MutableLiveData<RequestResult<NorveRaMapResponse>>
    private val blockedFragmentVisible: MutableLiveData<Boolean>
    private val forceUpdateVisible: MutableLiveData<Boolean>
    private var bannerState: MutableLiveData<TitleState>
    private lateinit var clickTagLiveData: LiveEvent<String>
    private lateinit var cityName: MutableLiveData<String>
    private val npsUiState: MutableLiveData<NPSDashboardUIState>
    private val stickyComponent: MutableLiveData<DashboardStickyComponentData>
    private val idsResponse: MutableLiveData<OnGetIDSResponse>
    private lateinit var courseEvent: SingleLiveEvent<Triple<String, CourseResponse, String>>
    private val qabResponse: MutableLiveData<QABResponse>


    /**
     * This returns norveRaMapLiveData2, the stream written by
     * getNorveRaMapFromDashboardActivity. getNorveRaMapState returns the separate
     * norveRaMapLiveData, so observers of one never see values posted to the other.
     */
    fun getNorveRaMapLiveData(): MutableLiveData<RequestResult<NorveRaMapResponse>> = norveRaMapLiveData2

    /**
     * Despite the name, this only sets isLoadingFlag.
     */
    fun setNpsPending(b: Boolean) {
        isLoadingFlag = b
    }

    fun getBannerState(): MutableLiveData<TitleState> = bannerState

    fun getGoalsState(): MutableLiveData<RequestResult<Any>> {
        return goalsState
    }

    /**
     * Runs in viewModelScope, so the update is cancelled if the ViewModel is cleared before it
     * completes.
     */
    fun setStudentDataInSharedPrefs(data: Student) {
        viewModelScope.launch {
            getRepository().updateStudent(data)
        }
    }



    fun getNotificationRepo(): NotificationRepo = this.notificationRepo

    /**
     * Reports hasLoaded, which this class never sets to true, so the result depends on how the
     * field starts out.
     */
    override fun isNorveRaEnabled(): Boolean = hasLoaded

    fun getIdsResponse() = idsResponse

    /**
     * At most three recommended goals are requested, and any goal the user already subscribes to
     * is dropped.
     */
    fun getSuperRecommendedGoalsCards() {
        viewModelScope.launch {
            try {
                val response =
                    getRepository().fetchSuperRecommendedGoals(count = 3)
                // A null or unsuccessful response emits nothing, leaving the goals state at its
                // previous value. Only a thrown exception produces Error.
                if (response != null && response.success) {
                    // When goalCards is null, the safe call yields null and GoalWithSubData is
                    // built with a null list rather than an empty one.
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

    /**
     * This only flips the visibility flag. It does not touch stored user data.
     */
    fun showBlockedFragment() {
        blockedFragmentVisible.value = true
    }

    /**
     * Clears user data in the repository but does not change blockedFragmentVisible. Callers
     * wanting both must also call showBlockedFragment.
     */
    fun setShowBlockedFragment() {
        viewModelScope.launch {
            getRepository().clearUserData()
        }
    }

    fun getDashboardHamburgerData() {
        viewModelScope.launch {
            // Loading is queued with postValue, while the callbacks below use value, so results
            // from the callbacks are delivered on whatever thread invokes them.
            getBlockedUserDetails().postValue(RequestResult.Loading(""))
            getRepository().fetchHamburgerData(object : DashboardFragment.Companion.HamburgerDataCallback {
                override fun onHamburgerDataFetched(response: DashboardHamburgerDataResponse) {
                    getBlockedUserDetails().value = RequestResult.Success(response)
                }

                override fun onHamburgerDataFetchError(throwable: Throwable) {
                    getBlockedUserDetails().value = RequestResult.Error(throwable)
                }
            })
        }
    }




    fun getLiveCoachingData(): MutableLiveData<NorveRaLiveCoachingCardData> {
        return norveRaCardData
    }

    fun showForceUpdate() {
        forceUpdateVisible.value = true
    }

    fun getNpsUiState(): MutableLiveData<NPSDashboardUIState> = npsUiState

    /**
     * The sticky component is dismissed before the start params are emitted, so the NPS flow opens
     * with the sticky already gone.
     */
    override fun onRatingClicked(startParams: NPSStartParams) {
        dismissSticky()
        viewModelScope.launch {
            getNpsStartParams().value = startParams
        }
    }


    /**
     * The first argument is sent as the class slug and the second as the source type. Loading is
     * emitted before the request so observers can show progress, and every outcome ends in Success
     * or Error.
     */
    fun getCourseIdFromClassesSlug(_prefix: String, _suffix: String) {
        viewModelScope.launch {
            try {
                getProductResult().value = RequestResult.Loading("")
                val response = getRepository().getClassesSlugDetails(
                    classSlug = _prefix, sourceType = _suffix
                )
                getProductResult().value = RequestResult.Success(response)
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                getProductResult().value = RequestResult.Error(throwable)
            }
        }
    }

    /**
     * Loading is set outside the try block, so it is emitted even when the count request fails
     * immediately. Failures end in Error.
     */
    fun getNotificationCount() {
        viewModelScope.launch {
            getComponentSeenResult().value = RequestResult.Loading("Getting count..")
            try {
                val response = getNotificationRepo().getNotificationCount()
                getComponentSeenResult().value = RequestResult.Success(response)
            } catch (throwable: Exception) {
                getComponentSeenResult().value = RequestResult.Error(throwable)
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


}
