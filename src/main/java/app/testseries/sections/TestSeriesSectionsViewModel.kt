/*
 * Holds the state of a test series sections screen. It loads one series from TestSeriesRepo, keeps
 * it in a private field, and exposes branches, stage selection, suggested tests, campaign data and
 * click events through LiveData that the UI observes. loadTestSeries has to run first, because
 * most other methods read testSeries and do nothing, send placeholder values or return empty lists
 * while it is null. Stage changes all pass through setSelectedStage, which sets selectedStage,
 * caches the matching stage stats and by default posts the stage to the repository;
 * buildStageChips, summaryItems and loadSuggestedTest then read that stage. Branch changes go from
 * updateBranchSelection to selectBranch and then to the repository, and both paths report
 * analytics through AnalyticsRouter.
 */
package app.testseries.sections

import android.content.Context
import analysis.holders.SectionRepo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.TestSeriesExploreActivityEvent
import app.helper.TestSeriesCtaHelper
import app.prefs.AppPrefs
import app.evmevio.SuperCommonRepo
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.TestSeriesExploreActivityEventAttributes
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLor
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLorResponse
import com.dornerio.tbapp.base.utils.AppInfoUtils
import com.dornerio.tbapp.base_test_series.testSeriesAnalysis.models.AttemptMoreFullTestData
import com.dornerio.tbapp.base_test_series.testSeriesAnalysis.models.TestSeriesStageSummaryData
import com.dornerio.tbapp.base_test_series.testSeriesSections.TestSeriesSectionsBundle
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisStagesChip
import com.dornerio.tbapp.models.testSeriesSections.TestSeriesSectionsResponses
import com.dornerio.tbapp.models.testSeriesSections.models.SectionDataItemForSuperSectionList
import com.dornerio.tbapp.models.testSeriesSections.models.SuperSection
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeriesBranchItem
import com.dornerio.tbapp.models.tests.TestSeriesStageWiseStats
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TestSeriesRepo
import contextbinding.AttemptClickListener
import contextbinding.StageEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The overridden callbacks (onSuperSectionSelected, onSectionItemSelected, onStageTitleClick,
 * onStageClicked, onStageClick) come from the listed listener interfaces, and each one writes what
 * was clicked into LiveData here.
 */
class TestSeriesSectionsViewModel(
    val testSeriesRepo: TestSeriesRepo, val sectionRepo: SectionRepo
) : ViewModel(), AttemptClickListener, StageEventListener, ExamStageChipListener {

    private var testSeriesResponses: TestSeriesSectionsResponses? = null
    /**
     * The series that almost every method here reads; it stays null until loadTestSeries or
     * setTestSeries assigns it.
     */
    private var testSeries: TestSeries? = null

    /**
     * loadTestSeries sets this to Loading, then to Success with the whole
     * TestSeriesSectionsResponses, or to Error with the thrown exception.
     */
    val responses = MutableLiveData<RequestResult<Any>>()
    /**
     * Goes Loading, then Success or Error for each enrollTestSeries call.
     */
    val enrollResult = MutableLiveData<RequestResult<Any>>()
    /**
     * Unlike enrollResult, this gets no Loading state, only Success or Error.
     */
    val unenrollResult = MutableLiveData<RequestResult<Any>>()

    /**
     * Each item's isSelected flag is what selectBranch scans to find the chosen branch.
     */
    val branches = MutableLiveData<List<TestSeriesBranchItem>>()
    val branchLabel = MutableLiveData<String>()

    /**
     * This is built while testSeries is still null, so it starts as (0, null); advanceBranchIndex
     * later pairs the next counter with the current series.
     */
    val branchIndex = MutableLiveData(Pair(0, testSeries))
    /**
     * Set to true once a changed branch has been sent to the repository, and back to false when
     * loadTestSeries succeeds.
     */
    val showLoading = MutableLiveData(false)

    /**
     * This is assigned only by buildStageChips. onStageTitleClick reads it, so calling that
     * before buildStageChips throws UninitializedPropertyAccessException.
     */
    private lateinit var examStagesList: List<TestSeriesAnalysisStagesChip>
    private val stageChips = MutableLiveData<RequestResult<Any>>()

    val sessionCounter: SuperCommonRepo = SuperCommonRepo()

    fun getTestSeries(): TestSeries? {
        return testSeries
    }

    fun isSectionFlagEnabled(): Boolean {
        return sectionRepo.isFlagEnabled()
    }

    /**
     * The category is empty when both flags are false, and clicked wins when both are true because
     * it is assigned last. Without a series or stats, the branch falls back to "All" and a fixed
     * id. The id and name templates then render as the text "null".
     */
    fun trackStageView(context: Context, clicked: Boolean, sheetOpen: Boolean) {
        var category = ""
        if (sheetOpen) {
            category = TestSeriesExploreActivityEventAttributes.Constants.EventNames.branchPopupOpenEvent
        }
        if (clicked) {
            category = TestSeriesExploreActivityEventAttributes.Constants.EventNames.branchDropdownClickedEvent
        }

        val analyticsAttributes = TestSeriesExploreActivityEventAttributes().apply {
            selectedBranch = testSeries?.studentStats?.selectedBranchName ?: "All"
            selectedBranchId =
                testSeries?.studentStats?.selectedBranch ?: "639b2fa5dad6971351a809cb"
            this.category = category
            screen = TestSeriesExploreActivityEventAttributes.Constants.PageNames.drawerName
            testSeriesID = "${testSeries?.details?.id}"
            testSeriesName = "${testSeries?.details?.name}"
            userType = AppInfoUtils.UserTypeHelper.userType()
        }
        sendAnalyticsEvent(analyticsAttributes, context)
    }

    /**
     * Picks the category the same way as trackStageView: empty when neither flag is set, and
     * changed overrides selected because it is checked last.
     */
    private fun trackBranchSelected(
        selectedBranch: String,
        selectedBranchId: String,
        context: Context,
        changed: Boolean,
        selected: Boolean
    ) {
        var category = ""
        if (selected) {
            category = TestSeriesExploreActivityEventAttributes.Constants.EventNames.branchSelectedEvent
        }
        if (changed) {
            category = TestSeriesExploreActivityEventAttributes.Constants.EventNames.branchChangedEvent
        }

        val analyticsAttributes = TestSeriesExploreActivityEventAttributes().apply {
            this.selectedBranch = selectedBranch
            this.selectedBranchId = selectedBranchId
            this.category = category
            screen = TestSeriesExploreActivityEventAttributes.Constants.PageNames.drawerName
            testSeriesID = "${testSeries?.details?.id}"
            testSeriesName = "${testSeries?.details?.name}"
            userType = AppInfoUtils.UserTypeHelper.userType()
        }
        sendAnalyticsEvent(analyticsAttributes, context)
    }

    private fun sendAnalyticsEvent(
        eventAttributes: TestSeriesExploreActivityEventAttributes, context: Context
    ) {
        AnalyticsRouter.trackEvent(TestSeriesExploreActivityEvent(eventAttributes), context)
    }

    fun loadTestSeries(testSeriesSectionsBundle: TestSeriesSectionsBundle) {
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main thread, so value can be set directly here.
                responses.value = RequestResult.Loading(Unit)
                val response =
                    testSeriesRepo.getTestSeriesResponses(testSeriesSectionsBundle.testSeriesId)


                // Both fields are stored before the stage logic below, because setSelectedStage
                // reads testSeries to find the stage stats.
                setTestSeriesResponses(response)
                setTestSeries(response.testSeriesResponse.testSeries)

                // Without branches, branches and branchLabel keep whatever they held before.
                if (response.testSeriesResponse.testSeries.details.hasBranches) {
                    branches.value =
                        response.testSeriesResponse.testSeries.details.branches.branchesList
                    branchLabel.value =
                        response.testSeriesResponse.testSeries.details.branches.branchLabelName
                }

                // With no saved stage, the first entry of stageWiseStats is chosen and synced to
                // the repository, for example "Prelims" from ["Prelims", "Mains"]. An empty list
                // gives "none". A saved stage is applied with sync false, so it is not posted
                // back.
                val stage = testSeries?.studentStats?.selectedStage
                if (stage.isNullOrEmpty()) {
                    var defaultStage = "none"
                    testSeries?.studentStats?.stageWiseStats?.getOrNull(0)?.stage?.let {
                        defaultStage = it
                    }
                    setSelectedStage(defaultStage)
                } else {
                    setSelectedStage(stage, false)
                }

                // Success is published only after the stage is set, so observers of responses
                // already find selectedStage and its stats filled in.
                responses.value = RequestResult.Success(response)
                showLoading.postValue(false)
            } catch (e: Exception) {
                responses.value = RequestResult.Error(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Enrolls the student in the series with the given id and reports Loading, Success or Error on
     * enrollResult.
     */
    fun enrollTestSeries(tsid: String) {
        viewModelScope.launch {
            try {
                enrollResult.value = RequestResult.Loading(Unit)
                val response = testSeriesRepo.postEnrollResponses(tsid)
                enrollResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                enrollResult.value = RequestResult.Error(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends the unenroll request; any exception is printed and passed on as Error.
     */
    fun unenrollTestSeries(testSeriesId: String) {
        viewModelScope.launch {
            try {

                val response = testSeriesRepo.getTestSeriesUnenrollResponse(testSeriesId)
                unenrollResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                e.printStackTrace()
                unenrollResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * If several items are marked selected, the last one wins; if none is, both name and id stay
     * empty. The analytics event is sent before the repository call and whether or not the branch
     * changed.
     */
    fun selectBranch(context: Context, changed: Boolean, selected: Boolean) {
        var selectedBranch = ""
        var selectedBranchId = ""
        branches.value?.forEach {
            if (it.isSelected) {
                selectedBranch = it.name
                selectedBranchId = it.id
            }
        }

        trackBranchSelected(selectedBranch, selectedBranchId, context, changed, selected)

        // The repository is called only when the chosen id differs from the student's saved
        // branch. The call also needs a series id, and showLoading turns true only after
        // updateSelectedBranch returns without throwing.
        if (selectedBranchId != testSeries?.studentStats?.selectedBranch) {
            viewModelScope.launch {
                testSeries?.details?.id?.let {
                    testSeriesRepo.updateSelectedBranch(selectedBranchId, it)
                    showLoading.postValue(true)
                }
            }
        }
    }

    /**
     * Posts the series' full branch list, or null when there is no series.
     */
    fun loadBranches() {
        branches.postValue(testSeries?.details?.branches?.branchesList)
    }

    fun setTestSeriesResponses(response: TestSeriesSectionsResponses?) {
        this.testSeriesResponses = response
    }

    fun setTestSeries(testSeries: TestSeries?) {
        this.testSeries = testSeries
    }

    /**
     * Moves the counter up by one, for example (2, s) becomes (3, current testSeries). Nothing is
     * posted while the value is null.
     */
    fun advanceBranchIndex() {
        val index = branchIndex.value?.first?.plus(1)
        index?.let {
            branchIndex.postValue(Pair(index, testSeries))
        }
    }

    /**
     * Rebuilds the list from the series with copied items, so only the item whose id equals
     * clickedItem's id is marked selected. A null clickedItem marks only items whose own id is
     * null.
     */
    fun updateBranchSelection(clickedItem: TestSeriesBranchItem?) {
        val branchItems = testSeries?.details?.branches?.branchesList?.map {
            it.copy(isSelected = clickedItem?.id == it.id)
        }
        branches.postValue(branchItems)
    }

    /**
     * The fragment reads this through getSuperSectionIdClicked.
     */
    override fun onSuperSectionSelected(superSectionId: String) {
        superSectionIdClicked.value = superSectionId
    }


    /**
     * Starts as an empty id, so observers get "" before any super section is chosen.
     */
    private val superSectionIdClicked = MutableLiveData("")
    fun getSuperSectionIdClicked(): MutableLiveData<String> {
        return superSectionIdClicked
    }

    /**
     * Runs on the IO dispatcher, and nothing is returned here; whatever fetchSectionData loads
     * stays with the repository.
     */
    fun loadSectionData(index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            testSeriesRepo.fetchSectionData(index)
        }
    }

    /**
     * Loads the student's current goal and saves it as the selected goal, so that the fragment's
     * coupon sheet, which needs a selected goal, can open on its next call. A failed or empty
     * lookup leaves the saved goal as it is.
     */
    fun loadGoalDetails() {
        viewModelScope.launch {
            try {
                val goalId = testSeriesRepo.getCurrentGoalId()
                if (!goalId.isNullOrBlank()) {
                    AppPrefs.saveSelectedGoalId(goalId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val cgCampaign = MutableLiveData<GameCampaign?>(null)
    fun getCgCampaign(): MutableLiveData<GameCampaign?> {
        return cgCampaign
    }

    /**
     * A null result keeps the previous campaign, and exceptions are only printed, so observers see
     * no error state.
     */
    fun loadCgCampaignDetails() {
        viewModelScope.launch {
            try {
                val cgCampaignData = testSeriesRepo.getCgCampaignData()
                if (cgCampaignData != null) {
                    cgCampaign.value = cgCampaignData
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Makes one chip per stage stat and marks the chip whose title equals selectedStage. For
     * example, stages ["Prelims", "Mains"] with "Mains" selected give [Prelims off, Mains on]. The
     * list is kept so that onStageTitleClick can update the same chips.
     */
    fun buildStageChips(): MutableList<TestSeriesAnalysisStagesChip> {
        val stageList = mutableListOf<TestSeriesAnalysisStagesChip>()
        testSeries?.studentStats?.stageWiseStats?.forEach {
            stageList.add(TestSeriesAnalysisStagesChip(it.stage, it.stage == selectedStage.value))
        }
        examStagesList = stageList
        return stageList
    }

    /**
     * Observers see Loading until loadSections publishes a result.
     */
    private val sectionsResult = MutableLiveData<RequestResult<Any>>(RequestResult.Loading(""))
    fun getSectionsResult(): MutableLiveData<RequestResult<Any>> {
        return sectionsResult
    }

    /**
     * Runs on the calling thread, and setting value requires the main thread. An empty
     * sectionsList leaves the state at Loading instead of Success.
     */
    fun loadSections(data: SuperSection?) {
        sectionsResult.value = RequestResult.Loading("")
        try {
            val response = testSeriesRepo.buildSectionDataItemsList(data)
            if (response.sectionsList.isNotEmpty()) {
                sectionsResult.value = RequestResult.Success(response)
            }
        } catch (e: Exception) {
            sectionsResult.value = RequestResult.Error(e)
        }
    }

    /**
     * Forwards the clicked section to observers of getSectionItemClicked.
     */
    override fun onSectionItemSelected(sectionDataItemForSuperSectionList: SectionDataItemForSuperSectionList) {
        sectionItemClicked.value = sectionDataItemForSuperSectionList
    }

    /**
     * Returns the stats cached by the last setSelectedStage call that found a matching stage.
     */
    fun getSelectedStageStats(): TestSeriesStageWiseStats? {
        return selectedStageStats
    }

    /**
     * Selects the stage, tells observers which chip was clicked, and sends the stage to the
     * repository.
     */
    override fun onStageTitleClick(examStage: String, context: Context) {
        setSelectedStage(examStage)
        stageChipClicked.value = examStage
        viewModelScope.launch {
            testSeries?.details?.id?.let { testSeriesRepo.postTestSeriesRequest(it, examStage) }
        }
        // Flips the flags on the existing chip objects and republishes the same list, so exactly
        // the chips titled examStage end up selected.
        examStagesList.forEach {
            it.isSelected = examStage == it.title
        }
        stageChips.value = RequestResult.Success(examStagesList)
    }


    private val stageChipClicked = MutableLiveData<String>()
    fun getStageChipClicked(): MutableLiveData<String> {
        return stageChipClicked
    }

    private val sectionItemClicked = MutableLiveData<SectionDataItemForSuperSectionList>()
    fun getSectionItemClicked(): MutableLiveData<SectionDataItemForSuperSectionList> {
        return sectionItemClicked
    }

    /**
     * Starts at "none", the same placeholder loadTestSeries uses when the series has no stages.
     */
    val selectedStage = MutableLiveData("none")
    private var selectedStageStats: TestSeriesStageWiseStats? = null
    /**
     * If several stats share the stage name, the last one is cached. If none match,
     * selectedStageStats keeps its previous value rather than becoming null.
     */
    fun setSelectedStage(examStage: String, sync: Boolean = true) {
        selectedStage.value = examStage
        testSeries?.studentStats?.stageWiseStats?.forEach {
            if (it.stage == examStage) {
                selectedStageStats = it
            }
        }

        // loadTestSeries passes false when the stage came from the student's saved stats.
        if (sync) {
            viewModelScope.launch {
                testSeries?.details?.id?.let { testSeriesRepo.postTestSeriesRequest(it, examStage) }
            }
        }
    }

    val stageLoading = MutableLiveData(false)
    val stageName = MutableLiveData<String>()

    /**
     * Selects the stage, publishes its name and sends the leaderboard event. The attempt count is
     * sent as text and becomes "null" when no stage stats have been cached yet.
     */
    override fun onStageClicked(examStage: String, context: Context) {
        setSelectedStage(examStage)
        stageName.value = examStage

        testSeries?.let {
            val sas = TestSeriesExploreActivityEventAttributes(
                TestSeriesExploreActivityEventAttributes.Constants.EventNames.fullAnalysisLeaderboardEvent,
                it.details.id,
                it.details.name,
                TestSeriesExploreActivityEventAttributes.Constants.PageNames.testSeriesPageName,
                selectedStageStats?.fullTestAttempted.toString(),
                examStage,
                AppInfoUtils.UserTypeHelper.userType()
            )

            sendAnalyticsEvent(sas, context)
        }
    }

    /**
     * Selects the stage and turns stageLoading on; nothing in this class turns it off again.
     */
    override fun onStageClick(examStage: String, context: Context) {
        setSelectedStage(examStage)
        stageLoading.value = true

        testSeries?.let {
            val sas = TestSeriesExploreActivityEventAttributes(
                TestSeriesExploreActivityEventAttributes.Constants.EventNames.nextSuggestedFullTestEvent,
                it.details.id,
                it.details.name,
                TestSeriesExploreActivityEventAttributes.Constants.PageNames.testSeriesPageName,
                selectedStageStats?.fullTestAttempted.toString(),
                examStage,
                AppInfoUtils.UserTypeHelper.userType()
            )

            sendAnalyticsEvent(sas, context)
        }
    }

    val processing = MutableLiveData(false)

    val welnoLor = MutableLiveData<WelnoLor>()

    /**
     * Asks the repository for a suggested full test for the selected stage and branch, with an
     * empty module and an empty branch id when none is saved. No request is made without a stage
     * and a series id.
     */
    fun loadSuggestedTest() {
        viewModelScope.launch {
            val stage = selectedStage.value
            val testSeriesId = testSeries?.details?.id
            val branchId = testSeries?.studentStats?.selectedBranch ?: ""
            var response: WelnoLorResponse? = null

            if (stage != null && testSeriesId != null) {
                val module: String = ""
                response =
                    testSeriesRepo.getSuggestedFullTests(testSeriesId, module, stage, branchId)
            }

            if (response != null) {
                response.welnoLor.testSeriesSectionTest?.let {
                    // The test is prepared before the series, module and CTA state are attached.
                    // isResumbleTest is applied after TestSeriesCtaHelper.updateCta has run.
                    sectionRepo.prepareTest(it, null, response.curTime)
                    testSeries?.let { series ->
                        it.testSeries = series
                    }
                    it.module = ""
                    it.testSubSection = ""
                    TestSeriesCtaHelper.helper.updateCta(it)
                    it.isResumable = response.welnoLor.isResumbleTest
                }
            }

            // Publishes only when the returned test has a non-empty id; otherwise welnoLor keeps
            // its last value.
            if (response?.welnoLor?.testSeriesSectionTest?.id.isNullOrEmpty().not()) {
                welnoLor.postValue(response?.welnoLor)
            }
        }
    }

    /**
     * Returns the highest fullTestAttempted across stages, for example 4 for [1, 4, 2], or 0 when
     * showAnalysis is not true.
     */
    fun getMaxAttemptCount(): Int {
        var maxAttemptedCount = 0
        testSeries?.studentStats?.stageWiseStats?.forEach {
            if (maxAttemptedCount < it.fullTestAttempted) {
                maxAttemptedCount = it.fullTestAttempted
            }
        }

        return if (testSeries?.details?.showAnalysis == true) {
            maxAttemptedCount
        } else {
            0
        }
    }

    /** The header list of the summary layout (analysis.adapters.TestSeriesAdapter's rows). */
    val summaryItems: List<Any>
        get() {
        // Stages with fewer than three full tests attempted become AttemptMoreFullTestData, and
        // the rest become TestSeriesStageSummaryData. The selected stage is moved to the front,
        // while index keeps its original position. For example, stages A with 5 and B with 1
        // attempts and B selected give [B prompt with index 1, A summary with index 0].
        val stageData = mutableListOf<Any>()

        testSeries?.studentStats?.stageWiseStats?.forEachIndexed { index, it ->
            if (it.fullTestAttempted < 3) {
                val data = AttemptMoreFullTestData(it.stage, it.fullTestAttempted, index)
                if (it.stage == selectedStage.value) stageData.add(0, data)
                else stageData.add(data)
            } else {
                val data = TestSeriesStageSummaryData(
                    it.stage,
                    it.fullTestAttempted,
                    it.rank,
                    it.totalStudents,
                    it.averagePercentile,
                    it.fullTestsMaxMarks,
                    index,
                    it.averageScore,
                    it.maxScore
                )
                if (it.stage == selectedStage.value) stageData.add(0, data)
                else stageData.add(data)
            }
        }

        return stageData
    }

    /**
     * Records through SuperCommonRepo that the test series popup was shown, on a coroutine tied to
     * this ViewModel.
     */
    fun increaseSessionCount() {
        viewModelScope.launch {
            sessionCounter.saveTestSeriesPopupShown()
        }
    }

}
