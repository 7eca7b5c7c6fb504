package app.dashboard3

import allcourses.adapter.ClassClickHandler
import app.analytics.ZalmeRenEventAttributes
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.common.appLinks.GetIDsFromSlugBody
import com.dornerio.tbapp.models.tb_super.NorveRaData
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaLiveCoachingCardData
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaMapResponse
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.NotificationRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import app.obredex.ui.CustomerGluManager
import app.dashboard.DashboardRepository
import examscreen.OnItemActionListener
import zalmeren.ZalmeRenClickListener
import zalmeren.ZalmeRenClickListenerAttributes
import helper.SingleLiveEvent
import kotlinx.coroutines.launch
import app.api.MasterclassListener
import modules.ModuleClickListener
import app.feedback.nps.NPSNavigator
import paging.PagingSingleLiveEvent
import app.pass.CouponActionListener
import app.pass.NoticeActionListener
import app.pass.PassActionListener
import app.pass.PassViewListener
import app.prefs.AppPrefs
import presuper.PreSyriLinTracker
import qab.QabClickListener
import usecase.event.ZalmeRenEventUseCase

class DashboardViewModel(private val repository: DashboardRepository) : ViewModel(),
    PassViewListener,
    NoticeActionListener,
    PassActionListener,
    CouponActionListener,
    OnItemActionListener,
    NPSNavigator,
    MasterclassListener,
    ClassClickHandler,
    ZalmeRenClickListener,
    ModuleClickListener,
    QabClickListener,
    PreSyriLinTracker, AnalyticsTracker {

    private var isLoading = false
    private var norveRaMapResponse: NorveRaMapResponse? = null
    private lateinit var application: Application
    private var componentData = MutableLiveData<Any>()
    private var norveRaLiveCoachingCard = MutableLiveData<NorveRaLiveCoachingCardData>()
    private var itemList = ArrayList<Any>()
    private val testBookSelectRepo = TestBookSelectRepo()
    private val imageLoader by lazy { ZalmeRenEventUseCase() }
    private var norveRaDataResult = MutableLiveData<RequestResult<NorveRaData>>()
    private val notificationRepo = NotificationRepo()
    var currentSelection: String = ""
    private var selvoLiaModuleBundle: SelvoLiaModuleBundle? = null

    private val requestStatus = MutableLiveData<RequestResult<Any>>()

    private val _reminderResult = MutableLiveData<RequestResult<Any>>()

    private val _enrollmentResult = MutableLiveData<RequestResult<Any>>()

    private val campaignId = MutableLiveData<String>()
    private var liveCoachingCard = MutableLiveData<LiveCoachingCardData>()

    private var _onGoingMasterclassText = MutableLiveData<String>()

    private val zalmeRenVisible = MutableLiveData<Boolean>()
    private val firstTimeBlockedFragmentVisible = MutableLiveData<Boolean>()
    private var showForceUpdateScreen = MutableLiveData<Boolean>()
    private var visibilityState = MutableLiveData<Boolean>()
    private var couponFlowLiveEvent = SingleLiveEvent<Any>()
    private val setCurrentSelection = MutableLiveData<String>()

    private var clickTagLiveData = PagingSingleLiveEvent<String>()

    private var courseId = ""
    private var courseName = ""
    private var discountPercentage = ""
    private var friendsName = ""
    private var tbReferrer = ""

    fun getHomePageOrderResult() = _enrollmentResult

    fun getShowBanner() = showForceUpdateScreen

    fun getFirstTimeBlocked() = firstTimeBlockedFragmentVisible

    fun getIdsFromSlug(bodyList: ArrayList<GetIDsFromSlugBody>, type: String) {
        viewModelScope.launch {
            try {
                val response = repository.getIdsFromSlugs(bodyList, type)
                getIdsResponse().value = response
            } catch (e: Exception) {
                // A failure publishes null, so observers must handle a null response as the error
                // case.
                getIdsResponse().value = null
            }
        }
    }

    fun getLiveCoachingCard() = liveCoachingCard

    fun getCampaignIdFromGid() {
        viewModelScope.launch {
            try {
                val response = repository.getCampaignIdFromGid()
                // An unsuccessful response leaves campaignId untouched; observers see no update
                // rather than an error.
                if (response.success) {
                    response.data.goal.goalProperties?.customerGluCampaign?.let { campaign ->
                        campaign.id?.let {
                            // The id must be non-empty, and a hidden campaign is published only
                            // while the employee campaign check passes; otherwise campaignId keeps
                            // its previous value.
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

    fun getCourse(courseId: String, sectionId: String, goalId: String) {
        viewModelScope.launch {
            try {
                val courseResponse = repository.getCourseData(courseId)
                // The Triple is ordered goalId, course response, sectionId, which differs from the
                // parameter order of this method.
                courseFlow.value = Triple(goalId, courseResponse, sectionId)
            } catch (e: Exception) {
                // On failure nothing is posted to courseFlow, so observers get no signal for a
                // failed load.
                e.printStackTrace()
            }
        }
    }

    fun getZalmeRenVisible() = zalmeRenVisible

    override fun zalmeRenViewed(zalmeRenClickListenerAttributes: ZalmeRenClickListenerAttributes) {
        viewModelScope.launch {
            val targetIds = repository.getFavouriteIds()
            // The user counts as paid only when at least one favourite id exists; an empty list
            // gives false and an empty joined string.
            val isPaid = targetIds.isNotEmpty()
            // joinToString uses ", " as separator, so ids "a" and "b" become "a, b".
            val targetIdString = targetIds.joinToString()
            // The LiveData is set before the use case runs, so observers get the attributes even
            // if the invocation later throws.
            getSuggestedExams().value =
                ZalmeRenEventAttributes(
                    zalmeRenClickListenerAttributes.goalId,
                    isPaid,
                    targetIdString,
                    zalmeRenClickListenerAttributes.goalTitle,
                    zalmeRenClickListenerAttributes.source
                )

            // The fourth argument is always null here.
            imageLoader.invoke(
                zalmeRenClickListenerAttributes.goalId,
                isPaid,
                targetIdString,
                null,
                zalmeRenClickListenerAttributes.goalTitle
            )
        }
    }

    override fun addExam(targetId: String) {
        viewModelScope.launch {
            try {
                // Failures are swallowed, so callers get no signal when adding a favourite fails.
                repository.addToFavourites(targetId)
            } catch (e: Exception) {
                //Do nothing
            }
        }
    }

    fun getSelectedTargets() = clickTagLiveData

    fun getSelectedExamName() = _onGoingMasterclassText

    fun getSectionResult() = _reminderResult

    fun setFirstTimeBlockedUser() {
        viewModelScope.launch {

            // Runs in viewModelScope, so the prefetch is cancelled if this ViewModel is cleared
            // before it finishes.
            repository.prefetchDashboard()
        }
    }

    override fun setReady(isReady: Boolean) {
        // The flag takes the passed readiness value unchanged.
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
        // The discount is written from the parameter while the other values are written from the
        // fields just assigned; both hold the same values at this point.
        AppPrefs.setReferralDiscountPercentage(_discountPercentage)
        AppPrefs.setReferralFriendsName(friendsName)
        AppPrefs.setReferralCourseId(courseId)
        AppPrefs.setReferralCourseName(courseName)
        // The referrer is stored under two keys, the referral-specific one and the general one,
        // and both must be updated together.
        AppPrefs.setReferralTbReferrer(tbReferrer)
        AppPrefs.setTbReferrer(tbReferrer)
    }

    fun getHomePageOrder() {
        viewModelScope.launch {
            try {
                // Loading is posted before the request so observers can show progress; every path
                // afterwards replaces it with Success or Error.
                getHomePageOrderResult().value = RequestResult.Loading("")

                val response = repository.getHomePageOrder()
                // An empty component list is reported as an Error, not an empty Success, so the
                // screen never renders a blank home page as loaded.
                if (response.isNotEmpty()) {
                    getHomePageOrderResult().value = RequestResult.Success(response)
                } else {
                    getHomePageOrderResult().value =
                        RequestResult.Error(Throwable("UI component list empty"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception itself is passed on, so observers can tell a failed request from
                // an empty list.
                getHomePageOrderResult().value = RequestResult.Error(e)
            }
        }
    }

}
