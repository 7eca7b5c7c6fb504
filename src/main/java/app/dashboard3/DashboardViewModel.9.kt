package app.dashboard3

import app.analytics.events2.HomeExploreActivityEvent
import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import allcourses.adapter.ClassClickHandler
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AnalyticsTracker2
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.dashboard.LoopingPagerPosition
import com.dornerio.tbapp.models.mockTest.TestPassCouponItem
import com.dornerio.tbapp.models.nps.uiState.NPSDashboardUIState
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tb_super.NorveRaData
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaLiveCoachingCardData
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaMapResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.NotificationRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import app.valtara.AppContextHolder
import app.dashboard.DashboardRepository
import events.LiveEvent
import kotlinx.coroutines.launch
import examscreen.OnItemActionListener
import livedata.SingleLiveEvent
import app.api.MasterclassListener
import modules.ModuleClickListener
import app.feedback.nps.NPSNavigator
import app.pass.CouponActionListener
import app.pass.NoticeActionListener
import app.pass.PassActionListener
import app.pass.PassViewListener
import app.prefs.AppPrefs
import presuper.PreSyriLinTracker
import qab.QabClickListener
import app.settings2.AccountSettings
import app.settings2.SettingsAnalytics
import streak.PostStreakListener
import app.analytics.SettingsItemAttributes

class DashboardViewModel : ViewModel(), PassViewListener, NoticeActionListener, PassActionListener, CouponActionListener,
    ClassClickHandler, MasterclassListener, ModuleClickListener, PostStreakListener, PreSyriLinTracker, NPSNavigator,
    QabClickListener, OnItemActionListener, AnalyticsTracker {

    var repository = DashboardRepository()
    private lateinit var application: Application
    private var eventLiveData = MutableLiveData<Any>()
    private var norveRaLiveCoachingCard = MutableLiveData<NorveRaLiveCoachingCardData>()
    private var dashboardItems = ArrayList<Any>()
    private val notificationRepo = NotificationRepo()
    private var norveRaData = MutableLiveData<RequestResult<NorveRaData>>()
    private val resourceProvider = TestBookSelectRepo()
    private val loopingPagerPosition = MutableLiveData<LoopingPagerPosition>()
    private var passFlow = LiveEvent<TBPass>()
    private var couponFlow = LiveEvent<Any>()
    private var resultStatus = MutableLiveData<RequestResult<Any>>()
    /**
     * Created on first access, so screens that never ask for it do not allocate it.
     */
    private val requestResultLiveData by lazy { MutableLiveData<RequestResult<Any>>() }
    private val requestResultEvent by lazy { LiveEvent<RequestResult<Any>>() }
    private var classSummaryLiveData = MutableLiveData<List<Any>>()
    private var booleanLiveData = MutableLiveData<Boolean>()
    private val clearLiveData = MutableLiveData<RequestResult<Any>>()
    private val norveRaMapResult = MutableLiveData<RequestResult<NorveRaMapResponse>>()
    private var dashboardResult = MutableLiveData<RequestResult<Any>>()
    private var clickTagLiveData = SingleLiveEvent<String>()
    private var selvoLiaBundle: SelvoLiaModuleBundle? = null
    private var comingSoonLiveData = MutableLiveData<Boolean>()
    private val listLiveData = MutableLiveData<List<Any>>()
    private val nudgeResult = MutableLiveData<RequestResult<Any>>()
    private val npsUiState = MutableLiveData<NPSDashboardUIState>()
    private val isNpsShown = MutableLiveData<Boolean>()

    override fun onModuleClicked(selvoLiaDashboardModuleBundle: SelvoLiaModuleBundle) {
        // The bundle is stored before branching, so it is kept whether the module is coming soon
        // or not.
        selvoLiaBundle = selvoLiaDashboardModuleBundle
        // A coming-soon module only raises the coming-soon flag; no click tag is emitted for it.
        if (selvoLiaDashboardModuleBundle.isComingSoon()) {
            comingSoonLiveData.value = true
        } else {
            // The click tag goes through a SingleLiveEvent, so one click is delivered once rather
            // than replayed on resubscription.
            clickTagLiveData.value = selvoLiaDashboardModuleBundle.getClickTag()
        }
    }

    override fun onPostStreakSeen(streak: String) {
        // Several inherited interfaces declare this member, so the ModuleClickListener
        // implementation is chosen explicitly.
        super<ModuleClickListener>.onPostStreakSeen(streak)
    }

    override fun onCouponViewed(view: View, coupon: TestPassCouponItem) {
        // A fresh Any() is emitted on every view, so observers are signalled again even when the
        // coupon is the same.
        couponFlow.value = Any()
    }

    //region GlobalDoubts
    fun fetchGlobalDoubts() {
        // Once clearLiveData holds any non-null value, no fetch starts; clearGlobalDoubts resets
        // it to null, which lets fetching resume.
        if (clearLiveData.value != null) return
        viewModelScope.launch {
            // Loading is posted before the request, so observers see it before any Success or
            // Error.
            getGlobalDoubtsLiveData().value = RequestResult.Loading("Getting doubts..")
            try {
                val doubts = repository.getDoubts("dashboard")
                getGlobalDoubtsLiveData().value = RequestResult.Success(doubts)
            } catch (e: Exception) {
                getGlobalDoubtsErrorLiveData().value = RequestResult.Error(e)
            }
        }
    }

    fun clearGlobalDoubts() {
        // Setting null here is the reset; fetchGlobalDoubts only proceeds while this value is
        // null.
        clearLiveData.value = null
    }
    //endregion

    // region Global Summary

    fun getResultStatus(): MutableLiveData<RequestResult<Any>> = resultStatus
    fun getClassSummaryLiveData(): MutableLiveData<List<Any>> = classSummaryLiveData
    fun getListLiveData(): MutableLiveData<List<Any>> = listLiveData

    fun loadQuickActions() {
        val items = repository.buildReferredUserList()
        listLiveData.value = items
    }

    override fun createClassSummaryClickListener(classId: String) {
        viewModelScope.launch {
            try {
                repository.postCreateClassSummary(classId)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun sendThemeAnalytics(context: Context, eventCategory: String) {
        val itemAttributes = SettingsItemAttributes()
        itemAttributes.title = eventCategory
        itemAttributes.enabled = AppPrefs.getIsStudentPaidUser()
        itemAttributes.label = AnalyticsRouter.getCurrentScreenName()
        // The label is the screen name at the time of the call, and enabled reflects whether the
        // student is a paid user.
        AnalyticsRouter.trackEvent(HomeExploreActivityEvent(itemAttributes), context)
    }

    fun setAppTheme(context: Context, screenName: String, darkMode: Boolean) {
        val accountSettings = AccountSettings(context, screenName)
        val settingsAnalytics = SettingsAnalytics(AppContextHolder.getAppContext())
        // Light theme maps to mode 0 and dark to mode 1; tracking and the logged label follow the
        // same branch.
        if (darkMode.not()) {
            accountSettings.setThemeMode(0)
            settingsAnalytics.trackLightThemeSelected()
            AnalyticsTracker2.logEvent("user_theme", "light_theme")
        } else if (darkMode) {
            accountSettings.setThemeMode(1)
            settingsAnalytics.trackDarkThemeSelected()
            AnalyticsTracker2.logEvent("user_theme", "dark_theme")
        }
        // Saving runs after either branch, so the chosen mode is persisted in both cases.
        accountSettings.saveThemeAndScroll(true, 0)
    }
    //endregion

    //region Career Program
    fun checkMivoRaEnrolled() {
        viewModelScope.launch {
            try {
                val response = resourceProvider.fetchMivoRaStatus()
                // A null response or success other than true leaves enrollment unchanged.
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
    fun getRequestResultEvent(): LiveEvent<RequestResult<Any>> = requestResultEvent
    fun isFlagEnabled(expId: String?): Boolean {
        // True only when the stored set exists and contains expId; a null set gives false.
        return AppPrefs.getSelectedCoursesEnrolled()?.contains(expId) == true
    }

    fun getRequestResultLiveData(): MutableLiveData<RequestResult<Any>> = requestResultLiveData
    fun getReferralCardResponse() {
        viewModelScope.launch {
            try {
                goalCategoryList.value = repository.getReferralCardDataList("dashboard")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    //endregion

    fun postFcmId(appFcmId: String) {
        viewModelScope.launch {
            try {
                repository.postFcmId(appFcmId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetchQuickActionButtons() {
        viewModelScope.launch {
            try {
                val response = repository.getQuickActionButtonsList()
                // A null response leaves the previous QAB value in place.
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

    override fun onItemChanged(targetId: String, index: Int) {
        viewModelScope.launch {
            try {
                // Only targetId is synced; index is not used here.
                repository.syncSingleKey(targetId)
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    override fun scrollToAnalytics() {
        // The ModuleClickListener default is picked explicitly, as with onPostStreakSeen.
        super<ModuleClickListener>.scrollToAnalytics()
    }
}
