package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.course.PurchaseInfo
import com.dornerio.tbapp.models.doubts.DoubtsResponseOnAnalysis
import com.dornerio.tbapp.models.misc.Questions.TimeState
import com.dornerio.tbapp.models.tests.ReattemptResumeStateData
import com.dornerio.tbapp.models.tests.analysis2.AttemptChipItem
import com.dornerio.tbapp.models.tests.analysis2.analysis.GetTestAnalysisData
import com.dornerio.tbapp.models.tests.analysis2.compareGraph.CompareGraphStats
import com.dornerio.tbapp.models.tests.analysis2.personalitySkillsItem.PersonalitySkillsResponse
import com.dornerio.tbapp.models.tests.leaderboard.GetLeaderBoardData
import com.dornerio.tbapp.models.tests.leaderboard.SectionListData
import com.dornerio.tbapp.models.tests.leaderboard.SectionViewData
import com.dornerio.tbapp.models.tests.recommend.RecommendResponse
import com.dornerio.tbapp.models.tests.solutions.WelnoNexResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.QuestionsResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.ResponsesItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Stats
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.model.SectionData
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection.PercentileSectionResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection.Section
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.SavedQuestionAllLangContent
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.SavedQuestionContent
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.NorraRioListResponse
import com.dornerio.tbapp.models.tests.state.TestState
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import kotlin.math.roundToInt

// Solutions repository: builds the leaderboard sections, compare-graph stats,
// attempt chips, time-state icons and the final solutions response.
class WelnoNexRepo(
    private val cache: TestLeaderBoardRepo
) : BaseRepository()  {

    private var questionsResponse: QuestionsResponse? = null
    private var solutionsResponse: WelnoNexResponse? = null
    private var personalitySkills: PersonalitySkillsResponse? = null
    private var rankText: String? = null
    private var testId: String? = null
    private var recommendResponse: RecommendResponse? = null

    private var examId: String? = null
    private var doubtsResponse: DoubtsResponseOnAnalysis? = null
    private var testId2: String? = null
    private var attemptDate: String? = null
    private var percentileResponse: PercentileSectionResponse? = null
    private var isCompareEnabled: Boolean = false
    private var listItems: List<Any>? = null
    private var testAnalysisData: GetTestAnalysisData? = null
    private var sectionTitles: List<String>? = null
    /**
     * Starts at 1 and decides which attempt chip is selected. It is also passed to the leaderboard
     * builder.
     */
    private var attemptNumber = 1
    private var analysisItems: List<Any>? = null

    private var feedbacks: Feedbacks? = null
    private var norraRio: NorraRioListResponse? = null
    private var testState: TestState? = null
    private var analysisId2: String? = null

    /**
     * Set from the response's isAsm on each solutions build.
     */
    private var hasOpened = false


    private fun buildAttemptChips(
        totalCount: Int,
        source: String
    ): List<Any> {
        val list = mutableListOf<Any>()
        // Chips are listed newest first, so a totalCount of 3 gives 3, 2, 1. Only the chip equal
        // to attemptNumber is selected, and a totalCount below 1 gives an empty list.
        for (number in totalCount downTo 1) {
            list.add(
                AttemptChipItem(
                    number,
                    attemptNumber == number,
                    source
                )
            )
        }
        return list
    }

    private fun hasNoFeedback(feedbacks: Feedbacks?): Boolean {
        if (feedbacks != null && feedbacks.data.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * A null section maps to all zeros, with tScore left null. timeSpent is divided by 60, so 90
     * becomes 1.5. Counts are rounded to the nearest Int.
     */
    private fun toCompareGraphStats(section: Section?): CompareGraphStats {
        return CompareGraphStats(
            "",
            "",
            section?.score ?: 0f,
            section?.accuracy ?: 0f,
            section?.incorrect?.roundToInt() ?: 0,
            section?.correct?.roundToInt() ?: 0,
            section?.timeSpent?.let { it / 60f } ?: 0f,
            section?.attempt ?: 0,
            section?.let { it.partiallyCorrect.roundToInt() } ?: 0,
            section?.tScore?.roundToInt()
        )
    }

    /**
     * This is the same mapping as above but reads the section's averageAnalysis. attempt is
     * fractional here, so it is rounded too.
     */
    private fun toAverageCompareGraphStats(section: com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection.Section?): CompareGraphStats {
        val avg = section?.averageAnalysis

        return CompareGraphStats(
            "",
            "",
            avg?.score ?: 0f,
            avg?.accuracy ?: 0f,
            avg?.incorrect?.roundToInt() ?: 0,
            avg?.correct?.roundToInt() ?: 0,
            avg?.timeSpent?.let { it / 60f } ?: 0f,
            avg?.attempt?.roundToInt() ?: 0,
            avg?.let { it.partiallyCorrect.roundToInt() } ?: 0,
            avg?.tScore?.roundToInt()
        )
    }


    private fun buildSavedQuestionContent(
        responsesItem: ResponsesItem,
        proEnabled: Boolean
    ): SavedQuestionAllLangContent {
        // Keyed by language code, and read back with the question and answer in
        // SavedQuestionAllLangContent.
        val content = hashMapOf<String, SavedQuestionContent>()

        val answer = responsesItem.answer
        val question = responsesItem.question

        // Content is built only when there is a non-empty solution and question content is
        // present. Otherwise the map stays empty and only the raw question and answer are passed
        // on. The only key ever filled is "en".
        if (!answer.solutions?.value.isNullOrEmpty() && question.ques != null) {
            val options = formatOptions(question.ques.options)

            val englishContent = SavedQuestionContent(
                proEnabled,
                options,
                AppUtils.strip(question.ques.comp),
                answer.numericalRangeModel,
                AppUtils.strip(question.ques.value),
                formatSolutions(answer.solutions)
            )

            content["en"] = englishContent
        }

        return SavedQuestionAllLangContent(
            content,
            responsesItem.question,
            responsesItem.answer
        )
    }


    private fun buildCorrectPercentText(stats: Stats): String? {
        // Returns null when there are no students or nobody got it right, so the caller can hide
        // the label.
        return if (stats.totalStudents != 0.0 &&
            stats.attempts.correct != 0
        ) {
            // totalStudents is a Double, so this division is floating point. toInt then truncates,
            // so 37 correct out of 120 (30.83) shows "30% got it right".
            val percent = (stats.attempts.correct / stats.totalStudents) * 100
            "${percent.toInt()}% got it right"
        } else {
            null
        }
    }

    private fun getTimeStateIcon(state: TimeState, isOvertime: Boolean): Int {
        // Overtime wins over any time state.
        if (isOvertime) return R.drawable.ic_ts_overtime
        return when (state) {
            TimeState.SUPERFAST -> R.drawable.ic_ts_superfast
            TimeState.ONTIME -> R.drawable.ic_ts_intime
            TimeState.SLOW -> R.drawable.ic_ts_overtime
        }
    }

    /**
     * In the incorrect set, SUPERFAST and ONTIME share one icon, and SLOW uses the overtime icon.
     */
    private fun getTimeStateIncorrectIcon(state: TimeState, isOvertime: Boolean): Int {
        if (isOvertime) return R.drawable.ic_ts_overtime
        return when (state) {
            TimeState.SUPERFAST -> R.drawable.ic_intime_incorrect
            TimeState.ONTIME -> R.drawable.ic_intime_incorrect
            TimeState.SLOW -> R.drawable.ic_ts_overtime
        }
    }

    private fun buildSectionListItems(
        response: GetLeaderBoardData,
        sectionData: SectionViewData,
        selectedSectionId: String?,
        isTestCompleted: Boolean,
        reattemptResumeStateData: ReattemptResumeStateData?,
        purchaseInfo: List<PurchaseInfo>?,
        packageId: String?
    ): Any {
        val result = mutableListOf<Any>()
        val selectables = mutableListOf<SectionData>()

        // A null section becomes an entry with an empty id and title. A section is marked selected
        // when its id matches sectionData.id. With no percentile response, the selector list is
        // empty.
        percentileResponse?.data?.sectionalResult?.forEach { section ->
            SectionData(
                section?.id ?: "",
                section?.title ?: ""
            ).also {
                it.isSelected = section?.id == sectionData.id
                selectables.add(it)
            }
        }

        // The section selector always comes first in the result, ahead of the leaderboard rows.
        result.add(SectionListData(selectables, sectionData.position))

        // The current attemptNumber and testState are passed through, so these must be set before
        // this is called.
        val leaderboardItems = cache.buildLeaderboardItems(
            testState,
            response,
            selectedSectionId,
            attemptNumber,
            isTestCompleted,
            reattemptResumeStateData,
            purchaseInfo,
            packageId
        )
        result.addAll(leaderboardItems)

        return result
    }

    private fun getTimeStatusIcon(idealTimeRange: Double, timeSpent: Double): Int {
        // The comparison is strict, so a timeSpent equal to idealTimeRange counts as overtime.
        return if (timeSpent < idealTimeRange)
            R.drawable.ic_intime_incorrect
        else
            R.drawable.ic_ts_overtime
    }

    private fun updateState(
        analysisData: GetTestAnalysisData?,
        recommendResponse: RecommendResponse?,
        analysisId: String?,
        feedbacks: Feedbacks?,
        doubtsResponse: DoubtsResponseOnAnalysis?,
        personalitySkills: PersonalitySkillsResponse?,
        isComparisonEnabled: Boolean,
        rankText: String?
    ): Boolean {
        // Overwrites every cached field, including with nulls. Always returns true.
        testAnalysisData = analysisData
        this.recommendResponse = recommendResponse
        analysisId2 = analysisId
        this.feedbacks = feedbacks
        this.doubtsResponse = doubtsResponse
        this.personalitySkills = personalitySkills
        this.isCompareEnabled = isComparisonEnabled
        this.rankText = rankText
        return true
    }

    /**
     * Values above 60 become minutes and seconds with no padding on the seconds, so 125 gives
     * "2:5" and 120 gives just "2". Values below 10 are zero-padded, so 7 gives "00:07" and 45
     * gives "00:45".
     */
    private fun formatTime(seconds: Int): String {
        return if (seconds > 60) {
            val mins = seconds / 60
            val sec = seconds % 60

            if (sec != 0) {
                "$mins:$sec"
            } else {
                mins.toString()
            }
        } else {
            if (seconds < 10) "00:0$seconds" else "00:$seconds"
        }
    }

    private suspend fun buildWelnoNexResponse(
        questionResponse: QuestionsResponse,
        norraRio: NorraRioListResponse?,
        filterValue: String?,
        testId: String?,
        analysisId: String?,
        allSections: Boolean,
        source: String?,
        packageId: String?,
        reportType: String?,
        isVideoSection: Boolean
    ): WelnoNexResponse {
        // Only the unfiltered call refreshes the cached responses, so applying a filter does not
        // overwrite the full data held here.
        if (filterValue == null) {
            this.questionsResponse = questionResponse
            this.norraRio = norraRio
        }
        questionResponse.data?.let {
            // hasOpened follows isAsm on every call, whether or not a filter is applied.
            hasOpened = it.isAsm
        }
        questionResponse.data.targets?.let {
            // Only the first target sets examId. An empty or null list leaves the previous examId
            // in place.
            if (it.size > 0) {
                it[0]?.let { exam ->
                    examId = exam.id
                }
            }
        }
        this.testId = testId
        // A missing test name is stored as an empty string.
        testId2 = questionResponse.data.testName ?: ""
        val analysisList = mutableListOf<Any>()
        val attemptChips = mutableListOf<Any>()
        val filters = questionResponse.data.filters

        val attemptsCompleted = testState?.data?.attemptsCompleted
        // Chips are shown only after more than one completed attempt. A single attempt leaves
        // attemptChips empty.
        if (attemptsCompleted != null && attemptsCompleted > 1) {
            attemptChips.addAll(
                buildAttemptChips(
                    attemptsCompleted,
                    "Solutions"
                )
            )
        }
        buildSectionItems(questionResponse, norraRio, testId)

        // With no filters from the server, an empty filter list is returned.
        val questionFilters = if (!filters.isNullOrEmpty()) {
            buildQuestionFilters(filters, filterValue, questionResponse.data.totalQues)
        } else {
            mutableListOf<Any>()
        }
        if (!questionResponse.data.subjectFilters.isNullOrEmpty() || allSections) {
            setSectionIds(questionResponse.data.subjectFilters!!)
        }
        val testTypeLabel = getTestTypeLabel(
            questionResponse.data.isFree,
            questionResponse.data.isLive
        )

        addSolutionItems(
            analysisList,
            questionResponse,
            norraRio,
            analysisId,
            source,
            packageId,
            reportType,
            isVideoSection,
            testTypeLabel,
            filterValue
        )

        // A date that fails to format is stored as an empty string rather than null.
        attemptDate = DateUtils2.formatDateString(
            questionResponse.data.attemptDate,
            DateUtils2.Companion.getDefaultDatePattern()
        ) ?: ""
        // toList takes a snapshot, so later changes to analysisList do not reach listItems.
        listItems = analysisList.toList()

        // The cached copy keeps the default value for noOverallAnalysis.
        solutionsResponse = WelnoNexResponse(
            questionResponse.data.testName,
            analysisList,
            questionFilters,
            questionResponse.data.containsSections,
            attemptChips = attemptChips
        )

        // The returned copy carries noOverallAnalysis from the server, unlike the cached one
        // above.
        return WelnoNexResponse(
            questionResponse.data.testName,
            analysisList,
            questionFilters,
            questionResponse.data.containsSections,
            questionResponse.data.noOverallAnalysis,
            attemptChips
        )
    }

    private fun buildSectionItems(
        questionResponse: QuestionsResponse,
        norraRio: NorraRioListResponse?,
        testId: String?
    ) {
        // This builds its own list, separate from the one returned to the caller, and stores it in
        // analysisItems. Nav-drawer questions are added for each section right after that
        // section's nav item.
        val analysisList= mutableListOf<Any>()
        questionResponse.data.sections?.forEach { section ->
            addSectionNavItem(
                analysisList,
                section,
                norraRio
            )
            addNavDrawerQuestions(
                section,
                norraRio
            )
        }
        analysisItems = analysisList
    }
}
