/*
 * Backs the test-series explore screen by loading the section list from the repository, keeping
 * the last loaded list and publishing results, one-shot events and selections through LiveData
 * fields that the screen observes. Loads and repository calls run in viewModelScope coroutines,
 * while live-test registration runs on an RxJava chain whose subscriptions sit in a
 * CompositeDisposable that is cleared in onCleared. Listener callbacks either become analytics
 * events tagged with the user type, or set LiveData values for the screen to act on, or call the
 * repository and replace the published sections. The live panel update reads the published explore
 * result back, so it needs a prior successful load.
 */
package testseries.explore

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LivePanelApi2
import banner.BannerClickTracker
import com.dornerio.tbapp.analytics.Analytics
import com.dornerio.tbapp.analytics.analytics_events.attributes.GlobalTestSeriesExploreActivityEventAttributes
import com.dornerio.tbapp.models.dashboard.LoopingPagerPosition
import com.dornerio.tbapp.models.dashboard.qab.QABDetails
import com.dornerio.tbapp.models.livePanel.model.LivePanelDataWrapper
import com.dornerio.tbapp.models.livePanel.model.LivePanelWrapper
import com.dornerio.tbapp.models.livePanel.model.LiveStatusConstants
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.mockTest.TestPassCouponItem
import com.dornerio.tbapp.models.nps.NPSStartParams
import com.dornerio.tbapp.models.onboarding.StateSupergroup
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryData
import com.dornerio.tbapp.network.RequestResult
import app.dashboard.ExploreTestSeriesRepo
import events.TestSeriesExploreEvent
import app.helper.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.feedback.nps.NPSNavigator
import app.pass.CouponActionListener
import qab.QabClickListener
import app.selection.adapters.ExamSelectionCallback
import app.testseries.ui.GroupClickListener

class TestSeriesExploreViewModel(internal val repository: ExploreTestSeriesRepo) : ViewModel(), LivePanelApi2,
    CouponActionListener, NPSNavigator, BannerClickTracker, QabClickListener, ExamSelectionCallback, GroupClickListener {

    /**
     * Holds the last list from fetchExploreTestSeries or setExploreList, and refreshExploreList
     * republishes it. A category change or live panel update publishes without storing here, so
     * after one of them this can differ from exploreResult.
     */
    private var exploreList: List<Any> = arrayListOf()
    /**
     * Guard flag so that dashboardComponentSeen sends markSeen at most once per instance; only
     * setComponentSeen changes it.
     */
    private var isComponentSeen: Boolean = false
    /**
     * The screen renders from this: Loading first, then Success holding the section list, or
     * Error. updateLivePanelStatus reads its Success data back.
     */
    private val exploreResult = MutableLiveData<RequestResult<Any>>()
    private val liveTestResult = MutableLiveData<RequestResult<Any>>()
    private val gameCampaign = MutableLiveData<GameCampaign?>(null)
    private val liveStartEvent = MutableLiveData<LivePanelDataWrapper>()
    private val liveCheckEvent = MutableLiveData<LivePanelDataWrapper>()
    private val liveViewResultEvent = MutableLiveData<LivePanelDataWrapper>()
    private val disposables = CompositeDisposable()
    private val couponClickEvent = SingleLiveEvent<Any>()
    private val couponViewEvent = SingleLiveEvent<Any>()
    private val categoryData = MutableLiveData<TestCategoryData>()
    private val npsStartParams = SingleLiveEvent<NPSStartParams>()
    private val notificationCountResult = MutableLiveData<RequestResult<Any>>()
    private val fabDefaultState = MutableLiveData(false)
    private val bannerPagerPosition = MutableLiveData<LoopingPagerPosition>()
    private val qabDetails = MutableLiveData<QABDetails>()
    private val selectedTargetId = MutableLiveData<String>()
    private val stateSuperGroup = MutableLiveData<StateSupergroup.SuperGroup?>(null)

    fun fetchExploreTestSeries() {
        // Loading is set synchronously before the launch, so observers see it even when the
        // repository answers at once.
        exploreResult.value = RequestResult.Loading("")
        viewModelScope.launch {
            try {
                val result = repository.getExploreTestSeriesData()
                // Stored before publishing so that a later refreshExploreList republishes this
                // same list.
                exploreList = result.list
                setExploreSuccess(result.list)
                // Both extras are optional, and when either is null its LiveData keeps its earlier
                // value, so a reload without them does not clear an NPS prompt or campaign from
                // before.
                result.npsStartParams?.let {
                    this@TestSeriesExploreViewModel.npsStartParams.value = it
                }
                result.cgPassState?.let {
                    gameCampaign.value = it
                }
            } catch (throwable: Exception) {
                setExploreError(throwable)
            }

        }

    }

    fun loadPageAt(position: Int) {
        // Unlike the other launches here, which use viewModelScope's main-thread default, this
        // block runs on Dispatchers.IO with the given position.
        viewModelScope.launch(Dispatchers.IO, block = DisableCgEntryPointCoroutine(position))
    }

    fun refreshExploreList() {
        // The repository's cacheSections receives the stored list, and the same list is then
        // republished as Success so the screen redraws from it.
        repository.cacheSections(exploreList as MutableList<Any>)
        setExploreSuccess(exploreList)
    }

    fun setBannerPagerPosition(appBannerData: AppBannerData, position: Int, totalSize: Int) {
        val pagerPosition = LoopingPagerPosition(appBannerData, position, totalSize)
        bannerPagerPosition.value = pagerPosition
    }

    fun fetchNotificationCount() {
        notificationCountResult.value = RequestResult.Loading(Any())
        viewModelScope.launch {
            val result: RequestResult<Any> = try {
                val response = repository.getNotificationCount()
                // Success needs success to be exactly true; false and null both map to an Error
                // wrapping a bare exception with no message.
                if (response.success == true) {
                    RequestResult.Success(response)
                } else {
                    RequestResult.Error(java.lang.Exception())
                }
            } catch (exception: Exception) {
                RequestResult.Error(exception)
            }
            // One assignment after the try/catch gives observers exactly one final value per call,
            // set on the main thread.
            notificationCountResult.value = result
        }
    }

    fun getUserType(): String {
        // This string becomes the userType of every explore analytics event.
        return if (repository.isSectionHidden()) "Paid" else "Free"
    }

    fun getSelectedTargetId(): MutableLiveData<String> {
        return selectedTargetId
    }

    override fun onCategorySelected(targetId: String, targetTitle: String) {
        // The id is published before the repository call, so observers see the new selection even
        // if changeExam returns null.
        selectedTargetId.value = targetId
        viewModelScope.launch {
            val sections = repository.changeExam(targetId)
            // Null sections leave the current result as it is; otherwise they replace it without
            // being stored in exploreList.
            if (sections != null) {
                setExploreSuccess(sections)
            }
        }
    }

    override fun onCategorySelectedViewAll(context: Context) {
        trackExploreEvent(context, "CheckYourAllIndiaRankViewAllClicked")
    }

    override fun onExamClicked(context: Context, examName: String) {
        // The exam name and suffix are joined with "~", for example "SSC" gives "SSC~ExamClicked".
        trackExploreEvent(context, "$examName~ExamClicked")
    }

    override fun onAllIndiaRankTestClicked(context: Context) {
        trackExploreEvent(context, "CheckYourAllIndiaRankTestClicked")
    }

    fun getCategoryData(): MutableLiveData<TestCategoryData> {
        return categoryData
    }

    fun setCategoryData(categoryData: TestCategoryData) {
        this.categoryData.value = categoryData
    }

    override fun onEnrolledTestSeriesClicked(context: Context) {
        trackExploreEvent(context, "EnrolledTestSeriesClicked")
    }

    override fun onPassPitchItemClicked(context: Context) {
        trackExploreEvent(context, "PassPitchItemClicked")
    }

    override fun onCouponViewed(view: View, coupon: TestPassCouponItem) {
        couponViewEvent.value = Any()
    }


    private fun handleLiveTestError(it: Throwable) {
        setLiveTestError(it)
    }

    private fun setLiveTestError(it: Throwable) {
        liveTestResult.value = RequestResult.Error(it)
    }

    override fun updatePanelData(liveTest: LivePanelDataWrapper, index: Int) {
        // Only REGISTER calls the repository; START, CHECK and VIEW_RESULT just forward the
        // wrapper to their LiveData, and any other status is ignored.
        when (liveTest.status) {
            LiveStatusConstants.REGISTER -> registerLiveTest(liveTest, index)
            LiveStatusConstants.START -> liveStartEvent.value = liveTest
            LiveStatusConstants.CHECK -> liveCheckEvent.value = liveTest
            LiveStatusConstants.VIEW_RESULT -> liveViewResultEvent.value = liveTest
        }
    }

    private fun registerLiveTest(livePanelData: LivePanelDataWrapper, index: Int) {
        // The category string sent with the section request depends on whether the live test is a
        // quiz.
        val category = if (livePanelData.liveTest.isTypeQuiz) "renroVel" else "liveTest"
        // The work is subscribed on the io scheduler and observed on the main thread, because
        // onLiveTestRegistered sets LiveData values directly; the subscription is kept so
        // onCleared can dispose it.
        disposables.add(repository
            .observeSection(livePanelData.id, category)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onLiveTestRegistered(index, livePanelData, it)
            }, this::handleLiveTestError))
    }

    override fun onCleared() {
        // Clearing before super disposes any pending registration, so no callback writes LiveData
        // after the view model is cleared.
        disposables.clear()
        super.onCleared()
    }

    private fun onLiveTestRegistered(index: Int, livePanelData: LivePanelDataWrapper, test: Any) {
        // The panel is updated first, so when liveTestResult reports success the explore result
        // already shows the entry as registered.
        updateLivePanelStatus(test, index)
        liveTestResult.value = RequestResult.Success(livePanelData)
    }

    // Rebuilds the live panel in the explore list with the entry at [index] marked as registered.
    private fun updateLivePanelStatus(result: Any, index: Int) {
        // Requires the published result to be a Success whose data is a list containing at least
        // one LivePanelWrapper.
        val resultData = (exploreResult.value as RequestResult.Success<*>).data as MutableList<Any>
        // Copying into a new ArrayList means the previously published list is never mutated and
        // observers get a distinct object.
        val list = ArrayList<Any>(resultData)
        val livePanelList = list.filterIsInstance<LivePanelWrapper>()
        // Only the first LivePanelWrapper is updated; its copy is equal to the original, which
        // lets indexOf below find the original's slot.
        val livePanel =
            livePanelList.first().copy()
        // Each entry is rebuilt into a fresh LivePanelDataWrapper, giving a mutable list whose
        // slot can be swapped without touching the original panel.
        val mutablePanelList =
            livePanel.livePanelList.map { dataWrapper ->
                LivePanelDataWrapper(
                    dataWrapper.id,
                    dataWrapper.title,
                    dataWrapper.startTime,
                    dataWrapper.endTime,
                    dataWrapper.currentTIme,
                    dataWrapper.availableTill,
                    dataWrapper.courseID,
                    dataWrapper.liveTest,
                    dataWrapper.type,
                    dataWrapper.status,
                    dataWrapper.isAnalysisGenerated,
                    dataWrapper.analysisAfter
                )
            }
                .toMutableList()
        // index must lie within the panel's entries, for example index 1 in a three-entry panel
        // replaces only the second one.
        val dataWrapper = mutablePanelList[index]
        val newDataWrapper = dataWrapper.copy(
            status = LiveStatusConstants.REGISTERED
        )
        mutablePanelList[index] = newDataWrapper
        val newObject = LivePanelWrapper(mutablePanelList)
        val replaceIndex = list.indexOf(livePanel)
        // The wrapper is swapped in at the same position, so the order of sections stays the same.
        list[replaceIndex] = newObject
        setExploreSuccess(list)
    }

    override fun onCouponClicked(view: View, coupon: TestPassCouponItem) {
        couponClickEvent.value = Any()
    }

    /** The NPS card's dismissal is marked seen the same way, once. */
    override fun dismissNps(type: String) = dashboardComponentSeen(type)

    override fun dashboardComponentSeen(type: String) {
        // The flag is set before the launch, so rapid repeated calls still send only one markSeen,
        // and a failed call is not retried.
        if (!isComponentSeen()) {
            setComponentSeen(true)
            viewModelScope.launch {
                try {
                    repository.markSeen(type)
                } catch (e: Exception) {
                    // Failures are only printed, and the flag stays set.
                    e.printStackTrace()
                }

            }
        }
    }

    override fun startNps(startParams: NPSStartParams) {
        // The stored list is republished first, and the NPS parameters are then posted from a
        // launched coroutine, so the prompt arrives after the refresh.
        refreshExploreList()
        viewModelScope.launch {
            getNpsStartParams().postValue(startParams)
        }
    }

    override fun onBannerClicked(context: Context) {
        trackExploreEvent(context, "BannerClicked")
    }

    override fun onPeltedorClicked(context: Context) {
        trackExploreEvent(context, "Peltedor")
    }


    override fun onQabClick(qabItem: QABDetails) {
        qabDetails.value = qabItem
    }

    override fun onTestSeriesForYouClicked(context: Context) {
        trackExploreEvent(context, "TestSeriesForYouClicked")
    }

    override fun onEnrolledTestSeriesViewAll(context: Context) {
        trackExploreEvent(context, "EnrolledTestSeriesViewAll")
    }

    override fun onSuggestedTestSeriesClicked(context: Context) {
        trackExploreEvent(context, "SuggestedTestSeriesClicked")
    }

    override fun onSuggestedViewAll(context: Context) {
        trackExploreEvent(context, "SuggestedTestSeriesViewAll")
    }
    override fun onRenewPassItemClicked(context: Context) {
        trackExploreEvent(context, "RenewPassItemClicked")
    }

    fun trackExploreEvent(context: Context, category: String) {
        // Every explore event shares this screen name and the current user type; only the category
        // changes.
        val attrs = GlobalTestSeriesExploreActivityEventAttributes()
        attrs.category = category
        attrs.screen = "TestSeriesGlobal"
        attrs.userType = getUserType()
        Analytics.trackEvent(TestSeriesExploreEvent(attrs), context)
    }

    fun isComponentSeen(): Boolean {
        return isComponentSeen
    }

    fun setComponentSeen(isSeen: Boolean) {
        isComponentSeen = isSeen
    }

    internal fun setExploreError(it: Throwable) {
        exploreResult.value = RequestResult.Error(it)
    }

    internal fun setExploreSuccess(value: Any) {
        exploreResult.value = RequestResult.Success(value)
    }

    fun setExploreList(result: List<Any>) {
        // This only stores the list; nothing is published until refreshExploreList or another
        // success.
        exploreList = result
    }

    /**
     * The getters hand out the mutable LiveData objects themselves, so callers can also write
     * values into them.
     */
    fun getExploreResult(): MutableLiveData<RequestResult<Any>> = exploreResult
    fun getLiveTestResult(): MutableLiveData<RequestResult<Any>> = liveTestResult
    fun getCouponClickEvent(): SingleLiveEvent<Any> = couponClickEvent
    fun getLiveStartEvent(): MutableLiveData<LivePanelDataWrapper> = liveStartEvent
    fun getLiveCheckEvent(): MutableLiveData<LivePanelDataWrapper> = liveCheckEvent
    fun getLiveViewResultEvent(): MutableLiveData<LivePanelDataWrapper> = liveViewResultEvent
    fun getCouponViewEvent(): SingleLiveEvent<Any> = couponViewEvent
    fun getNotificationCountResult(): MutableLiveData<RequestResult<Any>> = notificationCountResult
    fun getGameCampaign(): MutableLiveData<GameCampaign?> = gameCampaign
    fun getNpsStartParams(): SingleLiveEvent<NPSStartParams> = npsStartParams
    fun getQabDetails(): MutableLiveData<QABDetails> = qabDetails
    fun getStateSuperGroup(): MutableLiveData<StateSupergroup.SuperGroup?> {
        return stateSuperGroup
    }

    override fun onGroupClicked(stateSuperGroup: StateSupergroup.SuperGroup) {
        // A group click only publishes the chosen group for the screen to handle.
        this.stateSuperGroup.value = stateSuperGroup
    }
}
