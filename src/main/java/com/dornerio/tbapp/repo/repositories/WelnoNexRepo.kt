package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.doubts.DoubtsResponseOnAnalysis
import com.dornerio.tbapp.models.tests.analysis2.AnalysisData
import com.dornerio.tbapp.models.tests.analysis2.AttemptDateItem
import com.dornerio.tbapp.models.tests.analysis2.AttemptsChipsData
import com.dornerio.tbapp.models.tests.analysis2.analysis.GetTestAnalysisData
import com.dornerio.tbapp.models.tests.analysis2.analysis.RankerData
import com.dornerio.tbapp.models.tests.analysis2.compareGraph.CompareGraphItem
import com.dornerio.tbapp.models.tests.analysis2.compareGraph.CompareGraphStats
import com.dornerio.tbapp.models.tests.analysis2.personalitySkillsItem.PersonalitySkillsResponse
import com.dornerio.tbapp.models.tests.leaderboard.SectionViewData
import com.dornerio.tbapp.models.tests.recommend.RecommendResponse
import com.dornerio.tbapp.models.tests.solutions.WelnoNexResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.QuestionsResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.SectionsItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.model.SectionData
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection.PercentileSectionResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.NorraRioListResponse
import com.dornerio.tbapp.models.tests.state.TestState
import com.dornerio.tbapp.network.BaseRepository
import module.RepoModule
import services.SuperCommonService
import services.TestAnalysisService
import services.TestSolutionsService
import app.evmevio.PreSyriLinRepo
import kotlin.math.roundToInt

class WelnoNexRepo : BaseRepository() {

    companion object

    private var doubtsResponse: DoubtsResponseOnAnalysis? = null
    var personalitySkills: PersonalitySkillsResponse? = null
    private var testState: TestState? = null
    private var isReattempt: Boolean = false
    var analysisMajor: String? = null
    var selectedSectionId: String? = null
    var tScore: Float = 0f

    var percentileResponse: PercentileSectionResponse? = null
    var isCompareEnabled = false

    var solutionsResponse: WelnoNexResponse? = null
    var questionsResponse: QuestionsResponse? = null
    var norraRio: NorraRioListResponse? = null
    var hasOpened: Boolean = false

    var analysisData: AnalysisData? = null
    private var testAnalysis: GetTestAnalysisData? = null
    var recommendResponse: RecommendResponse? = null
    var feedbacks: Feedbacks? = null

    private var testAnalysisService: TestAnalysisService = retrofit.create(TestAnalysisService::class.java)
    private val superCommonService: SuperCommonService = retrofit.create(SuperCommonService::class.java)
    private val solutionsHelper = SolutionsHelper()
    private val welnoNexService = retrofit.create(TestSolutionsService::class.java)
    private val analysisHelper = AnalysisHelper()
    private val analysisItemsBuilder = AnalysisItemsBuilder(RepoModule.application.resources)
    private val solutionsItemsBuilder = SolutionsItemsBuilder()

    private var testId: String = ""
    private var analysisId: String = ""
    private var examId: String = ""

    private var analysisItems: MutableList<Any> = mutableListOf()
    var sectionsQuestionsHashMap: HashMap<String, MutableList<Any>> = HashMap()
    var sectionTitles: MutableList<String> = mutableListOf()

    var listItems: MutableList<Any> = mutableListOf()
    var filterItems: MutableList<Any> = mutableListOf()

    /**
     * Defaults to English until another language is set.
     */
    private var language: String = "English"

    private var attemptDate: String = ""
    /**
     * Attempts are numbered from 1. Values above 1 switch the compare graph to the reattempt note.
     */
    private var attemptNumber: Int = 1

    private var rankText: String = ""

    /**
     * Lazy, so the repo is only built when analytics are first used.
     */
    private val analyticsTracker: PreSyriLinRepo by lazy { PreSyriLinRepo() }

    private fun setSectionIds(sectionIds: List<String>) {
        // Replaces the titles with a fresh copy, so later changes to the caller's list do not
        // affect it.
        sectionTitles = sectionIds.toMutableList()
    }

    private fun countResponses(sectionsItem: SectionsItem): Int {
        // A section with no responses list counts as 0.
        return sectionsItem.responses?.size ?: 0
    }

    private fun addAttemptDateItem(list: MutableList<Any>) {
        // Uses the attempt number and date currently held by the repo, so they must be set before
        // building items.
        list.add(AttemptDateItem(attemptNumber, attemptDate))
    }

    private fun getSectionQuestions(questionId: String): List<Any>? {
        // Returns null for an unknown key rather than an empty list, so callers can tell the two
        // apart.
        return if (sectionsQuestionsHashMap.keys.contains(questionId)) {
            sectionsQuestionsHashMap[questionId]
        } else {
            null
        }
    }

    private fun addAttemptsChips(anInt: Int, list2: MutableList<Any>, convertDate: String) {

        val list = buildAttemptChips(anInt, convertDate)

        list2.add(AttemptsChipsData(list))
    }

    private fun addCompareGraphItems(testAnalysisData: GetTestAnalysisData, items: MutableList<Any>) {

        val isAsmTest = questionsResponse?.data?.isAsm == true
        // T-scores are only passed for ASM tests. For other tests they stay null, so the graph has
        // no T-score to show.
        val currentTscore = if (isAsmTest) {
            // The conversion goes to Float and then to Int, which truncates. For example, 47.9 →
            // 47. The sectional path rounds instead.
            questionsResponse?.data?.tScore?.toFloat()?.toInt()
        } else null

        val averageTscore = if (isAsmTest) testAnalysisData.data?.analysis?.avgTscore?.toFloat()?.toInt() else null
        val topperTscore = if (isAsmTest) testAnalysisData.data?.analysis?.maxTscore?.toFloat()?.toInt() else null

        // current score compare graph
        val analysis = questionsResponse?.data?.analysis
        var userStats: CompareGraphStats? = null
        if (analysis != null) {
            userStats = CompareGraphStats(
                "",
                "",
                analysis.marks.toFloat(),
                (analysis.accuracy * 100).toFloat(),
                analysis.inCorrect,
                analysis.correct,
                questionsResponse!!.data.totalTimeSpent / 60,
                questionsResponse!!.data.totalAttemptedQues,
                analysis.partiallyCorrect,
                currentTscore
            )
        }

        // average compare graph, summed over all sections
        var avgCorrectQue = 0
        var avgIncorrectQue = 0
        var avgPartlyCorrectQue = 0
        var avgAccuracy = 0.0F
        var avgTimeTaken = 0F
        var avgTotalQues = 0
        var totalMarks = 0.0F

        // These averages are summed across all sections to form test-level figures. A null
        // sectional list leaves every figure at zero.
        testAnalysisData.data?.analysis?.sectionalAnalysis?.forEach { analysisSection ->
            analysisSection.average?.let { avgNode ->
                avgTimeTaken += avgNode.time!!.correct!! + avgNode.time!!.incorrect!! + avgNode.time!!.partial!! + avgNode.time!!.skipped!!

                avgTotalQues += (avgNode.questions!!.correct!! + avgNode.questions!!.incorrect!! + avgNode.questions!!.partial!!).toInt()

                // Accuracy is computed per section and then summed, not averaged. For example, two
                // sections at 50% and 80% give 130. The denominator mixes question counts with the
                // skipped time value. A section whose counts are all zero divides by zero and
                // yields NaN, which then spreads into the sum.
                avgAccuracy += avgNode.questions!!.correct!! /
                    (avgNode.questions!!.correct!! + avgNode.questions!!.incorrect!! + avgNode.questions!!.partial!! + avgNode.time!!.skipped!!) * 100

                avgCorrectQue += avgNode.questions!!.correct!!.toInt()
                avgIncorrectQue += avgNode.questions!!.incorrect!!.toInt()
                avgPartlyCorrectQue += avgNode.questions!!.partial!!.toInt()
                totalMarks += avgNode.marks!!
            }
        }

        var topperCompareGraphStats: CompareGraphStats? = null
        testAnalysisData.data?.analysis?.rankers?.let {
            if (it.isNotEmpty()) {
                // The first element of rankers is taken as the topper. This relies on the list
                // arriving in rank order.
                val firstRanker: RankerData = it[0]
                var sum = 0F
                // The topper's time is the sum of per-response time in seconds; missing entries
                // count as 0. It is divided by 60 below to give minutes, for example 5400s → 90.
                for (key in firstRanker.responses.keys) {
                    sum += firstRanker.responses[key]?.time ?: 0F
                }
                topperCompareGraphStats = CompareGraphStats(
                    "",
                    "",
                    firstRanker.marks ?: 0F,
                    firstRanker.accuracy.toFloat(),
                    firstRanker.incorrectCount,
                    firstRanker.correctCount,
                    sum / 60,
                    firstRanker.totalAttemptedCount,
                    firstRanker.partialCount,
                    topperTscore
                )
            }
        }

        val averageCompareGraphStats = CompareGraphStats(
            "",
            "",
            totalMarks,
            avgAccuracy,
            avgIncorrectQue,
            avgCorrectQue,
            avgTimeTaken / 60,
            avgTotalQues,
            avgPartlyCorrectQue,
            averageTscore
        )

        // The graph is added only when both a topper (the first ranker) and user stats exist.
        // Average stats alone never produce an item.
        if (topperCompareGraphStats != null && userStats != null) {
            // Allotted time is divided by 60 before toFloat. If it is an integer type, the minutes
            // are truncated, for example 150s → 2.
            val totalTimeTaken = if (questionsResponse?.data?.totalTimeAllotted != null) {
                (questionsResponse?.data?.totalTimeAllotted!! / 60).toFloat()
            } else 0f

            val isAsm = questionsResponse?.data?.isAsm ?: false
            items.add(
                CompareGraphItem(
                    questionsResponse!!.data.doesContainPartialQues,
                    topperCompareGraphStats,
                    userStats,
                    averageCompareGraphStats,
                    testAnalysisData.data?.analysis?.maxMarks ?: 0f,
                    questionsResponse?.data?.totalQues ?: 0,
                    totalTimeTaken,
                    isAsm,
                    topperTscore,
                    attemptNumber = attemptNumber,
                    attemptDate = if (attemptNumber > 1) "Topper and Average score,\naccuracy, etc is based on\nAttempt 1" else ""
                )
            )
        }
    }

    private fun addSectionCompareItems(
        response: PercentileSectionResponse?, items: MutableList<Any>, selected: SectionViewData?
    ) {
        // The selected section is matched by id. The chip position falls back to 0 when nothing is
        // selected.
        val selId = selected?.id ?: response?.data?.sectionalResult?.firstOrNull()?.id
        val sectionList: MutableList<SectionData> = mutableListOf()
        response?.data?.sectionalResult?.forEach { section ->
            val sectionData = SectionData(section?.id ?: "", section?.title ?: "")
            // Only the selected section produces a CompareGraphItem. With no selection, the first
            // section in the response is treated as selected.
            if (section?.id == selId) {
                sectionData.isSelected = true

                // user data
                val userStats = toCompareGraphStats2(section)
                val avgStats = toAverageCompareGraphStats(section)
                val topperStats = toCompareGraphStats(section)


                // A section missing any of the three stat sets is marked selected but gets no
                // graph item.
                if (topperStats != null && userStats != null && avgStats != null) {
                    val isAsm = questionsResponse?.data?.isAsm ?: false
                    // Section time is shown in minutes. A missing allotment shows 0.
                    val totalTimeTaken = section?.totalTimeAllotted?.let { (it / 60).toFloat() } ?: 0f
                    // The sectional topper T-score is rounded, unlike the truncation in the
                    // overall graph.
                    val topperTscore = section?.topperAnalysis?.tScore?.roundToInt()
                    items.add(
                        CompareGraphItem(
                            section?.doesContainPartialQues ?: false,
                            topperStats,
                            userStats,
                            avgStats,
                            section?.maxScore ?: 0f,
                            section?.totalQuesCount ?: 0,
                            totalTimeTaken,
                            isAsm,
                            topperTscore,
                            showSectionalView = true,
                            sectionViewList = sectionList,
                            position = selected?.position ?: 0,
                            sectionId = section?.id ?: "",
                            attemptNumber = attemptNumber,
                            attemptDate = if (attemptNumber > 1) "Topper and Average score,\naccuracy, etc is based on\nAttempt 1" else ""
                        )
                    )
                }
            } else {
                sectionData.isSelected = false
            }

            // Every section is appended, selected or not. The list is passed by reference to the
            // item already added, so sections after the selected one still appear in its chip
            // list.
            sectionList.add(sectionData)
        }


    }
}
