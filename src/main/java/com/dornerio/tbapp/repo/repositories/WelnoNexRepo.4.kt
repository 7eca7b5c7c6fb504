package com.dornerio.tbapp.repo.repositories

import app.api.DoubtApi2
import app.api.GoalApi
import api.TestAnalysisService
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.misc.Questions.QuestionState
import com.dornerio.tbapp.models.tests.analysis2.HeadingItem
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2DiscussionItem
import com.dornerio.tbapp.models.tests.analysis2.analysis.GetTestAnalysisData
import com.dornerio.tbapp.models.tests.analysis2.compareGraph.CompareGraphStats
import com.dornerio.tbapp.models.tests.analysis2.personalitySkillsItem.PersonalitySkillsResponse
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.SectionalAnalysisItem
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.SectionalAnalysisSectionDetailsItem
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterItem
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterQuestionItem
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.StrengthsAndWeaknessesItem
import com.dornerio.tbapp.models.tests.recommend.RecommendResponse
import com.dornerio.tbapp.models.tests.solutions.WelnoNexResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.QuestionsResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Answer
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection.PercentileSectionResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection.Section
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.NorraRioListResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import java.text.DecimalFormat
import kotlin.math.roundToInt
import kotlinx.coroutines.withContext

class WelnoNexRepo : BaseRepository() {

    private var isSettingsSheetOpen = false
    private lateinit var mapper: TestBookSelectRepo
    private lateinit var apiService: CommonFeedbackRepository
    private lateinit var sessionState: TestAnalysisService
    private lateinit var cache: TestLeaderBoardRepo
    private lateinit var dispatcherHolder: DoubtApi2
    private lateinit var analysisHelper: DoubtsRepo
    private lateinit var feedbacks: Feedbacks
    private var testId: String? = null
    private var testId2: String? = null
    private var rankText: String? = null
    private var questionCardDecoration: String? = null
    private lateinit var personalitySkills: PersonalitySkillsResponse
    private lateinit var questionsResponse: QuestionsResponse
    private lateinit var percentileResponse: PercentileSectionResponse
    private lateinit var goalApi: GoalApi
    private var recommendResponse: RecommendResponse? = null
    private lateinit var solutionsResponse: WelnoNexResponse
    private var sectionTitles: List<String>? = null
    private var analysisId = ""
    private var goalTitle = ""

companion object {
        private const val GEN = "General"

        private const val TYPE_TSCORE = "type_tscore"
    }

    private fun addStrengthsAndWeaknesses(
        data: MutableList<Any>,
        response: GetTestAnalysisData,
        filtersList: String
    ) {
        val strengthAndWeaknesses = response.data?.ts?.strengthAndWeaknesses
        if (strengthAndWeaknesses.isNullOrEmpty()) return

        var hasWeakStrength = false
        var hasStrongStrength = false
        var hasAverageStrength = false

        val map = HashMap<String, MutableList<Any>>()
        vo0.t.w0(strengthAndWeaknesses).forEach {
            val title = it.title
            // These flags are set from the title before any tags are read. A Weak group with no
            // tags still marks hasWeakStrength.
            when (title) {
                "Weak" ->
                    hasWeakStrength = true

                "Strong" ->
                    hasStrongStrength = true

                "Average" ->
                    hasAverageStrength = true
            }
            val chapters = mutableListOf<Any>()
            // Uncategorized groups never reach the map. A response holding only that group
            // therefore adds neither heading nor item.
            if (title != "Uncategorized") {
                it.tags?.forEach { chapter ->
                    val chapterName = chapter.tag
                    val questionItem = mutableListOf<Any>()
                    chapter.questions?.forEach { question ->
                        val status = when {
                            question.status.equals("Correct", true) -> QuestionState.CORRECT
                            question.status.equals("Incorrect", true) -> QuestionState.WRONG
                            question.status.equals("Partially Correct", true) -> QuestionState.PARTIAL
                            question.status.equals("Unattempted", true) -> QuestionState.UNSEEN
                            question.status.equals("Overtime", true) -> QuestionState.OVERTIME
                            question.status.equals("personality", true) -> QuestionState.PERSONALITY_QUESTION
                            else -> QuestionState.UNSEEN
                        }
                        // The question id is asserted non-null. A question without an id throws
                        // here instead of being skipped.
                        questionItem.add(
                            ChapterQuestionItem(
                                question.qsNo.toString(),
                                question.id!!,
                                testId,
                                status,
                                testId2,
                                filtersList
                            )
                        )
                    }
                    chapters.add(
                        ChapterItem(
                            chapterName!!,
                            questionItem,
                            (chapter.correctPercentage * 100).toInt()
                        )
                    )
                }
                // A null title throws here, but only for groups other than Uncategorized.
                map[title!!] = chapters
            }
        }
        // The heading is added only together with the strengths item, so the list never holds a
        // heading with no content under it.
        if (map.isNotEmpty()) {
            data.add(
                HeadingItem(
                    R.string.analysis_strength_weakness,
                    showEditNotes = false,
                    sectionId = null
                )
            )
            val orderedMap = reorderStrengthsMap(map)

            data.add(
                StrengthsAndWeaknessesItem(
                    orderedMap,
                    hasWeakStrength,
                    hasStrongStrength,
                    hasAverageStrength
                )
            )
        }
    }

    private suspend fun addSuperOnPitchMockTest(analysisData: MutableList<Any>) {
        val analysisResponseSample = withContext(ioDispatcher) {
            analyticsTracker.getGoalSubData(
                size = 3,
                goalSlug = goalId,
                fetchPersonalityItems = true
            ).await()?.data
        }

        val analysisResponse = analysisResponseSample
        // When the goal data is missing or has no cards, the premium classes section is added in
        // its place.
        if (analysisResponse != null && analysisResponse.goalCards.isNullOrEmpty().not()) {
            val item = analysisResponse.goalCards?.getOrNull(0)
            // Only the first goal card supplies analysisId and goalTitle. Missing values become
            // empty strings rather than null.
            analysisId = item?.id ?: ""
            goalTitle = item?.properties?.title ?: ""
            analysisData.add(analysisResponse)
        } else {
            addPremiumClassesSection(analysisData, recommendResponse)
        }
    }

    private fun addSectionalTScore(
        response: QuestionsResponse?,
        analysisSection: MutableList<Any>,
        filtersList: String
    ) {
        val sectionTScoreList = mutableListOf<Any>()
        // The value is formatted with at most one decimal place. For example, 72.46 gives "72.5"
        // and 70.0 gives "70".
        val df = DecimalFormat("0.#")

        // This fallback keeps a trailing ".0", unlike the formatted values, which drop it.
        val overallScore = response?.data?.tScore?.let { df.format(it.toFloat()) } ?: "0.0"

        // Each return@forEach skips the whole section when its title, tscore, maxTScore or cutoff
        // is null. Only complete sections are listed.
        response?.data?.sections?.forEach { model ->
            with(
                SectionalAnalysisSectionDetailsItem(
                    model.title ?: return@forEach,
                    false,
                    df.format(model.tscore?.toFloat() ?: return@forEach),
                    df.format(model.maxTScore?.toFloat() ?: return@forEach),
                    subject = model.tscore?.toFloat()?.toInt(),
                    sectionId = null,
                    showEditNotes = false,
                    sectionType = TYPE_TSCORE,
                    null,
                    category = AppPrefs.getCategory() ?: GEN,
                    cutoff = model.cutoff?.toFloat() ?: return@forEach,
                    lastItem = true
                )
            ) {
                sectionTScoreList.add(this)
            }
        }

        // No T-score block is added when every section was skipped or the response had none.
        if (sectionTScoreList.isNotEmpty()) {
            analysisSection.add(
                SectionalAnalysisItem(
                    sectionType = TYPE_TSCORE,
                    overallTScore = overallScore,
                    sectionList = sectionTScoreList,
                    null
                )
            )
        }
    }

    private fun formatAnswerTime(answer: Answer, isCsat: Boolean): String {
        val stats = answer.stats
        val timeSpent = answer.studentResponse.time
        // With no recorded time, or when isCsat is set, only the correct-percentage text is shown.
        // The result is an empty string when totalStudents is zero or that text comes back null or
        // empty.
        return if (timeSpent == 0.0 || isCsat) {
            var posCta = ""
            if (stats.totalStudents != 0.0) {
                val buttonText = buildCorrectPercentText(stats)
                if (!buttonText.isNullOrEmpty()) {
                    posCta = buttonText
                }
            }
            posCta
        } else if (stats.totalStudents == 0.0 || stats.attempts.correct == 0) {
            "${formatTime(timeSpent.toInt())}"
        } else {
            "${formatTime(timeSpent.toInt())}    |    ${buildCorrectPercentText(stats)}"
        }
    }

    private fun addTestDiscussion(analysisData: MutableList<Any>, response: GetTestAnalysisData) {
        val testDiscussionList = response.data?.analysis?.testDiscussion
        // Nothing is added, not even the heading, when there is no discussion.
        if (testDiscussionList.isNullOrEmpty()) {
            return
        }

        analysisData.add(
            HeadingItem(
                R.string.test_discussion,
                showEditNotes = false,
                sectionId = null
            )
        )

        for ((index, obj) in testDiscussionList.withIndex()) {
            analysisData.add(
                TestAnalysis2DiscussionItem(
                    testDiscussion = obj,
                    showDivider = index != testDiscussionList.size - 1,
                    testId = testId
                )
            )
        }
    }

    private fun toCompareGraphStats(section: Section?): CompareGraphStats {
        val topperAnalysis = section?.topperAnalysis
        return CompareGraphStats(
            testId = "",
            analysisId = "",
            score = topperAnalysis?.score ?: 0f,
            accuracy = topperAnalysis?.accuracy ?: 0f,
            wrong = topperAnalysis?.incorrect?.roundToInt() ?: 0,
            correct = topperAnalysis?.correct?.roundToInt() ?: 0,
            avgTimeTaken = (topperAnalysis?.timeSpent ?: 0f) / 60,
            attempted = section?.topperAnalysis?.attempt?.roundToInt() ?: 0,
            partiallyCorrect = section?.topperAnalysis?.partiallyCorrect?.roundToInt() ?: 0,
            tScore = section?.topperAnalysis?.tScore?.let { it.roundToInt() }
        )
    }

    private fun containsQuestionId(solutionsResponse: NorraRioListResponse?, qId: String): Boolean {
        val norraRioId = solutionsResponse?.data?.qids
        // A null or empty list gives false. The non-null assertion relies on the check to its
        // left, which runs first.
        return norraRioId.isNullOrEmpty().not() && norraRioId!!.contains(qId)
    }
}
