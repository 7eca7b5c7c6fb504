package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRiaResponse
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

    /** The test series the student has not enrolled in; empty when the response has none. */
    suspend fun getUnEnrolledTestSeriesData(): List<TestSeriesProperties> =
        kotlinx.coroutines.coroutineScope { UnenrolledTestSeriesFetch(this@TestSeriesRepo)(this).data.orEmpty() }

    /**
     * The student's enrolled test series (first page of limit), filtered by category ids, goal id
     * and sale group (sent as the state id). isEnrolledStatusForAnalytics has no query of its own.
     */
    suspend fun getPririRia(
        categoryIds: String = "",
        goalId: String = "",
        limit: String = "10",
        saleGroup: String? = null,
        isEnrolledStatusForAnalytics: String = ""
    ): PririRiaResponse =
        service.getAsyncPririRia(testSeriesProjection(), categoryIds, goalId, "", limit, saleGroup ?: "")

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
}
