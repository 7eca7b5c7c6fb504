package com.dornerio.tbapp.repo.repositories

import app.helper.TestSeriesCtaHelper
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRiaResponse
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLor
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisCardData
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisData
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisHeadingData
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisPerformanceSummary
import com.dornerio.tbapp.models.testSeries.analysis.ZeroOneOrTwoFullTestAttemptedItemData
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.tests.TestSeriesStageWiseStats
import com.dornerio.tbapp.models.tests.leaderboard.LeaderBoardRankItem
import com.dornerio.tbapp.models.tests.leaderboard.LeaderBoardTop3Item
import com.dornerio.tbapp.models.tests.leaderboard.LeaderboardItem
import com.dornerio.tbapp.models.tests.leaderboard.testSeries.LeaderboardDataForTestSeries
import java.text.DecimalFormat
import app.api.ApiService
import app.api.TestSeriesApi
import com.dornerio.tbapp.models.selvoLia.unerolledTestSeries.TestSeriesProperties
import campaign.GameCampaignService
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.TestSeriesSectionTestsResponse
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.testSumissionResponse.SubmittedTestsResponse
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLorResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisStagesChip
import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryResponse
import com.dornerio.tbapp.models.testSeriesSections.TestSeriesSectionsResponses
import com.dornerio.tbapp.models.testSeriesSections.models.Section
import com.dornerio.tbapp.models.testSeriesSections.models.SectionDataItemsList
import com.dornerio.tbapp.models.testSeriesSections.models.Subsection
import com.dornerio.tbapp.models.testSeriesSections.models.SuperSection
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeriesEnrollResponse
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeriesResponse
import com.dornerio.tbapp.models.testSeriesSections.models.UnenrollTestSeriesResponse
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.SelectedExamStageBodyModel
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse.PreviouslySubmittedTestsResponse
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.coroutineScope
import testseries.explore.DisableCgEntryPointCoroutine

/**
 * Test series screens' data: a series with the student's stats, its sections' tests, the
 * suggested and attempted tests, enrolment, and the stage and branch the student picks. All
 * requests go through [TestSeriesApi]; empty projections ask for every field.
 */
open class TestSeriesRepo : BaseRepository() {

    val testSeriesService: TestSeriesApi
        @JvmName("testSeriesServiceProperty") get() = service

    private val service: TestSeriesApi by lazy { retrofit.create(TestSeriesApi::class.java) }

    fun getTestSeriesService(): TestSeriesApi = service

    private val campaignService: GameCampaignService by lazy(TestSeriesRepoModelFactory)

    fun getDetailsProjection(): String = ""

    fun testSeriesProjection(): String = ""

    suspend fun getTestCategories(): TestCategoryResponse = service.getTestCategories("")

    /** The student's current goal id (students/me), or null when the server names none. */
    suspend fun getCurrentGoalId(): String? {
        val response = retrofit.create(ApiService::class.java).getStudentCurrentGoal()
        return if (response.success) response.data?.currentGoal else null
    }

    /** The test series the student has not enrolled in; empty when the response has none. */
    suspend fun getUnEnrolledTestSeriesData(): List<TestSeriesProperties> =
        kotlinx.coroutines.coroutineScope { UnenrolledTestSeriesFetch(this@TestSeriesRepo)(this).data.orEmpty() }

    /**
     * The student's enrolled test series (a page of limit after the skip already loaded), filtered by category ids
     * and sale group (sent as the state id). isEnrolledStatusForAnalytics has no query of its own.
     */
    suspend fun getPririRia(
        categoryIds: String = "",
        skip: String = "",
        limit: String = "10",
        saleGroup: String? = null,
        isEnrolledStatusForAnalytics: String = ""
    ): PririRiaResponse =
        service.getAsyncPririRia(testSeriesProjection(), categoryIds, "", skip, limit, saleGroup ?: "")

    suspend fun getCylaTix(): TestCategoryResponse = getTestCategories()

    suspend fun getTestSeriesById(testSeriesId: String): TestSeriesResponse =
        service.getTestSeries(testSeriesId, getDetailsProjection())

    suspend fun getTestSeriesResponses(testSeriesId: String): TestSeriesSectionsResponses =
        TestSeriesSectionsResponses().apply { testSeriesResponse = getTestSeriesById(testSeriesId) }

    /** One chip per stage the student has stats for; the chip of the selected stage is selected. */
    fun getTestSeriesStudentStats(responses: TestSeriesSectionsResponses): List<TestSeriesAnalysisStagesChip> {
        val stats = responses.testSeriesResponse.testSeries.studentStats
        return stats.stageWiseStats.orEmpty().map {
            TestSeriesAnalysisStagesChip(it.stage, it.stage == stats.selectedStage, it.fullTestAttempted)
        }
    }

    suspend fun postEnrollResponses(testSeriesId: String): TestSeriesEnrollResponse = service.enrollTestSeries(testSeriesId)

    suspend fun getTestSeriesUnenrollResponse(testSeriesId: String): UnenrollTestSeriesResponse =
        service.unenrollTestSeries(testSeriesId)

    suspend fun updateSelectedBranch(branchId: String?, testSeriesId: String) =
        service.selectBranch(testSeriesId, branchId ?: "")

    suspend fun postTestSeriesRequest(testSeriesId: String, examStage: String) =
        service.selectExamStage(testSeriesId, SelectedExamStageBodyModel(examStage))

    /** The sections of one super section, tagged with its id. */
    fun buildSectionDataItemsList(superSection: SuperSection?): SectionDataItemsList =
        SectionDataItemsList(superSection?.sections.orEmpty(), superSection?.id ?: "")

    /** A closed pass campaign's sessions to skip, recorded as the test series explore tab does. */
    suspend fun fetchSectionData(skipSessions: Int) = coroutineScope { DisableCgEntryPointCoroutine(skipSessions).invoke(this) }

    /** The campaign shown on the test series screens; a hidden one when none runs. */
    suspend fun getCgCampaignData(): GameCampaign? =
        campaignService.fetchCampaign("testPass", GameCampaignService.Config.LivePanelSource.TEST_TAB)

    suspend fun getSuggestedTest(goalId: String): WelnoLorResponse = service.getWelnoLor(goalId, "")

    suspend fun getSuggestedFullTests(
        testSeriesId: String,
        sectionId: String,
        examStage: String,
        branchId: String
    ): WelnoLorResponse = service.getSuggestedFullTest(testSeriesId, sectionId, examStage, "", branchId)

    suspend fun getWelnoLor(testSeriesId: String, sectionId: String, examStage: String = "", branchId: String): WelnoLorResponse =
        service.getSectionWelnoLor(testSeriesId, sectionId, examStage, "", branchId)

    suspend fun getSubmittedTestsResponse(testSeriesId: String, testIds: String, branchId: String): SubmittedTestsResponse =
        service.getSubmittedTests(testSeriesId, "", testIds, branchId)

    suspend fun getPreviouslySubmittedTests(
        testSeriesId: String,
        sectionId: String,
        branchId: String
    ): PreviouslySubmittedTestsResponse = service.getAttemptedTests(testSeriesId, sectionId, "", "", branchId)

    /** A page of a subsection's tests: the solved ones only, or all of them. */
    suspend fun getTestSeriesSectionTests(
        solvedOnly: Boolean,
        testSeriesId: String,
        sectionId: String,
        subsectionId: String,
        skip: Int,
        limit: Int,
        branchId: String
    ): TestSeriesSectionTestsResponse = service.getTestSeriesSectionTests(
        testSeriesId, sectionId, subsectionId, if (solvedOnly) "attempted" else "",
        skip.toString(), limit.toString(), "", branchId
    )

    /** A page of a subsection's free tests. */
    suspend fun getSubsectionTests(
        testSeriesId: String,
        section: Section,
        subsection: Subsection,
        skip: Int,
        limit: Int,
        branchId: String
    ): TestSeriesSectionTestsResponse = service.getTestSeriesSectionTests(
        testSeriesId, section.id, subsection.id, "free", skip.toString(), limit.toString(), "", branchId
    )

    /**
     * The analysis page of a series for a stage (the series' selected stage when none is given):
     * the series with the student's stats, and the page's rows. With three or more full tests in
     * the stage, the performance cards (rank, accuracy, attempt rate, average score, each with its
     * change since the previous value); with fewer, the attempted-tests card and the suggested
     * full test.
     */
    suspend fun getTestSeriesAnalysisData(testSeriesId: String, stageName: String?): TestSeriesAnalysisData {
        val response = getTestSeriesById(testSeriesId)
        val testSeries = response.testSeries
        val stats = stageStats(testSeries, stageName)
        val items = ArrayList<Any>()
        val attempted = stats?.fullTestAttempted ?: 0
        if (stats != null && attempted > 2) {
            items.add(TestSeriesAnalysisHeadingData("Performance summary"))
            items.add(TestSeriesAnalysisPerformanceSummary(analysisCards(stats)))
        } else {
            items.addAll(suggestedFullTestItems(testSeries, stats?.stage ?: stageName.orEmpty(), attempted, null))
        }
        return TestSeriesAnalysisData().apply {
            testSeriesData = response
            testSeriesAnalysisItemList = items
        }
    }

    /**
     * The series' leaderboard for a stage: the student's own row and the rankers, the first three
     * in one card. Below three full tests in the stage, the rows are the attempted-tests card and
     * the suggested full test instead, its test made ready for the row by prepareTest.
     */
    suspend fun getLeaderBoardDataByStageName(
        testSeriesId: String,
        stageName: String,
        noOfFullTestAttempted: Int,
        testSeries: TestSeries,
        prepareTest: (TestSeriesSectionTest, SubmittedTestsResponse?, String) -> Unit
    ): LeaderboardDataForTestSeries {
        val response = service.getLeaderBoardDataByStageName(testSeriesId, stageName)
        val rows = if (noOfFullTestAttempted > 2) {
            rankRows(response.data.rankers)
        } else {
            suggestedFullTestItems(testSeries, stageName, noOfFullTestAttempted, prepareTest)
        }
        return LeaderboardDataForTestSeries(response.data.me, rows, noOfFullTestAttempted)
    }

    private fun stageStats(testSeries: TestSeries, stageName: String?): TestSeriesStageWiseStats? {
        val stats = testSeries.studentStats
        val stage = stageName?.takeIf { it.isNotEmpty() && it != "none" } ?: stats.selectedStage
        return stats.stageWiseStats?.firstOrNull { it.stage == stage } ?: stats.stageWiseStats?.firstOrNull()
    }

    private fun analysisCards(stats: TestSeriesStageWiseStats): List<TestSeriesAnalysisCardData> {
        val format = DecimalFormat("#.##")
        fun change(now: Float, before: Float, lowerIsBetter: Boolean = false) = TestSeriesAnalysisCardData(
            percentChange = format.format(Math.abs(now - before)),
            isImprovement = if (lowerIsBetter) now <= before else now >= before,
            showImprovementCard = before != 0f && now != before
        )
        val rank = change(stats.rank.toFloat(), stats.prevRank.toFloat(), lowerIsBetter = true)
            .copy(name = "AIR", scored = stats.rank.toString(), total = "/${stats.totalStudents}", type = TestSeriesAnalysisCardData.AIR)
        val accuracy = change(stats.accuracy, stats.prevAccuracy)
            .copy(name = "Accuracy", scored = "${format.format(stats.accuracy)}%", type = TestSeriesAnalysisCardData.ACCURACY,
                infoTooltip = "${stats.totalQuestionsCorrect} of ${stats.totalQuestionsAttempted} attempted questions correct")
        val attempt = change(stats.attemptRate, stats.prevAttemptRate)
            .copy(name = "Attempt rate", scored = "${format.format(stats.attemptRate)}%", type = TestSeriesAnalysisCardData.ATTEMPT,
                infoTooltip = "${stats.totalQuestionsAttempted} of ${stats.totalQuestions} questions attempted")
        val average = change(stats.averageScore, stats.prevAverageScore)
            .copy(name = "Avg. score", scored = format.format(stats.averageScore), total = "/${format.format(stats.fullTestsMaxMarks)}",
                type = TestSeriesAnalysisCardData.AVG_SCORE)
        return listOf(rank, accuracy, attempt, average)
    }

    /** The attempted-tests card, then the series' suggested full test for the stage when there is one. */
    private suspend fun suggestedFullTestItems(
        testSeries: TestSeries,
        stageName: String,
        attempted: Int,
        prepareTest: ((TestSeriesSectionTest, SubmittedTestsResponse?, String) -> Unit)?
    ): List<Any> {
        val items = ArrayList<Any>()
        items.add(ZeroOneOrTwoFullTestAttemptedItemData(attempted, "Attempt ${3 - attempted} more full tests to see your rank and analysis"))
        val suggested = getSuggestedFullTests(testSeries.details.id, "", stageName, testSeries.studentStats.selectedBranch.orEmpty())
        val test = suggested.welnoLor.testSeriesSectionTest
        if (test != null && test.id.isNotEmpty()) {
            TestSeriesCtaHelper.initTest(test, suggested.curTime) // its CTA: the card's button reads it
            prepareTest?.invoke(test, null, suggested.curTime)
            items.add(TestSeriesAnalysisHeadingData("Suggested next test"))
            items.add(WelnoLor(suggested.welnoLor.isNextTest, suggested.welnoLor.isResumbleTest, test, testSeries.details.id))
        }
        return items
    }

    /** The first three rankers in one card, the rest as rows (first, last and a lone row flagged as the list draws them). */
    private fun rankRows(rankers: List<LeaderboardItem>?): List<Any> {
        val format = DecimalFormat("#.##")
        fun LeaderboardItem.toRow(isFirst: Boolean, isLast: Boolean, isFirstAndLast: Boolean) =
            LeaderBoardRankItem(name, format.format(marks), totalMarks, dp, rank, isFirst, isLast, isFirstAndLast)
        val all = rankers.orEmpty()
        val rows = ArrayList<Any>()
        if (all.isNotEmpty()) rows.add(LeaderBoardTop3Item(all.take(3).map { it.toRow(false, false, false) }))
        val rest = all.drop(3)
        rest.forEachIndexed { index, item ->
            rows.add(item.toRow(index == 0 && rest.size > 1, index == rest.size - 1 && rest.size > 1, rest.size == 1))
        }
        return rows
    }
}
