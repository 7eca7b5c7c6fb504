/*
 * Holds the state shared by the test solution and analysis screens. It reads test, question,
 * analysis, leaderboard and upgrade data from one WelnoNexRepo and publishes each result through
 * its own LiveData. Remote loads run in viewModelScope and move their LiveData from Loading to
 * Success or Error, while cached reads set values directly on the calling thread. A first-page
 * fetchTestQuestions chains into fetchPreparedTestAnalysisData, and fetchTestAnalysis stores the
 * attempt count and super access that it reads back from the repository. The reattempt resume
 * state, count and refresh flag are plain fields, so any call that reads them sees only what
 * earlier calls have stored.
 */
package app.welnonex

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analysis.holders.AttemptClickListener
import app.analytics.TestAnalysisPageEventAttributes
import app.analytics.events.TestAnalysisPageEvent
import app.api2.BlogVaultRepository
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.TimeSpentTracker
import com.dornerio.tbapp.base.utils.AppInfoUtils
import com.dornerio.tbapp.models.tests.ReattemptResumeStateData
import com.dornerio.tbapp.models.tests.leaderboard.LeaderBoardRankItem
import com.dornerio.tbapp.models.tests.leaderboard.SectionViewData
import com.dornerio.tbapp.models.tests.solutions.QuestionTypeFiltersItem
import com.dornerio.tbapp.models.tests.solutions.drawer.TestSolutionNavDrawerSectionItem
import com.dornerio.tbapp.models.tests.solutions.filterBottomSheet.FilterItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.SavedQuestionBookmarkUnbookmarkEvent
import com.dornerio.tbapp.models.tests.state.TestState
import com.dornerio.tbapp.models.tests.norveRa.SuperUpgradePopupDataItem
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.WelnoNexRepo
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection.PercentileSectionResponse
import app.ui3.Event2
import kotlinx.coroutines.launch
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class TestSolutionSharedViewModel : ViewModel(), AttemptClickListener {

    /**
     * The single repository created with the view model. The loads and cached reads below all go
     * through it, so its stored state is shared by every screen that uses this view model.
     */
    private val repository: WelnoNexRepo = WelnoNexRepo()
    private val analyticsTracker = TimeSpentTracker(false)
    private var progressState = BlogVaultRepository(false)

    private val _selectedFilter = MutableLiveData<FilterItem>()
    /**
     * Returns the same MutableLiveData that setSelectedFilter writes, so observers get every
     * filter that is set there.
     */
    val selectedFilterLive: MutableLiveData<FilterItem> get() = _selectedFilter

    val questionsPaginationToken = MutableLiveData<String>()

    /**
     * The last question type filter accepted by selectQuestionTypeFilter. It is null until the
     * first selection and is used only to drop a repeat of the same filterId.
     */
    private var selectedQuestionTypeFilter: QuestionTypeFiltersItem? = null
    val questionsResult = MutableLiveData<RequestResult<Any>>()

    private val _availableLanguages = MutableLiveData<List<String>>()
    fun getPercentileSection(): PercentileSectionResponse? = repository.getPercentileSectionData()
    // Test state management
    private var testState: TestState? = null

    val questionListItems = MutableLiveData<List<Any>>()
    val selectedQuestionId = MutableLiveData<String>()

    val solutionsResult = MutableLiveData<RequestResult<Any>>()
    private val solutionsLoadedEvent = MutableLiveData<Event2<Boolean>>()

    /** Fires once each time the solutions (or a first page of questions) have loaded. */
    fun solutionsLoaded(): LiveData<Event2<Boolean>> = solutionsLoadedEvent
    val availableLanguagesLive: MutableLiveData<List<String>> get() = _availableLanguages

    val sectionIndex = MutableLiveData<Int>()
    val filteredItems = MutableLiveData<List<Any>>()

    val questionTypeFilter = MutableLiveData<QuestionTypeFiltersItem>()
    val allQuestionsSelected = MutableLiveData<Boolean>()
    val currentQuestionId = MutableLiveData<String>()
    // Analysis
    val analysisResult = MutableLiveData<RequestResult<Any>>()
    val analysisReadyFlag = MutableLiveData<Boolean>()
    /**
     * Starts at 1 and is replaced by the repository's attempt count after a successful
     * fetchTestAnalysis. fetchReattemptResumeState asks for the attempt after this one.
     */
    private var reattemptCount = 1
    val sectionChanged = MutableLiveData<Boolean>()
    val bookmarkedCategories = MutableLiveData<ArrayList<String>>()
    val refreshTrigger = MutableLiveData<Boolean>()
    val selectedLanguage = MutableLiveData<String>()
    // Leader board
    val leaderBoardRank = MutableLiveData<LeaderBoardRankItem>()
    val sectionAnalysisResult = MutableLiveData<RequestResult<Any>>()
    val leaderboardResult = MutableLiveData<RequestResult<Any?>>()
    // Reattempt state
    private var reattemptResumeState: ReattemptResumeStateData? = null
    /**
     * Starts as null, so observers first receive null until onAttemptClicked posts a position.
     */
    val screenPosition = MutableLiveData<Int?>(null)
    val testStateResult = MutableLiveData<RequestResult<Any?>?>(null)
    /**
     * Set by fetchTestQuestions when a saved language is found, and read and cleared by
     * onScreenResumed.
     */
    private var shouldRefresh = false

    val filterVisible = MutableLiveData<Boolean>()
    val goalIdLive = MutableLiveData<String>()


    val superUpgradePopupData = MutableLiveData<ArrayList<SuperUpgradePopupDataItem>>()
    val superUpgradeError = MutableLiveData<Boolean>()
    private var superAccess = false

    val superUpgradeHeadlineData = MutableLiveData<ArrayList<SuperUpgradePopupDataItem>>()
    val timerEvent = MutableLiveData<Event2<Boolean>>()
    val dialogShown = MutableLiveData<Boolean>(false)





    private fun trackAnalysisScreenView(position: Int, forScreen: String, context: Context) {
            // The position goes into the event as text, so position 3 is sent as "3". Purchase
            // type and user type are read at the moment of the click.
            val clickTest = position.toString()
            AnalyticsRouter.trackEvent(
                TestAnalysisPageEvent(
                    TestAnalysisPageEventAttributes(
                        category = "TestAnalysisPage",
                        clickTest = clickTest,
                        screen = forScreen,
                        productType = AppInfoUtils.getPurchaseType(repository.getPurchaseInfo()),
                        userType = AppInfoUtils.getUserType()
                    )
                ), context
            )
        }


/**
 * Builds the whole-test analysis by passing an empty SectionViewData together with the current
 * resume state.
 */
fun fetchPreparedTestAnalysisData() {
    viewModelScope.launch {
        try {
            // This reads whatever resume state is stored right now. If fetchReattemptResumeState
            // has not finished yet, the value passed is null. A failure is passed on as an Error
            // in analysisResult.
            val data = repository.getTestAnalysisData(SectionViewData(), getReattemptResumeState())
            // A null result posts nothing, so analysisResult keeps its previous value.
            if (data != null) analysisResult.value = RequestResult.Success(data)
        } catch (e: Exception) {
            analysisResult.value = RequestResult.Error(e)
        }
    }
}

fun fetchPreparedTestAnalysisDataBySection(sectionData: SectionViewData) {
        viewModelScope.launch {
            try {
                // Unlike the whole-test version, no Loading is posted first and a failure is only
                // printed. On an error or null data, sectionAnalysisResult keeps its last value.
                val data = repository.getTestAnalysisData(sectionData, getReattemptResumeState())
                if (data != null) {
                    sectionAnalysisResult.value = RequestResult.Success(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadCachedAnalysisData() {
        // Runs synchronously on the caller's thread, and setting value requires the main thread.
        // If the cache returns null, the result stays at Loading.
        sectionAnalysisResult.value = RequestResult.Loading("loading")
        val data = repository.getAnalysisData()
        data?.let { sectionAnalysisResult.value = RequestResult.Success(it) }
    }

    fun loadSolutions() {
        solutionsResult.value = RequestResult.Loading("loading")
        try {
            val solutions = repository.getWelnoNex()

            // Only non-null solutions count as loaded. A null value leaves solutionsResult at
            // Loading and fires no event.
            if (solutions != null) {
                solutionsResult.value = RequestResult.Success(solutions)
                solutionsLoadedEvent.value = Event2(true)
            }
        } catch (e: Exception) {
            // Any exception from the repository ends as an Error, so observers leave the Loading
            // state.
            solutionsResult.value = RequestResult.Error(Exception())
        }
    }

    override fun onAttemptClicked(position: Int, forScreen: String, context: Context?) {
        // Without a context the analytics event is skipped, but screenPosition is still updated.
        if (context != null) trackAnalysisScreenView(position, forScreen, context)
        screenPosition.value = position
    }

    fun fetchReattemptResumeState(testId: String) {
        viewModelScope.launch {
            try {
                // Asks for the attempt after the stored count. With the default count of 1 this
                // requests attempt 2, and after fetchTestAnalysis stores 3 it requests 4. The
                // result therefore depends on fetchTestAnalysis having finished first.
                val response = repository.getReattemptResumeState(testId, getReattemptCount() + 1)

                // A null response or null data stores null and replaces any earlier state. An
                // exception leaves the earlier state in place.
                setReattemptResumeState(response?.data)
            } catch (e: Exception) {
            }
        }
    }

    fun getReattemptResumeState(): ReattemptResumeStateData? {
        return reattemptResumeState
    }
    fun loadAvailableLanguages() {

        val languages = repository.getSectNames()
        // Filled synchronously from what the repository's getSectNames returns.
        _availableLanguages.value = languages
    }

    fun getReattemptCount(): Int = reattemptCount

    fun getTestState(): TestState? = testState

    fun fetchSuperUpgradePopupData() {
        viewModelScope.launch {
            try {
                val data = repository.getUpgradeSuperPopupData()
                superUpgradePopupData.value = data
            } catch (e: Exception) {
                // The popup and headline fetches share superUpgradeError, so a true value does not
                // show which of the two failed.
                superUpgradeError.value = true
            }
        }
    }


    fun fetchSuperUpgradeHeadlineData() {
        viewModelScope.launch {
            try {
                val data = repository.getSuperUpgradePopupHeadlineData()
                superUpgradeHeadlineData.value = data
            } catch (e: Exception) {
                superUpgradeError.value = true
            }
        }
    }

    fun onSavedQuestionBookmarkChanged(savedQuestionBookmarkUnbookmarkEvent: SavedQuestionBookmarkUnbookmarkEvent) {
        // The repository applies the bookmark change and returns the full updated list, which
        // replaces questionListItems as a whole.
        val updatedState = repository.updateBookmarkEvent(savedQuestionBookmarkUnbookmarkEvent)
        questionListItems.value = updatedState
    }
    fun fetchTestAnalysis(
        testId: String,
        testsProjection: String,
        testAnalysisProjection: String,
        testRecommendCourseProjection: String,
        selectedLang: String,
        parentId: String,
        parentType: String,
        lessonId: String ,
        reattemptCount: Int,
        showComparison: Boolean,
        isPractice: Boolean,
        pdfID: String
    ) {
        viewModelScope.launch {
            try {
                // Loading is posted and the ready flag is reset before the repository call, so
                // observers see both before any result.
                analysisResult.value = RequestResult.Loading("loading")
                analysisReadyFlag.value = false
                val result = repository.getTestAnalysis(
                    testId,
                    testAnalysisProjection,
                    testsProjection,
                    testRecommendCourseProjection,
                    selectedLang,
                    parentId,
                    parentType ,
                    lessonId,
                    reattemptCount,
                    showComparison,
                    isPractice,
                    pdfID
                )
                // On a true result, the attempt count and super access are stored first, so
                // anything reacting to analysisReadyFlag reads the new values. postValue delivers
                // true on a later main-thread pass, after the false set above. Success for
                // analysisResult is not posted here; fetchPreparedTestAnalysisData posts it. A
                // false result leaves Loading in place and the flag at false.
                if (result) {
                    setReattemptCount(repository.getAttemptCount())
                    setSuperAccess(repository.isLive2())
                    analysisReadyFlag.postValue(true)
                }
            } catch (e: Exception) {
                analysisResult.value = RequestResult.Error(e)
            }
        }
    }

    fun triggerRefresh() {
        // Sets true every time, and LiveData delivers it again even though the value does not
        // change.
        refreshTrigger.value = true
    }
    fun fetchTestQuestions(
        testId: String,
        filter: String,
        testProjection: String?,
        projection: String,
        selectedLang: String,
        includePagination: Boolean,
        parentId: String,
        parentType: String,
        lessonId: String,
        showMobileAd: Boolean
    ) {
        viewModelScope.launch {
            try {
                questionsResult.value = RequestResult.Loading("loading")
                val response = repository.getTestQuestions(
                    testId,
                    filter,
                    testProjection,
                    projection,
                    selectedLang,
                    includePagination,
                    parentId,
                    parentType,
                    lessonId,
                    showMobileAd
                )

                val searchTerm = repository.getSavedTestLang()
                // The saved language is copied and a refresh is scheduled only for a first-page
                // request, so pagination requests keep the current term. The refresh itself
                // happens in onScreenResumed.
                if (!searchTerm.isNullOrEmpty() && !includePagination) {
                    lastSearchTerm.value = searchTerm.toString()
                    setShouldRefresh(true)
                }
                questionsResult.value = RequestResult.Success(response)
                // The token is read from repository.getTestId() after the request, so it reflects
                // what the repository stored while loading.
                questionsPaginationToken.value = repository.getTestId()
                if (!includePagination) {
                    // Only the first page fires the loaded event and starts the analysis build.
                    // Later pages only update questionsResult and the token.
                    solutionsLoadedEvent.value = Event2(true)
                    // The analysis page is built from the analysis and these questions together.
                    fetchPreparedTestAnalysisData()
                }

            } catch (e: Exception) {
                questionsResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Declared after fetchTestQuestions but initialised when the object is constructed, so it
     * exists before any fetch runs.
     */
    val lastSearchTerm = MutableLiveData<String>()

    fun setSelectedLanguage(lang: String) {
        selectedLanguage.value = lang
    }

    /**
     * Combined test state fetch and save operation
     */
    fun fetchTestState(testId: String) {
        viewModelScope.launch {
            try {
                testStateResult.value = RequestResult.Loading("")
                // The fetched state is saved into the repository before Success is posted. The
                // view model's own testState field changes only through setTestState.
                val state = repository.getTestState(testId)
                repository.setTestState(state)
                testStateResult.value = RequestResult.Success(state)
            } catch (e: Exception) {
                testStateResult.value = RequestResult.Error(e)
            }
        }
    }

    fun setFilterVisible(isVisible: Boolean) {
        filterVisible.value = isVisible
    }



    fun loadLeaderBoardRank() {
        // A synchronous read that may set null if the repository has no rank item.
        leaderBoardRank.value = repository.getLeaderBoardRankItem()
    }


    fun isTestCompleted(): Boolean = repository.hasOpened()
    fun loadBookmarkedQuestions() {
        questionListItems.value = repository.getBookmarkedQuestions()
    }

    fun canShowSolutions(): Boolean = repository.isConnected()


    fun loadBookmarkedCategories() {
        bookmarkedCategories.value = repository.getLanguages()
    }

    fun markQuestionViewed(questionId: String) {
        // Delegates to the repository's markQuestionBookmarked and posts nothing, so question
        // lists change only through their own loads.
        repository.markQuestionBookmarked(questionId)
    }


    fun setQuestionBookmarked(isBookmarked: Boolean, quesId: String) {
        repository.setQuestionBookmarked(isBookmarked, quesId)
    }

    fun filterByCategory(category: String) {
        repository.onCategorySelected(category)
    }

    fun filterNavDrawerSection(testSolutionNavDrawerSectionItem: TestSolutionNavDrawerSectionItem, isToggled: Boolean) {
        // The section item and isToggled go to the repository, and the list it returns replaces
        // the whole question list.
        val filteredList = repository.toggleSectionOpened(testSolutionNavDrawerSectionItem, isToggled)
        questionListItems.value = filteredList
    }

    /**
     * A missing saved value becomes an empty string rather than null.
     */
    fun getGoalId(): String = repository.getSavedTestType().orEmpty()
    fun setSelectedFilter(filterItem: FilterItem) {
        _selectedFilter.value = filterItem
    }


    fun setCurrentQuestionId(questionId:String){
        currentQuestionId.value = questionId
    }
    fun setSelectedQuestionId(questionId: String) {
        selectedQuestionId.value = questionId
    }
    fun selectQuestionTypeFilter(questionTypeFiltersItem: QuestionTypeFiltersItem) {
        // Only filterId is compared, so choosing the current filter again, even as a new object,
        // does nothing and emits nothing.
        if (selectedQuestionTypeFilter?.filterId == questionTypeFiltersItem.filterId) {
            return
        }
        selectedQuestionTypeFilter = questionTypeFiltersItem

        // The match is on the exact text "All Questions". That choice goes to
        // allQuestionsSelected, and questionTypeFilter keeps its previous filter.
        if (questionTypeFiltersItem.filterName == "All Questions") {
            allQuestionsSelected.value = true
        } else {
            questionTypeFilter.value = questionTypeFiltersItem
        }

    }

    fun setShouldRefresh(shouldRefresh: Boolean) {
        this.shouldRefresh = shouldRefresh
    }


    fun clearQuestionAnswer(questionId: String) {
        repository.unmarkQuestionBookmarked(questionId)
    }

    fun setGoalIdLive(goalId: String) {
        goalIdLive.value = goalId
    }

    /**
     * Emits a timer event after two seconds
     */
    fun startTimer() {
        // Each call starts its own two-second timer, so two calls give two events. The wait runs
        // on the io scheduler, and the value is set on the main thread, where LiveData.setValue
        // must run.
        Observable
            .timer(2000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                timerEvent.value = Event2(true)
            }
    }
/**
 * False until a successful fetchTestAnalysis stores the repository's isLive2() value or
 * setSuperAccess is called.
 */
fun getSuperAccess(): Boolean = superAccess

    fun setSuperAccess(superAccess: Boolean) {
        this.superAccess = superAccess
    }

    fun getSavedSessionId() = repository.getSavedTestId()

    fun markDialogShown(){
        dialogShown.value = true
    }
    /**
     * Also written by fetchReattemptResumeState, so whichever runs last wins. The analysis and
     * leaderboard fetches read it when they start.
     */
    fun setReattemptResumeState(state: ReattemptResumeStateData?) {
        reattemptResumeState = state
    }
    fun setReattemptCount(count: Int) {
        reattemptCount = count
    }
    fun setTestState(state: TestState?) {
        testState = state
    }
    fun hasOfflineData(): Boolean = repository.hasOfflineData()
    fun selectSection(sectionName: String) {
        val sectionId = repository.getSectionIndex(sectionName)
        // A name the repository cannot map gives null and leaves sectionIndex unchanged.
        if (sectionId != null) {
            sectionIndex.value = sectionId
        }
    }

    fun fetchLeaderBoardData(
        testId: String,
        sectionData: SectionViewData,
        showComparison: Boolean,
        pdfID: String
    ) {
        viewModelScope.launch {
            try {
                leaderboardResult.value = RequestResult.Loading("loading")
                // Uses the resume state stored when the coroutine runs, just as the analysis
                // fetches do.
                val leaderboardData =
                    repository.loadSectionData(testId, sectionData, showComparison, getReattemptResumeState(), pdfID)
                leaderboardResult.value = RequestResult.Success(leaderboardData)
            } catch (e: Exception) {
                leaderboardResult.value = RequestResult.Error(e)
            }
        }
    }

    // What the analysis screen (TestAnalysis2Fragment) observes besides the analysis: the result
    // of submitting an attempt, a request to show loading, the test's source id, an attempt whose
    // analysis is to be shown, and the pass sheet to open (by url) or close. Nothing in the app
    // posts them yet.
    private val submitResult = MutableLiveData<RequestResult<Any>>()
    private val loadingTrigger = MutableLiveData<Boolean>()
    private val sourceIdLive = MutableLiveData<String>()
    private val attemptToYield = MutableLiveData<Int?>()
    private val dismissPassSheet = MutableLiveData<Boolean>()
    private val passType = MutableLiveData<String?>()
    private var goalName: String? = null
    private var passPitchShown = false

    fun getSubmitResult(): LiveData<RequestResult<Any>> = submitResult
    fun getLoadingTrigger(): LiveData<Boolean> = loadingTrigger
    fun getSourceId(): LiveData<String> = sourceIdLive
    fun getAttemptToYield(): LiveData<Int?> = attemptToYield
    fun getDismissPassSheet(): LiveData<Boolean> = dismissPassSheet
    fun getPassType(): LiveData<String?> = passType
    fun getGoalName(): String? = goalName

    /** The pass pitch is timed once: after the first analysis that showed, it counts as shown. */
    fun isPassPitchShown(): Boolean = passPitchShown

    fun onAnalysisShown() {
        // Nothing in this class resets it, so it stays true for the rest of the view model's life.
        passPitchShown = true
    }

    /** A new saved language (set by fetchTestQuestions) refreshes the screens when it resumes. */
    fun onScreenResumed() {
        // The flag is cleared before triggering, so one saved-language change gives one refresh
        // however often the screen resumes.
        if (shouldRefresh) {
            shouldRefresh = false
            triggerRefresh()
        }
    }
}
