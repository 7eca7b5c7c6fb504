/*
 * Backs the test series analysis screen: it loads analysis data, stage chips and leaderboards from
 * TestSeriesRepo and publishes each as a RequestResult on its own LiveData. Every load that
 * fetches responses or analysis data caches the TestSeries, which later calls read. Stage clicks
 * go through applyExamStage, which records the stage name, picks the matching stage stats and
 * posts the choice to the repo. A stage load has to finish before the leaderboard can load, and
 * before chip selection has chips to work on.
 */
package contextbinding

import android.content.Context
import analysis.holders.SectionRepo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.TestSeriesExploreActivityEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.TestSeriesExploreActivityEventAttributes
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLor
import com.dornerio.tbapp.base.utils.AppInfoUtils.UserTypeHelper
import com.dornerio.tbapp.base_test_series.testSeriesSections.TestSeriesSectionsBundle
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisStagesChip
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeries
import com.dornerio.tbapp.models.tests.TestSeriesStageWiseStats
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TestSeriesRepo
import kotlinx.coroutines.launch

class TestSeriesAnalysisViewModel(
    val testSeriesRepo: TestSeriesRepo,
    private val sectionRepo: SectionRepo
) : ViewModel(), AttemptClickListener, StageEventListener, ContextBinder {

    /**
     * Shared cache written by loadTestSeriesAnalysisData, loadAnalysisStages and loadStages; read
     * by the leaderboard load, stage application and both analytics events.
     */
    private var testSeries: TestSeries? = null
    /**
     * Holds the chips from the latest stage load; onStageClicked changes isSelected on these same
     * objects and republishes the list.
     */
    private val stageChips: ArrayList<TestSeriesAnalysisStagesChip> = arrayListOf()
    /**
     * Assigned only in applyExamStage, when a stage in the cached stageWiseStats has a matching
     * name; onStageClicked reads it for the attempt count.
     */
    lateinit var selectedStageData: TestSeriesStageWiseStats
    /**
     * Last id given to a leaderboard or stage load; it is used only as the id in analytics events.
     */
    private var tsId: String = ""

    val analysisDataLiveData = MutableLiveData<RequestResult<Any>>()
    private val sectionsLiveData = MutableLiveData<RequestResult<Any>>()
    val leaderboardLiveData = MutableLiveData<RequestResult<Any>>()
    val stagesLiveData = MutableLiveData<RequestResult<Any>>()
    val stageChipsLiveData = MutableLiveData<RequestResult<Any>>()
    private val welnoLorLiveData = MutableLiveData<WelnoLor>()
    /**
     * Until a stage is applied, the analysis request is sent with the stage name "none".
     */
    val selectedStageNameLiveData = MutableLiveData<String>("none")
    private val sheetVisibleLiveData = MutableLiveData<Boolean>(false)
    private val stageSelectionLiveData = MutableLiveData<String>()
    private val loadingFlagLiveData = MutableLiveData<Boolean>(false)
    val stageTitleLiveData = MutableLiveData<String>()


    /**
     * The test series is cached before Success is posted, so observers reacting to Success can
     * already read getTestSeries3. Any exception from the repo becomes an Error result.
     */
    fun loadTestSeriesAnalysisData(testSeriesSectionsBundle: TestSeriesSectionsBundle) {
        viewModelScope.launch {
            try {
                analysisDataLiveData.value = RequestResult.Loading(Unit)
                val analysisData = testSeriesRepo.getTestSeriesAnalysisData(
                    testSeriesSectionsBundle.testSeriesId,
                    selectedStageNameLiveData.value
                )
                setTestSeries(analysisData.testSeriesData.testSeries)
                analysisDataLiveData.value = RequestResult.Success(analysisData)

            } catch (e: Exception) {
                analysisDataLiveData.value = RequestResult.Error(e)
                e.printStackTrace()
            }


        }
    }

    /**
     * Returns the largest fullTestAttempted across the cached stage stats, or 0 when there are no
     * stats. Example: values 2, 5 and 3 give 5. The count starts at 0, so the result is never
     * below 0.
     */
    private fun maxFullTestAttempted(): Int {
        var maxFullTestAttempted = 0
        val orderedListOfStageStats = getTestSeries3()?.studentStats?.stageWiseStats

        if (orderedListOfStageStats != null) {
            for (stats in orderedListOfStageStats) {
                if (maxFullTestAttempted < stats.fullTestAttempted) {
                    maxFullTestAttempted = stats.fullTestAttempted
                }
            }
        }
        return maxFullTestAttempted
    }

    fun loadLeaderboardData(tsId: String, examStage: String, limit: Int) {
        this.tsId = tsId

        viewModelScope.launch {
            try {
                leaderboardLiveData.value = RequestResult.Loading("loading")
                // With no test series cached yet, the coroutine ends here and Loading stays the
                // last value posted.
                val testSeries = getTestSeries3() ?: return@launch
                // sectionRepo's prepareTest is passed as a function reference for the repo to use
                // while it builds the leaderboard model.
                val leaderboardModel = testSeriesRepo.getLeaderBoardDataByStageName(
                    tsId,
                    examStage, limit, testSeries, sectionRepo::prepareTest
                )
                leaderboardLiveData.value = RequestResult.Success(leaderboardModel)


            } catch (e: Exception) {
                leaderboardLiveData.value = RequestResult.Error(e)

            }


        }

    }

    fun getTestSeries3(): TestSeries? = testSeries

    fun setTestSeries(testSeries: TestSeries?) {
        this.testSeries = testSeries
    }

    /**
     * Applies the stage, then reports the title click on a separate LiveData, so title clicks stay
     * distinct from sheet opening and chip selection.
     */
    override fun onStageTitleClick(examStage: String, context: Context) {
        applyExamStage(examStage)
        stageSelectionLiveData.value = examStage
    }

    /**
     * Caches the series from the responses, then derives the chips from the student stats. Results
     * go to stageChipsLiveData.
     */
    fun loadAnalysisStages(tsId: String) {
        this.tsId = tsId
        viewModelScope.launch {
            try {
                stageChipsLiveData.value = RequestResult.Loading("loading")
                val responses = testSeriesRepo.getTestSeriesResponses(tsId)
                setTestSeries(responses.testSeriesResponse.testSeries)
                val stages = testSeriesRepo.getTestSeriesStudentStats(responses)
                // The list is cleared before adding so repeated loads replace the chips instead of
                // appending duplicates; onStageClicked mutates these same instances.
                stageChips.clear()
                stageChips.addAll(stages)
                stageChipsLiveData.value = RequestResult.Success(stages)


            } catch (e: Exception) {
                stageChipsLiveData.value = RequestResult.Error(e)

            }

        }
    }

    /**
     * Same fetch and chip refresh as loadAnalysisStages, but the results are posted to
     * stagesLiveData.
     */
    fun loadStages(tsId: String) {
        this.tsId = tsId
        viewModelScope.launch {
            try {
                stagesLiveData.value = RequestResult.Loading("loading")
                val responses = testSeriesRepo.getTestSeriesResponses(tsId)
                setTestSeries(responses.testSeriesResponse.testSeries)
                val stages = testSeriesRepo.getTestSeriesStudentStats(responses)
                stageChips.clear()
                stageChips.addAll(stages)
                stagesLiveData.value = RequestResult.Success(stages)


            } catch (e: Exception) {
                stagesLiveData.value = RequestResult.Error(e)

            }

        }
    }

    /**
     * Sets the stage name first, then scans the stats. If several stages match, the last one wins.
     * If none match, selectedStageData keeps its earlier value.
     */
    fun applyExamStage(examStage: String) {
        val examStageNameChip = examStage
        selectedStageNameLiveData.value = examStageNameChip
        getTestSeries3()?.studentStats?.stageWiseStats?.iterator()?.forEach {
            if (it.stage == examStageNameChip) {
                selectedStageData = it
            }
        }
        // The stage choice is posted in the background only when the cached series has a details
        // id.
        viewModelScope.launch {
            getTestSeries3()?.details?.id?.let {
                testSeriesRepo.postTestSeriesRequest(it, examStage)
            }
        }

    }

    /**
     * Applies the stage and then opens the sheet.
     */
    override fun onStageClick(examStage: String, context: Context) {
        applyExamStage(examStage)
        sheetVisibleLiveData.value = true
    }

    /**
     * Required by a listener interface; a super-section choice has no effect here.
     */
    override fun onSuperSectionSelected(superSectionId: String) {
    }

    /**
     * Marks exactly the chips whose title equals the clicked stage. Example: with chips A, B and
     * C, clicking "B" selects B and clears A and C.
     */
    override fun onStageClicked(examStage: String, context: Context) {
        applyExamStage(examStage)
        stageChips.forEach {
            it.isSelected = it.title == examStage
        }
        // The same list instance is posted to both LiveData, so observers of either one see the
        // new selection.
        stagesLiveData.value = RequestResult.Success(stageChips)
        stageChipsLiveData.value = RequestResult.Success(stageChips)

        //Update Analytics.
        val zalteTiaCourseClickedEvent = TestSeriesExploreActivityEventAttributes(
            TestSeriesExploreActivityEventAttributes.Constants.EventNames.examStageChangedEvent,
            tsId,
            getTestSeries3()?.details?.name,
            TestSeriesExploreActivityEventAttributes.Constants.PageNames.leaderboardName,
            selectedStageData.fullTestAttempted.toString(),
            examStage,
            UserTypeHelper.getUserType()
        )

        AnalyticsRouter.trackEvent(TestSeriesExploreActivityEvent(zalteTiaCourseClickedEvent), context)

    }

    /**
     * Sends a leaderboard analytics event. Its attempt count is the maximum over all stages, not
     * the selected stage. The stage name comes from selectedStageNameLiveData and is "none" before
     * any stage is applied.
     */
    override fun bindContext(context: Context) {

        val zalteTiaCourseClickedEvent = TestSeriesExploreActivityEventAttributes(

            TestSeriesExploreActivityEventAttributes.Constants.EventNames.zalteTiaCourseClickedEvent,
            tsId,
            getTestSeries3()?.details?.name,
            TestSeriesExploreActivityEventAttributes.Constants.PageNames.leaderboardName,
            maxFullTestAttempted().toString(),
            selectedStageNameLiveData.value.toString(),
            UserTypeHelper.getUserType()
        )

        AnalyticsRouter.trackEvent(TestSeriesExploreActivityEvent(zalteTiaCourseClickedEvent), context)
    }
}
