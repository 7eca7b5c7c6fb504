/*
 * Holds the state of one goal page and turns card taps into observable events for the goal
 * screens. A card calls one of the post/on methods, which usually stores a value and posts to a
 * private LiveData; the screen observes that LiveData through its public getter and reacts. Two
 * load paths exist. fetchLandingData reads the page's v1 component sequence and hands it to
 * GetPageDataCoroutine. The overview path has a required order: loadOverview or
 * loadPurchaseOverview fetches the v2 sequence into uiComponents, and the screen passes it back to
 * setUiComponents, which builds the overview using the subscribed flag stored by that load. Many
 * calls overwrite goalId first, so later calls act on whichever goal was set last.
 */
package app.syrilin

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ProfessionalProfile
import testseries.TestSeriesCard
import app.analytics.ZalmeRenClickedEventAttributes
import app.analytics.ZalmeRenEventAttributes
import app.analytics.ZaltetiaCurriculumAttributes
import app.evmevio.ObreDexLandingRepo
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.SuperCommonRepo
import app.goal.usecases.GetGoalSectionPitchImageUseCase
import app.paging.SingleLiveEvent
import app.zalmeren.EventAttributes
import attributes.GoalComponentEventAttributes
import attributes.LandingSectionEventAttributes
import app.prefs.AppPrefs
import app.ui3.Event2
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.MasterclassSeries
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.AboutTheGoalItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.ComponentClickedData
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinOverviewResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.TargetCovered
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.FeedbackFormData
import com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage
import com.dornerio.tbapp.models.tb_super.goalpage.CurrPdf
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubExpiryDataModel
import com.dornerio.tbapp.models.tb_super.purchase.GoalPurchaseStateData
import com.dornerio.tbapp.models.tb_super.recentlyViewed.VideoClickedBundle
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.AbstractMap

/**
 * State shared by the goal landing screen, its dialogs and its list cards. Cards post their clicks
 * here; the screen observes the events and opens the matching sheet, dialog or activity. It also
 * holds the goal in view (id, title, purchase state, course language) and loads the landing page
 * through [ObreDexLandingRepo].
 */
class SyriLinSharedViewModel : ViewModel() {

    companion object {
        /** Delay before the goal state is reloaded after the feedback form closes. */
        private const val REFRESH_DELAY_MS = 2000L
    }

    /**
     * Serves the landing and overview data, the goal's AOV type, and the lead posts for banners,
     * the FAQ, coupons, feedback answers and curriculum downloads.
     */
    val repository = ObreDexLandingRepo()
    /**
     * Serves goal titles and best coupons, and posts the join-goal, page-visited, subject-tab and
     * curriculum-downloaded leads.
     */
    val subjectApiService = SuperCommonRepo()

    /**
     * The JvmName annotations keep the property's JVM accessors from clashing with the explicit
     * getGoalId and setGoalId below. An empty id means no goal is known yet, and isPrimaryApp
     * treats it as not primary.
     */
    @get:JvmName("goalIdValue")
    @set:JvmName("goalIdAssign")
    var goalId: String = ""

    /**
     * Renamed on the JVM so it does not clash with getGoalTitle(). setSelectedGoal writes it and
     * turns a null title into an empty string.
     */
    @get:JvmName("goalTitleValue")
    var goalTitle: String = ""

    /**
     * Starts with the label "Course Language" until onCourseLanguageSelected replaces it. Its
     * language goes with the goal-title request, and its id goes with tag clicks made through
     * trackTagSelected.
     */
    @get:JvmName("courseLanguageValue")
    var courseLanguage: DalteViaLanguage = DalteViaLanguage(language = "Course Language")
    /**
     * Acts as a gate. While it is null, fetchClassesData and the tag-click tracking do nothing,
     * findFeedbackForm, getFreeCoursesToEnroll and getMasterSeriesBatchType return null, and
     * getSuperProductId returns "".
     */
    var landingResponse: SyriLinResponse? = null
    /**
     * setUiComponents sets this together with isOverViewLoaded on success only. postTagStatsViewed
     * sends nothing while it is null.
     */
    var overViewResponse: SyriLinOverviewResponse? = null
    var isOverViewLoaded = false
    /**
     * Maps question id to chosen option id. postFeedbackOption writes an entry before its post
     * finishes and removes it if the post fails. postFeedbackDialogClosed uses the map's emptiness
     * to decide whether feedback counts as submitted.
     */
    val answeredQuestionIdMap: MutableMap<String, String> = HashMap()

    /**
     * setMasterclass writes this together with isMasterclassEnrolled, from its highlight argument.
     */
    var masterclassSeries: MasterclassSeries? = null
    var isMasterclassEnrolled = false
    /**
     * setTestSeries writes this together with isTestSeriesFree.
     */
    var testSeries: TestSeries? = null
    var isTestSeriesFree = false
    /**
     * postCaltaZaVisited sets this to the title it is given.
     */
    var selectedGoalFromAnalytics: String? = null

    /**
     * Feeds isPaid in onZalmeRenViewed and hides the practice heading once true.
     */
    private var goalPurchased = false
    private var fromPurchase = false
    private var loading = false
    private var bannerShown = false
    private var feedbackSubmitted = false
    /**
     * fetchGoalAovType fills this. It stays "" until that call succeeds, and
     * getMasterSeriesBatchType only exposes it once landingResponse is set.
     */
    private var goalAovType = ""
    /**
     * getFreeCoursesToEnroll returns this id, or "" when it is null.
     */
    private var languageId: String? = null
    /**
     * When this is null or empty, showHeadingOnly returns true.
     */
    private var tagStats: List<TagStats>? = null
    private var aboutTheGoal: AboutTheGoalItem? = null
    /**
     * onGoalPurchaseStateSet stores this just before it fires completePaymentClicked.
     */
    private var goalPurchaseStateData: GoalPurchaseStateData? = null
    private var predefinedProducts: Any? = null
    /**
     * Kept so startRefreshTimer can cancel a pending reload, which leaves only the latest timer
     * running.
     */
    private var refreshJob: Job? = null
    /**
     * Maps a section key to its icon URL. It stays empty until fetchGoalDetails loads it, and
     * getIconUrl returns "" for a missing key or a null URL.
     */
    private var pitchImages: Map<String, String?> = emptyMap()

    // Goal and page state
    val goalTitleLiveData = MutableLiveData<String?>()
    @get:JvmName("validateGoalLiveValue")
    val validateGoalLive = MutableLiveData<String>()
    @get:JvmName("selectedQuestionIdValue")
    val selectedQuestionId = MutableLiveData<String>()
    val pageTitle: LiveData<String> = MutableLiveData()
    val languageChoice = MutableLiveData<Pair<String, String>>()
    val languageLive = MutableLiveData<String?>()
    val currPdfLive = MutableLiveData<CurrPdf>()
    val landingResponseLive = MutableLiveData<SyriLinResponse>()
    val landingDataLive = MutableLiveData<SyriLinResponse>()
    val coursesResult = MutableLiveData<RequestResult<Any>>()
    val overviewResultLive = MutableLiveData<RequestResult<Any>>()
    val dialogEvent = MutableLiveData<Event2<Boolean>>()
    val goalAovLive = MutableLiveData<ZalmeRenEventAttributes>()
    val goalAovTypeLive = MutableLiveData<ZalmeRenClickedEventAttributes>()
    /**
     * The pair is (goalId, facultyId). That is the reverse of educatorClicked and
     * educatorFilterClicked, which carry (facultyId, goalId).
     */
    val educatorTrigger = SingleLiveEvent<Pair<String, String?>>()
    /**
     * The entry's key is the curriculum action string and its value is the SuperCurriculumItem.
     */
    val curriculumItemsLive = SingleLiveEvent<Map.Entry<String, Any?>>()
    /**
     * A read-only view of tagStatsState. It starts as an empty list, and both tag-stat setters
     * turn a null list into an empty one.
     */
    val tagStatsOut: StateFlow<List<TagStats>> get() = tagStatsState
    private val tagStatsState = MutableStateFlow<List<TagStats>>(emptyList())
    /**
     * Starts as null and is exposed read-only through getCoursesState.
     */
    private val coursesState = MutableStateFlow<RequestResult<Any>?>(null)

    /**
     * fetchLandingData sets this to Loading, then to Error if the sequence fetch fails.
     * getBuySelectionLiveData hands out this same object as mutable, so callers can post to it
     * too.
     */
    private val landingResult = MutableLiveData<RequestResult<Any>>()
    private val landingItemsResult = MutableLiveData<RequestResult<Any>>()
    private val curriculumResult = MutableLiveData<RequestResult<Any>>()
    private val goalOverviewState = MutableLiveData<RequestResult<Any>>()
    private val landingUpdate = MutableLiveData<Any?>()
    /**
     * Computed lazily by getIsPrimaryFlag on its first read.
     */
    val isPrimaryFlag = MutableLiveData<Boolean>()
    private val couponApplied = MutableLiveData<Boolean>()
    /**
     * Receives null both when the goal has no coupons and when the request fails.
     */
    private val fetchedCoupon = SingleLiveEvent<Coupon?>()
    private val youtubeVideoUrl = MutableLiveData<String?>()
    private val courseLanguageSelected = MutableLiveData<Pair<String, String>?>()

    // One-shot events the landing screen acts on
    private val goalPageVisitedEvent = SingleLiveEvent<ZalmeRenEventAttributes>()
    /**
     * Each private stream below has a getter that returns it as plain LiveData, so screens can
     * observe but not post. Cards post only through this class's methods.
     */
    private val zalmeRenClickedEvent = SingleLiveEvent<ZalmeRenClickedEventAttributes>()
    private val examsCovered = SingleLiveEvent<List<TargetCovered>>()
    private val courseLanguagesEvent = SingleLiveEvent<String>()
    private val refreshEvent = SingleLiveEvent<Boolean>()
    private val retryEvent = SingleLiveEvent<Boolean?>()
    private val currentAffairsClicked = SingleLiveEvent<Boolean>()
    private val masterClassSeriesClicked = SingleLiveEvent<Boolean>()
    private val aboutGoalClicked = SingleLiveEvent<Boolean>()
    private val couponComponentClicked = SingleLiveEvent<ComponentClickedData>()
    private val buyComponentClicked = SingleLiveEvent<ComponentClickedData>()
    private val educatorsClicked = SingleLiveEvent<ComponentClickedData>()
    private val goalClickedData = SingleLiveEvent<ComponentClickedData>()
    private val joinGoalClicked = SingleLiveEvent<ComponentClickedData>()
    private val componentClicked = SingleLiveEvent<ComponentClickedData>()
    private val educatorClicked = SingleLiveEvent<Pair<String?, String>>()
    private val goalClicked = SingleLiveEvent<String>()
    private val educatorFilterClicked = SingleLiveEvent<Pair<String?, String>>()
    private val curriculumPdfEvent = MutableLiveData<Event2<SuperCurriculumItem>>()
    private val viewAllClicked = SingleLiveEvent<String>()
    private val renewGoalClicked = MutableLiveData<Event2<GoalSubExpiryDataModel>>()
    private val renewOtherGoalClicked = MutableLiveData<Event2<GoalSubExpiryDataModel>>()
    private val callbackRequestedEvent = SingleLiveEvent<ProfessionalProfile>()
    private val curriculumDownloadedEvent = SingleLiveEvent<ZaltetiaCurriculumAttributes>()
    private val goalComponentEvent = SingleLiveEvent<GoalComponentEventAttributes>()
    private val promotedVideoClicked = SingleLiveEvent<VideoClickedBundle>()
    private val applyCouponClicked = SingleLiveEvent<String>()
    private val landingSectionEvent = SingleLiveEvent<LandingSectionEventAttributes?>()
    private val completePaymentClicked = SingleLiveEvent<Boolean>()
    private val selectedPdf = SingleLiveEvent<CurrPdf>()
    private val currentPdf = SingleLiveEvent<CurrPdf>()
    private val pdfLanguages = SingleLiveEvent<List<CurrPdf>>()
    private val studyPlanItem = SingleLiveEvent<SuperCurriculumItem>()
    private val couponCodeLive = SingleLiveEvent<String>()
    private val feedbackOptionLive = MutableLiveData<String?>()
    private val uiComponents = MutableLiveData<RequestResult<Any>>()
    private val overviewLoaded = SingleLiveEvent<Boolean>()
    private val purchaseStripVisible = SingleLiveEvent<Boolean>()
    /**
     * loadOverviewComponents writes this and setUiComponents reads it, so the overview is built
     * with the flag of the most recent load.
     */
    private var overviewSubscribed = false

    // Goal in view

    fun getGoalId(): String = goalId

    fun getGoalTitle(): String = goalTitle

    /**
     * The one writer of goalId that most entry points go through. updateGoalId and initGoal are
     * aliases of it.
     */
    fun setGoalId(goalId: String) {
        this.goalId = goalId
    }

    fun updateGoalId(goalId: String) = setGoalId(goalId)

    fun initGoal(goalId: String) = setGoalId(goalId)

    /**
     * The stored title turns null into "", but goalTitleLiveData receives the raw value, so
     * observers can see null.
     */
    fun setSelectedGoal(title: String?, goalId: String) {
        this.goalTitle = title.orEmpty()
        this.goalId = goalId
        goalTitleLiveData.value = title
    }

    /**
     * An alias of setSelectedGoal.
     */
    fun updateGoalDetails(title: String, goalId: String) = setSelectedGoal(title, goalId)

    /** The goal id, once checked to be non-empty, is handed to the screens that wait for it. */
    fun validateGoalId(goalId: String?) {
        // A null or empty id is ignored: goalId stays as it was and nothing is posted.
        if (!goalId.isNullOrEmpty()) {
            setGoalId(goalId)
            validateGoalLive.value = goalId
        }
    }

    fun getValidateGoalLive(): LiveData<String> = validateGoalLive

    /**
     * Posts the id to goalClicked without changing the stored goalId.
     */
    fun setGoalIdEvent(goalId: String) {
        goalClicked.value = goalId
    }

    fun goalClicked(): LiveData<String> = goalClicked

    /**
     * goalId changes synchronously, before the request starts. A null or empty title from the
     * response changes nothing and posts nothing.
     */
    fun fetchGoalTitleFromRemote(goalId: String) {
        setGoalId(goalId)
        viewModelScope.launch {
            try {
                val title = subjectApiService.getGoalTitle(goalId, courseLanguage.language).data.goal.goalProperties?.title
                if (!title.isNullOrEmpty()) setSelectedGoal(title, goalId)
            } catch (e: Exception) {
                // On failure this re-posts the stored title, which setGoalId never changes, so
                // observers get a value even when the request fails.
                goalTitleLiveData.postValue(goalTitle)
            }
        }
    }

    /** Loads the goal's title and its section pitch images. */
    fun fetchGoalDetails(goalId: String) {
        // The title and the pitch images load in two separate coroutines, so either can finish
        // first.
        fetchGoalTitleFromRemote(goalId)
        viewModelScope.launch {
            // A null result keeps the previous image map.
            GetGoalSectionPitchImageUseCase(GoalSubscriptionPageRepo()).fetchPitchImages(goalId)?.let {
                pitchImages = it.sectionPitchImagesModel
            }
        }
    }

    fun isGoalPurchased(): Boolean = goalPurchased

    fun setGoalPurchased(purchased: Boolean) {
        goalPurchased = purchased
    }

    fun setFromPurchase(fromPurchase: Boolean) {
        this.fromPurchase = fromPurchase
    }

    /** Whether the goal in view is the user's primary goal. */
    fun isPrimaryApp(): Boolean = goalId.isNotEmpty() && AppPrefs.getNorveRaPrimaryGoalId() == goalId

    /**
     * Java callers see this function as primaryFlagLiveData.
     */
    @JvmName("primaryFlagLiveData")
    fun getIsPrimaryFlag(): LiveData<Boolean> {
        // Computed only while the value is unset, so later goal changes do not update it. For
        // example, a first call while goalId is "" stores false, and it stays false after
        // setGoalId("g1").
        if (isPrimaryFlag.value == null) isPrimaryFlag.value = isPrimaryApp()
        return isPrimaryFlag
    }

    fun setLoadingFlag() {
        loading = true
    }

    fun clearLoadingFlag() {
        loading = false
    }

    fun setBannerShown() {
        bannerShown = true
    }

    // Landing page data

    /** Loads the goal page: the backend's component order for it, then the data of those components. */
    fun fetchLandingData(goalId: String) {
        // Loading is posted synchronously, before the coroutine starts, so observers see it at
        // once.
        setGoalId(goalId)
        landingResult.value = RequestResult.Loading("")
        viewModelScope.launch {
            // On failure the Error goes to landingResult and the launch returns, so the page-data
            // step never runs.
            val components = try {
                repository.getOverviewLandingPageComponentSequence(goalId).v1Sequence
            } catch (e: Exception) {
                landingResult.value = RequestResult.Error(e)
                return@launch
            }
            // The v1 component list, the goal id and this view model go to GetPageDataCoroutine,
            // which runs in the same coroutine.
            GetPageDataCoroutine(goalId, this@SyriLinSharedViewModel, components, false)(this)
        }
    }

    /**
     * The same object as getLandingResult, but typed as mutable.
     */
    fun getBuySelectionLiveData(): MutableLiveData<RequestResult<Any>> = landingResult

    fun getLandingResult(): LiveData<RequestResult<Any>> = landingResult

    fun getLandingItemsResult(): LiveData<RequestResult<Any>> = landingItemsResult

    @JvmName("landingDataLiveData")
    fun getLandingDataLive(): LiveData<SyriLinResponse> = landingDataLive

    /**
     * The declared type is nullable, but this always returns the landingUpdate stream.
     */
    fun getLandingUpdate(): LiveData<Any?>? = landingUpdate

    fun getGoalOverviewState(): LiveData<RequestResult<Any>> = goalOverviewState

    fun getCoursesState(): StateFlow<RequestResult<Any>?> = coursesState

    fun getRefreshEvent(): LiveData<Boolean> = refreshEvent

    fun getRetryEvent(): LiveData<Boolean?> = retryEvent

    /**
     * Replays the cached landing response to the list observers. With no response yet, only goalId
     * changes.
     */
    fun fetchClassesData(pageName: String, goalId: String) {
        setGoalId(goalId)
        landingResponse?.let { response ->
            landingItemsResult.value = RequestResult.Success(response.itemsList)
            landingResponseLive.value = response
        }
    }

    fun getCurriculumResult(): LiveData<RequestResult<Any>> = curriculumResult

    /**
     * Publishes the loaded curriculum list through landingUpdate.
     */
    fun onCurriculumLoaded(goalId: String, data: List<*>) {
        setGoalId(goalId)
        landingUpdate.value = data
    }

    /**
     * Returns the first FeedbackFormData among the landing items. It is null when there is no
     * response or no such item.
     */
    fun findFeedbackForm(): FeedbackFormData? =
        landingResponse?.itemsList?.filterIsInstance<FeedbackFormData>()?.firstOrNull()

    fun isFeedbackSubmitted(): Boolean = feedbackSubmitted

    /**
     * Returns null before the landing response exists, and afterwards languageId, or "" when that
     * is null.
     */
    fun getFreeCoursesToEnroll(): String? = landingResponse?.let { languageId ?: "" }

    fun getMasterSeriesBatchType(): String? = landingResponse?.let { goalAovType }

    fun getIconUrl(key: String): String = pitchImages[key] ?: ""

    /**
     * Returns "" when there is no response or no cheapest subscription.
     */
    fun getSuperProductId(): String = landingResponse?.cheapestGoalSubscription?.id ?: ""

    fun getCurrentAffairsProduct(): TestSeriesCard? = null

    fun getGoalPurchaseStateData(): GoalPurchaseStateData? = goalPurchaseStateData

    /**
     * The data is stored before the event fires, so an observer can read getGoalPurchaseStateData
     * as soon as the event arrives.
     */
    fun onGoalPurchaseStateSet(data: GoalPurchaseStateData) {
        goalPurchaseStateData = data
        completePaymentClicked.value = true
    }

    fun getCompletePaymentClicked(): LiveData<Boolean> = completePaymentClicked

    // Goal overview (the landing overview screen)

    fun uiComponentsResult(): LiveData<RequestResult<Any>> = uiComponents

    fun overviewLoadedEvent(): LiveData<Boolean> = overviewLoaded

    fun purchaseStripVisibility(): LiveData<Boolean> = purchaseStripVisible

    /** A goal not bought yet: the overview pitches its plans. */
    fun loadPurchaseOverview(goalId: String) = loadOverviewComponents(goalId, subscribed = false)

    /** A bought goal: the overview shows it as subscribed. */
    fun loadOverview(goalId: String) = loadOverviewComponents(goalId, subscribed = true)

    /** Loads the goal page's component order; the screen hands it back through [setUiComponents]. */
    private fun loadOverviewComponents(goalId: String, subscribed: Boolean) {
        // Loading and errors go to goalOverviewState, while the fetched v2 sequence goes to
        // uiComponents. goalOverviewState only turns Success later, in setUiComponents.
        setGoalId(goalId)
        overviewSubscribed = subscribed
        goalOverviewState.value = RequestResult.Loading("")
        viewModelScope.launch {
            try {
                uiComponents.value = RequestResult.Success(repository.getOverviewLandingPageComponentSequence(goalId).v2Sequence)
            } catch (e: Exception) {
                goalOverviewState.value = RequestResult.Error(e)
            }
        }
    }

    /** Builds the overview from the given components; the result comes first, then the loaded event. */
    fun setUiComponents(goalId: String, components: List<UIComponent>) {
        // A null overview is thrown as an exception so it ends in the same Error path. The
        // response and isOverViewLoaded are set before either emission, so observers reading them
        // see the new values.
        viewModelScope.launch {
            try {
                val response = repository.getSyriLinOverViewData(goalId, components, overviewSubscribed)
                    ?: throw IllegalStateException("No overview for goal $goalId")
                overViewResponse = response
                isOverViewLoaded = true
                goalOverviewState.value = RequestResult.Success(response)
                overviewLoaded.value = true
            } catch (e: Exception) {
                goalOverviewState.value = RequestResult.Error(e)
            }
        }
    }

    /** Remembers the goal as the one last visited. */
    fun saveRecentGoal(goalId: String) = AppPrefs.setLastVisitedGoalId(goalId)

    // Course language and tags

    fun getCourseLanguage(): DalteViaLanguage? = courseLanguage

    /**
     * Only announces the choice on both streams. courseLanguage keeps its old value and nothing
     * reloads.
     */
    fun changeCourseLanguage(language: String, objectId: String) {
        courseLanguageSelected.value = Pair(language, objectId)
        languageChoice.value = Pair(language, objectId)
    }

    fun getCourseLanguageSelected(): LiveData<Pair<String, String>?> = courseLanguageSelected

    /**
     * Replaces courseLanguage, then reloads the landing page for the goal currently stored,
     * whatever it is.
     */
    fun onCourseLanguageSelected(language: String, languageId: String) {
        courseLanguage = DalteViaLanguage(id = languageId, language = language)
        fetchLandingData(goalId)
    }

    fun getCourseLanguagesEvent(): LiveData<String>? = courseLanguagesEvent

    /**
     * Stores the id but posts the current goalId, not the language id, to courseLanguagesEvent.
     * setLanguageName is an alias of this.
     */
    fun setLanguageId(id: String?) {
        languageId = id
        courseLanguagesEvent.value = goalId
    }

    fun setLanguageName(id: String?) = setLanguageId(id)

    /**
     * tagStats keeps a null list as null, which showHeadingOnly reads, while the flow receives an
     * empty list.
     */
    fun setTagStats(list: MutableList<TagStats>?) {
        tagStats = list
        tagStatsState.value = list.orEmpty()
    }

    /**
     * Same as setTagStats, but accepts a read-only list.
     */
    fun setTagStatsValue(list: List<TagStats>?) {
        tagStats = list
        tagStatsState.value = list.orEmpty()
    }

    /**
     * Dropped silently until the landing response exists. The language id comes from
     * courseLanguage and is "" when its id is null.
     */
    fun trackTagSelected(tagStats: TagStats, filterType: String) {
        landingResponse ?: return
        viewModelScope.launch(block = OnFilterClickedCoroutine(filterType, this, tagStats, getCourseLanguage()?.id ?: ""))
    }

    /**
     * Like trackTagSelected, except the caller supplies the language id.
     */
    fun postTagStatsClicked(tagStats: TagStats, filterType: String, languageId: String) {
        if (landingResponse != null) {
            viewModelScope.launch(block = OnFilterClickedCoroutine(filterType, this, tagStats, languageId))
        }
    }

    /**
     * Gated on the overview response rather than the landing response, and runs the overview
     * variant of the filter coroutine.
     */
    fun postTagStatsViewed(tagStats: TagStats, filterType: String, languageId: String) {
        if (overViewResponse != null) {
            viewModelScope.launch(block = OnFilterClickedFromOverviewCoroutine(filterType, this, tagStats, languageId))
        }
    }

    /**
     * Uses the stored goalId, and a failed post is ignored.
     */
    fun postZalteTiaSubjectClicked(subjectId: String) {
        viewModelScope.launch {
            try {
                subjectApiService.postCourseSubjectTabClickedLead(goalId, subjectId, "course_subject_tab_clicked")
            } catch (e: Exception) {
            }
        }
    }

    fun isSectionHeaderEnabled(): Boolean = true

    /**
     * Returns true when tagStats is null or empty.
     */
    fun showHeadingOnly(): Boolean = tagStats.isNullOrEmpty()

    fun shouldShowPracticeHeading(): Boolean = !goalPurchased

    // Clicks posted by the landing cards

    fun setFeedbackOptionId(optionId: String) {
        feedbackOptionLive.value = optionId
    }

    fun getFeedbackOptionLive(): LiveData<String?> = feedbackOptionLive

    fun getGoalClickedData(): LiveData<ComponentClickedData> = goalClickedData

    fun getJoinGoalClicked(): LiveData<ComponentClickedData> = joinGoalClicked

    fun getCouponCodeLive(): LiveData<String> = couponCodeLive

    fun getCouponComponentClicked(): LiveData<ComponentClickedData> = couponComponentClicked

    fun getBuyComponentClicked(): LiveData<ComponentClickedData> = buyComponentClicked

    fun getEducatorsClicked(): LiveData<ComponentClickedData> = educatorsClicked

    fun getEducatorFilterClicked(): LiveData<Pair<String?, String>> = educatorFilterClicked

    fun componentClicked(): LiveData<ComponentClickedData> = componentClicked

    fun educatorClicked(): LiveData<Pair<String?, String>> = educatorClicked

    fun getViewAllClicked(): LiveData<String> = viewAllClicked

    fun getCurrentAffairsClicked(): LiveData<Boolean> = currentAffairsClicked

    fun getMasterClassSeriesClicked(): LiveData<Boolean> = masterClassSeriesClicked

    fun getAboutGoalClicked(): LiveData<Boolean> = aboutGoalClicked

    fun getPromotedVideoClicked(): LiveData<VideoClickedBundle> = promotedVideoClicked

    fun getRenewGoalClicked(): LiveData<Event2<GoalSubExpiryDataModel>> = renewGoalClicked

    fun getRenewOtherGoalClicked(): LiveData<Event2<GoalSubExpiryDataModel>> = renewOtherGoalClicked

    /** The expired-subscription card's renew tap: this page's goal, else the goal the expiry is for. */
    fun onRenewGoalClicked(expiry: GoalSubExpiryDataModel, isOtherGoal: Boolean) {
        (if (isOtherGoal) renewOtherGoalClicked else renewGoalClicked).value = Event2(expiry)
    }

    /**
     * Returned as mutable, so callers can both set the URL and observe it.
     */
    fun getYoutubeVideoUrl(): MutableLiveData<String?> = youtubeVideoUrl

    fun getExamsCovered(): LiveData<List<TargetCovered>> = examsCovered

    /**
     * Another name for getExamsCovered, backed by the same stream.
     */
    fun getTargetCoveredEvent(): LiveData<List<TargetCovered>> = examsCovered

    fun setTargetCovered(targets: List<TargetCovered>) {
        examsCovered.value = targets
    }

    /**
     * The join event is posted synchronously, before the lead post. A failed lead post is ignored
     * and does not undo the event.
     */
    fun postGoalJoinClicked(goalId: String, goalTitle: String, context: Context, coupon: String) {
        joinGoalClicked.value = ComponentClickedData(goalId, goalTitle, couponCode = coupon)
        viewModelScope.launch {
            try {
                subjectApiService.postJoinGoalLead(goalId)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * onJoinNowClicked and startGoalEnrollment join without a coupon, passing "".
     */
    fun onJoinNowClicked(goalId: String, goalName: String, context: Context) =
        postGoalJoinClicked(goalId, goalName, context, "")

    fun startGoalEnrollment(goalId: String, goalTitle: String, context: Context) =
        postGoalJoinClicked(goalId, goalTitle, context, "")

    /**
     * Posts to goalClickedData, a separate stream from joinGoalClicked, and posts no lead.
     */
    fun openGoalPurchase(goalId: String, goalTitle: String, context: Context) {
        goalClickedData.value = ComponentClickedData(goalId, goalTitle)
    }

    /**
     * Uses the same stream as joining, with isPayInEMI set and the partners string attached, but
     * posts no lead.
     */
    fun postGoalEnrollClicked(goalId: String, goalTitle: String, context: Context, paymentPartners: String) {
        joinGoalClicked.value = ComponentClickedData(goalId, goalTitle, isPayInEMI = true, partners = paymentPartners)
    }

    /**
     * A null or empty code is ignored. Otherwise three streams fire in this order: couponApplied,
     * applyCouponClicked, couponCodeLive.
     */
    fun applyCouponCode(code: String?, goalId: String, goalName: String, context: Context) {
        if (code.isNullOrEmpty()) return
        couponApplied.value = true
        applyCouponClicked.value = code
        couponCodeLive.value = code
    }

    fun getApplyCouponClicked(): LiveData<String> = applyCouponClicked

    fun getCouponApplied(): MutableLiveData<Boolean> = couponApplied

    fun getFetchedCoupon(): LiveData<Coupon?> = fetchedCoupon

    fun fetchCoupons(goalId: String) {
        viewModelScope.launch {
            try {
                // Takes the first coupon in the response. An empty list yields null, which
                // observers cannot tell apart from a failed request.
                val coupon = subjectApiService.getBestCoupon(selGoalId = goalId).data.coupons.firstOrNull()
                fetchedCoupon.value = coupon
            } catch (e: Exception) {
                fetchedCoupon.value = null
            }
        }
    }

    /**
     * An alias of fetchCoupons.
     */
    fun fetchCouponPopupData(goalId: String) = fetchCoupons(goalId)

    fun logCouponEvent(goalId: String, mobile: String, couponCode: String, responseType: String) {
        viewModelScope.launch {
            try {
                repository.postValidCouponCodeAppliedLead(goalId, mobile, couponCode, responseType)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Falls back to the stored title when none is passed.
     */
    fun postCaltaZaClicked(goalId: String, goalTitle: String?) {
        componentClicked.value = ComponentClickedData(goalId, goalTitle ?: this.goalTitle)
    }

    /**
     * Of its arguments, only the title is used, and it is kept in selectedGoalFromAnalytics.
     */
    fun postCaltaZaVisited(from: String, goalId: String, context: Context, masterclassId: String, title: String) {
        selectedGoalFromAnalytics = title
        masterClassSeriesClicked.value = true
    }

    fun setMasterclass(series: MasterclassSeries, highlight: Boolean) {
        masterclassSeries = series
        isMasterclassEnrolled = highlight
    }

    fun setTestSeries(series: TestSeries, isFree: Boolean) {
        testSeries = series
        isTestSeriesFree = isFree
    }

    /**
     * One tap fires three streams. educatorTrigger receives the pair in reverse order.
     */
    fun postEducatorClicked(facultyId: String?, goalId: String) {
        educatorClicked.value = Pair(facultyId, goalId)
        educatorFilterClicked.value = Pair(facultyId, goalId)
        educatorTrigger.value = Pair(goalId, facultyId)
    }

    /**
     * viewAllClicked carries the key of the section to open: "study_notes" here, "practice" below.
     */
    fun postDrariRoClicked(context: Context, subject: Any?) {
        viewAllClicked.value = "study_notes"
    }

    fun postPracticeClicked(context: Context, subject: Any?) {
        viewAllClicked.value = "practice"
    }

    /**
     * The repository takes these arguments in a different order: goalId, prodId, parentId.
     */
    fun postBannerClicked(parentId: String, prodId: String, goalId: String) {
        viewModelScope.launch {
            try {
                repository.postBannerClicked(goalId, prodId, parentId)
            } catch (e: Exception) {
            }
        }
    }

    fun postSuperFaqClicked() {
        viewModelScope.launch {
            try {
                // Sends the mobile number from AppPrefs along with the stored goalId.
                repository.postFAQClickedLeadAPI(goalId, AppPrefs.getMobile())
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The item is stored before the event fires, so getAboutTheGoal already returns it when the
     * event arrives.
     */
    fun onAboutTheGoalSelected(item: AboutTheGoalItem) {
        aboutTheGoal = item
        aboutGoalClicked.value = true
    }

    fun getAboutTheGoal(): AboutTheGoalItem? = aboutTheGoal

    fun onZalmeRenClicked(attributes: ZalmeRenClickedEventAttributes) {
        zalmeRenClickedEvent.value = attributes
    }

    /** The similar-goals row came into view: the goals it lists, on the page that showed them. */
    fun onZalmeRenViewed(eventAttributes: EventAttributes) {
        // isPaid reflects goalPurchased at the moment the row was viewed.
        goalPageVisitedEvent.value = ZalmeRenEventAttributes(
            screen = eventAttributes.sourcePage,
            isPaid = goalPurchased,
            goalID = eventAttributes.goalIds,
            goalName = eventAttributes.goalTitles
        )
    }

    fun getZalmeRenClickedEvent(): LiveData<ZalmeRenClickedEventAttributes> = zalmeRenClickedEvent

    fun getGoalPageVisitedEvent(): LiveData<ZalmeRenEventAttributes> = goalPageVisitedEvent

    /**
     * Combines the section position with the stored goal id and title.
     */
    fun postPageVisited(position: Int) {
        landingSectionEvent.value = LandingSectionEventAttributes(goalId, goalTitle, position)
    }

    fun getLandingSectionEvent(): LiveData<LandingSectionEventAttributes?> = landingSectionEvent

    fun getGoalComponentEvent(): LiveData<GoalComponentEventAttributes> = goalComponentEvent

    fun getCallbackRequestedEvent(): LiveData<ProfessionalProfile> = callbackRequestedEvent

    // Curriculum and PDFs

    fun postCurriculumDownload(item: SuperCurriculumItem, action: String) {
        // Posts two streams: the Event2 wrapper and an entry keyed by the action.
        curriculumPdfEvent.value = Event2(item)
        curriculumItemsLive.value = AbstractMap.SimpleEntry(action, item)
    }

    fun getCurriculumPdfEvent(): LiveData<Event2<SuperCurriculumItem>> = curriculumPdfEvent

    /**
     * Uses the action "download_curriculum".
     */
    fun postCurriculumAction(item: SuperCurriculumItem) = postCurriculumDownload(item, "download_curriculum")

    fun setDownloadCurriculumItem(item: SuperCurriculumItem) {
        studyPlanItem.value = item
    }

    fun getStudyPlanItem(): LiveData<SuperCurriculumItem>? = studyPlanItem

    fun trackCurriculumDownload(item: SuperCurriculumItem) {
        // Reads only the first PDF, with "" for a missing id or name. The analytics event fires
        // synchronously, and the lead post follows with any failure ignored.
        val pdf = item.currPdf?.firstOrNull()
        curriculumDownloadedEvent.value = ZaltetiaCurriculumAttributes(
            productId = pdf?.id.orEmpty(),
            productName = pdf?.name.orEmpty(),
            screen = "ZalteTia Landing Page",
            goalId = goalId,
            goalName = goalTitle
        )
        viewModelScope.launch {
            try {
                subjectApiService.postDownloadCourseCurriculumDownloaded(goalId)
            } catch (e: Exception) {
            }
        }
    }

    fun getCurriculumDownloadedEvent(): LiveData<ZaltetiaCurriculumAttributes> = curriculumDownloadedEvent

    /**
     * The repository takes goalId first, ahead of the alias and exam id.
     */
    fun postDownloadCurriculum(bonusAlias: String, competitiveExamId: String, goalId: String) {
        viewModelScope.launch {
            try {
                repository.postDownloadCurriculum(goalId, bonusAlias, competitiveExamId)
            } catch (e: Exception) {
            }
        }
    }

    fun getSelectedPdf(): LiveData<CurrPdf> = selectedPdf

    fun getCurrentPdf(): LiveData<CurrPdf> = currentPdf

    fun getPdfLanguages(): LiveData<List<CurrPdf>> = pdfLanguages

    fun setPredefinedProducts(products: Any?) {
        predefinedProducts = products
    }

    // Analytics posted by the cards and the goal screens

    fun trackGoalCategoryClicked(goalTitle: String?, category: String, label: String, position: String, context: Context) {
        // Uses the stored goalId, not a parameter, together with the title that is passed in.
        goalComponentEvent.value = GoalComponentEventAttributes(
            goalId = goalId, goalTitle = goalTitle.orEmpty(), category = category, label = label, position = position
        )
    }

    /**
     * Unlike the category event, this takes the goal id and title from its arguments.
     */
    fun trackGoalTargetClicked(goalId: String, goalTitle: String, targetId: String, targetName: String, context: Context) {
        goalComponentEvent.value = GoalComponentEventAttributes(
            goalId = goalId, goalTitle = goalTitle, targetId = targetId, targetName = targetName
        )
    }

    fun trackGoalVisited(goalId: String, goalName: String, page: String, context: Context) {
        goalComponentEvent.value = GoalComponentEventAttributes(goalId = goalId, goalTitle = goalName, screen = page)
    }

    fun trackComponentClick(goalId: String, action: String) {
        goalComponentEvent.value = GoalComponentEventAttributes(goalId = goalId, goalTitle = goalTitle, action = action)
    }

    /**
     * trackPageVisit, trackZalteTiaPage, onScreenVisited and updateGoalSubExpiry all send only a
     * page-visited lead, with no educator id.
     */
    fun trackPageVisit(pageName: String, goalId: String) = postSuperPageVisitedApiCall(pageName, goalId, "")

    fun trackZalteTiaPage(pageName: String, goalId: String) = postSuperPageVisitedApiCall(pageName, goalId, "")

    fun onScreenVisited(pageName: String, goalId: String) = postSuperPageVisitedApiCall(pageName, goalId, "")

    fun updateGoalSubExpiry(pageName: String, goalId: String) = postSuperPageVisitedApiCall(pageName, goalId, "")

    fun postSuperPageVisitedApiCall(pageName: String, goalId: String, educatorId: String) {
        // Overwrites the stored goalId before posting, so later calls that read goalId use this
        // goal. The visit goes out through postJoinGoalLead with the reason "page_visited".
        setGoalId(goalId)
        viewModelScope.launch {
            try {
                subjectApiService.postJoinGoalLead(goalId, pageName, educatorId, "page_visited")
            } catch (e: Exception) {
            }
        }
    }

    fun fetchGoalAovType(goalId: String) {
        viewModelScope.launch {
            try {
                // A failure leaves the previous goalAovType in place, which is "" until a fetch
                // succeeds.
                goalAovType = repository.getGoalAovType(goalId)
            } catch (e: Exception) {
            }
        }
    }

    // Feedback form

    fun postFeedbackOption(optionId: String, questionId: String) {
        // The answer is recorded and announced before the server replies, so the UI updates at
        // once.
        answeredQuestionIdMap[questionId] = optionId
        selectedQuestionId.value = questionId
        viewModelScope.launch {
            try {
                repository.postFeedbackForm(goalId, questionId, optionId)
            } catch (e: Exception) {
                // The entry is removed only if it still holds this option, so a newer answer
                // survives. For example, q1 is answered A and then B, and A's post fails: the map
                // keeps q1→B.
                if (answeredQuestionIdMap[questionId] == optionId) answeredQuestionIdMap.remove(questionId)
            }
        }
    }

    fun getSelectedQuestionId(): LiveData<String> = selectedQuestionId

    fun postFeedbackDialogClosed() {
        // Counts as submitted if any answer is in the map at close. A failed post that finishes
        // later can still remove an entry, but the flag is not recomputed.
        feedbackSubmitted = answeredQuestionIdMap.isNotEmpty()
        dialogEvent.value = Event2(true)
    }

    /** Reloads the goal state a moment after the feedback form closes. */
    fun startRefreshTimer() {
        // Cancelling the pending job means repeated calls give one refresh, 2000 ms after the last
        // call. Closing the view model's scope cancels it too.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            delay(REFRESH_DELAY_MS)
            refreshGoalState()
        }
    }

    fun refreshGoalState() {
        // Only signals the screen. Observers of getRefreshEvent perform the actual reload.
        refreshEvent.value = true
    }
}
