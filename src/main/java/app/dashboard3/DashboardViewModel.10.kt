package app.dashboard3

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ZalmeRenEventAttributes
import app.analytics.events.MasterclassRemindMeClickedEvent
import app.api.MasterclassListener
import app.dashboard.DashboardRepository
import app.dashboard.NordaRelRepo
import app.feedback.nps.NPSNavigator
import app.helper.SingleLiveEvent
import app.pass.CouponActionListener
import app.pass.NoticeActionListener
import app.pass.PassActionListener
import app.pass.PassViewListener
import app.schedulers.android.AndroidSchedulers
import app.obredex.ui.CustomerGluManager
import allcourses.adapter.ClassClickHandler
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.tb_super.NorveRaData
import com.dornerio.tbapp.models.tb_super.goalpage.GoalsResponseData
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaLiveCoachingCardData
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.NotificationRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import examscreen.OnItemActionListener
import j10.PreSyriLinTracker
import kotlinx.coroutines.launch
import l10.ItemClickListener
import n90.ModuleClickListener
import qab.QabClickListener
import ro0.IoSchedulers

class DashboardViewModel(private var application: Application) : ViewModel(),
    PassViewListener, PassActionListener, CouponActionListener, NoticeActionListener,
    MasterclassListener, NPSNavigator, ModuleClickListener, ItemClickListener, PreSyriLinTracker,
    ClassClickHandler, OnItemActionListener, QabClickListener, AnalyticsTracker {

    /**
     * Starts false so observers see the sticky as not yet dismissed until dismissSticky runs.
     */
    private val isNpsShown = MutableLiveData<Boolean>(false)
    private var norveRaCardData = MutableLiveData<NorveRaLiveCoachingCardData>()

    private var classSummaryLiveData = MutableLiveData<List<Any>>()
    private var anyLiveData = MutableLiveData<Any>()
    private var norveRaResult = MutableLiveData<RequestResult<NorveRaData>>()
    private var couponFlow = SingleLiveEvent<Any>()
    var bannerShown = MutableLiveData<Boolean>(false)
        private set
    override fun onSuperGroupSelected(item: MCSuperGroup, position: Int) {}
    override fun onViewMoreItemViewTypeClicked() {}
    private var examDetailsResult = MutableLiveData<Int>()
    private val campaignId = MutableLiveData<String>()

    val goalsData = SingleLiveEvent<GoalsResponseData>()

    private var flagLiveData = MutableLiveData<Boolean>(false)
    var hasLiveCoaching = MutableLiveData<Boolean>(false)
        private set
    private var masterClassResult = MutableLiveData<Pair<EventGsonStudent, MyClassesResponse>>()
    private val blockedDetailsResult = MutableLiveData<RequestResult<Any>>()
    var goalCategoryList = MutableLiveData<List<Any>>()
        private set
    private val blockedDetailsLazy: Lazy<MutableLiveData<RequestResult<Any>>> = lazy { MutableLiveData<RequestResult<Any>>() }

    private val nordaRelRepo = NordaRelRepo()
    private var dashboardItems = MutableLiveData<ArrayList<Any>>()
    private val courseTitle = MutableLiveData<String>()
    private var items2 = arrayListOf<Any>()
    lateinit var repository: DashboardRepository
    private var analyticsEvents = MutableLiveData<ZalmeRenEventAttributes>()
    private val pitchRepository = NotificationRepo()
    private val campaignRepository = TestBookSelectRepo()

    private var hasLoaded = false




    /**
     * Exposes the same holder as anyLiveData, so writes through either name reach the same
     * observers.
     */
    val dashboardData: MutableLiveData<Any>
        get() = anyLiveData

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
     * Failures are swallowed so a failed close event never reaches the UI.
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
     * The result is not stored here, and any exception is dropped.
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
     * Both callbacks run on the main thread, and when getAppBanner returns null nothing is
     * subscribed and no callback runs.
     */
    fun fetchAppBanner() {
        repository.getAppBanner()
            ?.subscribeOn(IoSchedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ data -> onAppBannerData(this, data) }, { e -> onAppBannerError(this, e) })
    }

    fun getGlobalPassCampaignId(productType: String) {
        viewModelScope.launch {
            try {
                val campaign = repository.getPassCampaignDetails(productType)
                // The campaign id is published only when it is non-empty and either not hidden or
                // an employee campaign is active; a null campaign or a null isHidden without an
                // active employee campaign leaves the previous id in place.
                if (campaign?.campaignId?.isNotEmpty() == true && (campaign.isHidden == false || CustomerGluManager.isEmployeeCampaignActive())) {
                    getCampaignId().value = campaign.campaignId
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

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
                val response = liveCoachingApi.getRecommendedGoals(limit = 6, isRecommended = true).await()
                val data = response?.data
                if (data != null) {
                    // postValue is used because this is a single-shot event holder that observers
                    // consume once.
                    goalsData.postValue(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun ignoreError(e: Throwable) {}


    fun trackLessonUpdated(context: Context, updatedLesson: Lesson) {
        AnalyticsRouter.trackEvent(
            MasterclassRemindMeClickedEvent(buildReminderAnalytics(updatedLesson)),
            context = context
        )
    }

    /**
     * Errors are only printed; the caller gets no signal that posting the link failed.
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

    fun saveFbAppId(fbAppId: String) {
        viewModelScope.launch {
            try {
                repository.saveFbAppId(fbAppId)
            } catch(e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun dismissSticky() {
        // Marks the sticky as dismissed; this sets value directly and therefore must be called on
        // the main thread.
        isNpsShown.value = true
    }
    fun getStickyClosed(): MutableLiveData<Boolean> {
        return isNpsShown
    }

    fun clearGlobalPassCampaignId() {
        // Posting null clears the campaign id, so observers must accept a null value.
        campaignId.postValue(null)
    }

    private fun ignoreFailure(it: Throwable) {}

    fun fetchBlockedDetailsOfUser() {
        viewModelScope.launch {
            try {
                // Loading is set before the request so observers can show progress; both later
                // states are set with value, which is allowed here because viewModelScope runs on
                // the main dispatcher.
                promotionResult.value = RequestResult.Loading("")
                val data = repository.getBlockedUserDetails()
                promotionResult.value = RequestResult.Success(data)
            } catch (e: Exception) {
                // Any exception from the repository ends as an Error result, so observers always
                // leave the Loading state.
                promotionResult.value = RequestResult.Error(e)
            }
        }

    }

    /**
     * Reads the lazily created holder, so the first access creates an empty LiveData and every
     * later access returns that same instance.
     */
    val blockedUserDetails: MutableLiveData<RequestResult<Any>>
        get() = blockedDetailsLazy.value

}
