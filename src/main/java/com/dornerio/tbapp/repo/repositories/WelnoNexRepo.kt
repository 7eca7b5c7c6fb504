/*
 * Caches one test's solutions and analysis responses and turns them into flat lists of mixed row
 * objects for list screens. getTestQuestions fetches the questions, the optional sectional
 * percentile data and the bookmark list, stores them in fields and builds the solution rows,
 * filter chips and drawer rows. getTestAnalysis starts the analysis, feedback and recommendation
 * fetches together, adds subject and personality fetches when the analysis asks for them, and
 * stores everything through updateState. getTestAnalysisData then assembles the analysis rows from
 * those fields plus one goal-card fetch, so it returns null until both fetches have succeeded and
 * it needs the feedback response to be present. The bookmark and drawer methods edit the cached
 * row lists in place and hand the same list objects back, which is how one change reaches every
 * holder of those rows.
 */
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
import app.core.AppContextHolder
import app.api.ResponseMapper
import app.api.TestApi2
import app.evmevio.PreSyriLinRepo
import kotlin.math.roundToInt
import android.text.Html
import android.text.TextUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.doubts.DoubtsOnAnalysisResultInformation
import com.dornerio.tbapp.models.misc.Questions.QuestionState
import com.dornerio.tbapp.models.misc.Questions.TimeState
import com.dornerio.tbapp.models.tests.analysis2.DownloadTestAnalysisData
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2EditorNotesItem
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2RatingItem
import com.dornerio.tbapp.models.tests.analysis2.personality_skills.PersonalitySkillData
import com.dornerio.tbapp.models.tests.analysis2.personality_skills.PersonalitySkillItem
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.SectionalAnalysisItem
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.SectionalAnalysisSectionDetailsItem
import com.dornerio.tbapp.models.tests.solutions.QuestionTypeFiltersItem
import com.dornerio.tbapp.models.tests.solutions.TestSolutionQuestionItem
import com.dornerio.tbapp.models.tests.solutions.TestSolutionSectionItem
import com.dornerio.tbapp.models.tests.solutions.drawer.TestSolutionNavDrawerQuestionItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.others.SpecificExam
import com.dornerio.tbapp.resource_module.R
import java.util.ArrayList
import java.util.HashMap
import com.dornerio.tbapp.models.courses.AllPopularClasses
import com.dornerio.tbapp.models.tests.analysis2.HeadingItem
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2RankPredictorItem
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.SectionChipItem
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.MelvaVoData
import com.dornerio.tbapp.models.tests.analysis2.tests.CutOffsItem
import com.dornerio.tbapp.models.tests.analysis2.tests.SectionalItem
import com.dornerio.tbapp.models.tests.solutions.drawer.TestSolutionNavDrawerSectionItem
import java.text.DecimalFormat

import app.api.DoubtApi2
import app.api.GoalApi
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2DiscussionItem
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterItem
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterQuestionItem
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.StrengthsAndWeaknessesItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Answer
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection.Section
import kotlinx.coroutines.withContext
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.course.PurchaseInfo
import com.dornerio.tbapp.models.tests.ReattemptResumeStateData
import com.dornerio.tbapp.models.tests.analysis2.AttemptChipItem
import com.dornerio.tbapp.models.tests.leaderboard.GetLeaderBoardData
import com.dornerio.tbapp.models.tests.leaderboard.SectionListData
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.ResponsesItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Stats
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.SavedQuestionAllLangContent
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.SavedQuestionContent
import com.dornerio.tbapp.models.tests.ReattemptResumeStateResponse
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2SingleAttemptQuickStatusItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Solutions
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.OptionsItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.Question
import com.dornerio.tbapp.models.tests.norveRa.SuperUpgradePopupDataItem
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.util.Locale
import api.DoubtsService
import api.TestsService
import com.dornerio.tbapp.models.passes.models.TalneVikPitchItem
import com.dornerio.tbapp.models.tests.analysis2.ReattemptTestCardItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.dornerio.tbapp.models.tests.leaderboard.LeaderBoardRankItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.SavedQuestionBookmarkUnbookmarkEvent

/**
 * One instance keeps the state of one test between calls: a later unfiltered getTestQuestions
 * replaces questionsResponse and norraRio, and a later getTestAnalysis replaces everything
 * updateState stores, so the builders always read the most recent fetch.
 */
class WelnoNexRepo : BaseRepository() {

    companion object {
        /**
         * Fallback category for addSectionalTScore when AppPrefs.getCategory() returns null; the
         * other builders write the same text as a literal, so changing it here changes only the
         * T-score rows.
         */
        private const val GEN = "General"

        /**
         * Type tag written by addSectionalTScore and matched as the literal "type_tscore" in
         * addSectionChips; the two must keep the same text or the T-score group gets no chip.
         */
        private const val TYPE_TSCORE = "type_tscore"
    }

    /**
     * Holds the subject-analysis result that getTestAnalysis passes into updateState's
     * doubtsResponse slot; addDoubtInformation reads it and adds nothing while it is null.
     */
    private var doubtsResponse: DoubtsResponseOnAnalysis? = null
    /**
     * Stays null unless the analysis reports a personality section, in which case getTestAnalysis
     * fetches it; addPersonalitySkills skips null or empty data.
     */
    var personalitySkills: PersonalitySkillsResponse? = null
    /**
     * Only setTestState writes it. Its attemptsCompleted decides whether attempt chips appear, and
     * getTestAnalysis falls back to it for the attempt number when shouldUseAttempts is false.
     */
    private var testState: TestState? = null
    private var isReattempt: Boolean = false
    var analysisMajor: String? = null
    var selectedSectionId: String? = null
    var tScore: Float = 0f

    /**
     * Written only by setPercentileSection, which getTestQuestions calls just when the test
     * reports a sectional rank, so an earlier value stays in place otherwise. It feeds the
     * percentile group, the section compare graph and the section selector.
     */
    var percentileResponse: PercentileSectionResponse? = null
    /**
     * Set through updateState and read back through isLive2.
     */
    var isCompareEnabled = false

    /**
     * Cached solutions result from buildWelnoNexResponse; getWelnoNex returns it and
     * setQuestionBookmarked edits its question rows in place.
     */
    var solutionsResponse: WelnoNexResponse? = null
    /**
     * Replaced only by a fetch with a null filterValue, so filtered solution views leave the
     * analysis builders reading the full question set.
     */
    var questionsResponse: QuestionsResponse? = null
    /**
     * Bookmark list whose data.qids decides bookmarked state and saved counts; like
     * questionsResponse it is replaced only by an unfiltered fetch.
     */
    var norraRio: NorraRioListResponse? = null
    /**
     * Set to the questions response's isAsm flag on every build, filtered or not.
     */
    var hasOpened: Boolean = false

    /**
     * Last result assembled by getTestAnalysisData and returned by cachedAnalysisData; null until
     * that method has run once with both responses present.
     */
    var analysisData: AnalysisData? = null
    private var testAnalysis: GetTestAnalysisData? = null
    var recommendResponse: RecommendResponse? = null
    var feedbacks: Feedbacks? = null

    internal var testAnalysisService: ResponseMapper = retrofit.create(ResponseMapper::class.java)
    private val superCommonService: GoalApi = retrofit.create(GoalApi::class.java)
    private val solutionsHelper = SolutionsHelper()
    private val welnoNexService = retrofit.create(TestApi2::class.java)
    private val analysisHelper = AnalysisHelper()
    /**
     * Built eagerly with the resources of AppContextHolder.application, so that application must
     * be available before this repository is constructed.
     */
    private val analysisItemsBuilder = AnalysisItemsBuilder(AppContextHolder.application.resources)
    private val solutionsItemsBuilder = SolutionsItemsBuilder()

    private var testId: String = ""
    private var analysisId: String = ""
    private var examId: String = ""

    /**
     * Rows for the solutions drawer: one section row per section and, while a section is expanded,
     * its question rows spliced in directly after it. buildSectionItems replaces the whole list,
     * so every section starts collapsed.
     */
    private var analysisItems: MutableList<Any> = mutableListOf()
    /**
     * Maps a section title to that section's drawer question rows; toggleSectionOpened copies rows
     * out of it and updateBookmarkEvent keeps their bookmark flags current even while the section
     * is collapsed.
     */
    var sectionsQuestionsHashMap: HashMap<String, MutableList<Any>> = HashMap()
    /**
     * Copy of the questions response's subjectFilters, returned by getSectNames.
     */
    var sectionTitles: MutableList<String> = mutableListOf()

    /**
     * Shallow copy of the solution rows from the last build; it shares the row objects with
     * solutionsResponse, so a flag set on a row through either list is seen through both.
     */
    var listItems: MutableList<Any> = mutableListOf()
    /**
     * Filter chips from the last buildQuestionFilters call; stays as it was when a response has no
     * filters.
     */
    var filterItems: MutableList<Any> = mutableListOf()

    private var language: String = "English"

    /**
     * Long-pattern date of the attempt, empty when formatting gives null; the date row is shown
     * only when this is non-empty and more than one attempt exists.
     */
    private var attemptDate: String = ""
    /**
     * Selected attempt, starting at 1. It marks the selected attempt chip and, above 1, switches
     * on the tooltips that relate rank and topper figures to attempt 1.
     */
    internal var attemptNumber: Int = 1

    /**
     * Taken from getTestAnalysis's itemTitle through updateState and passed as pdfID to the
     * reattempt card.
     */
    private var rankText: String = ""

    private val analyticsTracker: PreSyriLinRepo by lazy { PreSyriLinRepo() }

    /**
     * Copies the list, so later changes to the caller's list do not reach sectionTitles.
     */
    private fun setSectionIds(sectionIds: List<String>) {
        sectionTitles = sectionIds.toMutableList()
    }

    /**
     * A section with null responses counts as 0 questions.
     */
    private fun countResponses(sectionsItem: SectionsItem): Int {
        return sectionsItem.responses?.size ?: 0
    }

    private fun addAttemptDateItem(list: MutableList<Any>) {
        list.add(AttemptDateItem(attemptNumber, attemptDate))
    }

    private fun getSectionQuestions(questionId: String): List<Any>? {
        return if (sectionsQuestionsHashMap.keys.contains(questionId)) {
            sectionsQuestionsHashMap[questionId]
        } else {
            null
        }
    }

    /**
     * All chips go into one AttemptsChipsData row appended to list2; convertDate is the source tag
     * stored in every chip.
     */
    private fun addAttemptsChips(anInt: Int, list2: MutableList<Any>, convertDate: String) {

        val list = buildAttemptChips(anInt, convertDate)

        list2.add(AttemptsChipsData(list))
    }

    /**
     * Builds the overall comparison graph from three CompareGraphStats: the student's own numbers
     * from questionsResponse, the topper as the first entry of rankers, and averages accumulated
     * from each section's average node. Every time value is divided by 60 before it goes into the
     * graph. No row is added unless both the student and topper stats exist.
     */
    private fun addCompareGraphItems(testAnalysisData: GetTestAnalysisData, items: MutableList<Any>) {

        // T-scores exist only for ASM tests; for other tests all three stay null.
        // toFloat().toInt() truncates, so 72.8 becomes 72.
        val isAsmTest = questionsResponse?.data?.isAsm == true
        val currentTscore = if (isAsmTest) {
            questionsResponse?.data?.tScore?.toFloat()?.toInt()
        } else null

        val averageTscore = if (isAsmTest) testAnalysisData.data?.analysis?.avgTscore?.toFloat()?.toInt() else null
        val topperTscore = if (isAsmTest) testAnalysisData.data?.analysis?.maxTscore?.toFloat()?.toInt() else null

        // current score compare graph
        val analysis = questionsResponse?.data?.analysis
        var userStats: CompareGraphStats? = null
        // Without the questions response's analysis block, userStats stays null and the check
        // below drops the graph.
        if (analysis != null) {
            // Accuracy is multiplied by 100 for the graph, so 0.75 gives 75.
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

        // Sections without an average node are skipped; for any section that has one, every time
        // and questions field read here must be non-null or the !! throws.
        testAnalysisData.data?.analysis?.sectionalAnalysis?.forEach { analysisSection ->
            analysisSection.average?.let { avgNode ->
                avgTimeTaken += avgNode.time!!.correct!! + avgNode.time!!.incorrect!! + avgNode.time!!.partial!! + avgNode.time!!.skipped!!

                // The attempted count is correct + incorrect + partial, converted to Int after
                // summing the section's values.
                avgTotalQues += (avgNode.questions!!.correct!! + avgNode.questions!!.incorrect!! + avgNode.questions!!.partial!!).toInt()

                avgAccuracy += avgNode.questions!!.correct!! /
                    (avgNode.questions!!.correct!! + avgNode.questions!!.incorrect!! + avgNode.questions!!.partial!! + avgNode.time!!.skipped!!) * 100

                avgCorrectQue += avgNode.questions!!.correct!!.toInt()
                avgIncorrectQue += avgNode.questions!!.incorrect!!.toInt()
                avgPartlyCorrectQue += avgNode.questions!!.partial!!.toInt()
                totalMarks += avgNode.marks!!
            }
        }

        var topperCompareGraphStats: CompareGraphStats? = null
        // The topper is rankers[0]; a null or empty rankers list leaves topperCompareGraphStats
        // null and no graph is added. Its time is the sum of its per-question times, with a
        // missing time counted as 0.
        testAnalysisData.data?.analysis?.rankers?.let {
            if (it.isNotEmpty()) {
                val firstRanker: RankerData = it[0]
                var sum = 0F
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

        // Average stats are always built, even when no section had an average node, in which case
        // every numeric field is 0.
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

        // Both user and topper stats are required; with either missing nothing is appended.
        if (topperCompareGraphStats != null && userStats != null) {
            // The allotted time is divided by 60 before the Float conversion, and is 0 when the
            // response has no allotted time.
            val totalTimeTaken = if (questionsResponse?.data?.totalTimeAllotted != null) {
                (questionsResponse?.data?.totalTimeAllotted!! / 60).toFloat()
            } else 0f

            val isAsm = questionsResponse?.data?.isAsm ?: false
            // The tooltip text is set only when attemptNumber is above 1; its text says the topper
            // and average figures come from attempt 1.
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
                    attemptNo = attemptNumber,
                    infoToolTipText = if (attemptNumber > 1) "Topper and Average score,\naccuracy, etc is based on\nAttempt 1" else ""
                )
            )
        }
    }

    /**
     * Builds the compare graph for one section of the percentile response plus a selector list of
     * all sections. Only the selected section produces a CompareGraphItem; with nothing selected
     * the first section is used.
     */
    private fun addSectionCompareItems(
        response: PercentileSectionResponse?, items: MutableList<Any>, selected: SectionViewData?
    ) {
        // Example: selected null and sections [A, B] give selId A, so A is marked selected and
        // graphed while B is only listed.
        val selId = selected?.id ?: response?.data?.sectionalResult?.firstOrNull()?.id
        // The graph item receives this list while the loop is still filling it, so sections after
        // the selected one are appended to the same list object after the item is created.
        val sectionList: MutableList<SectionData> = mutableListOf()
        response?.data?.sectionalResult?.forEach { section ->
            val sectionData = SectionData(section?.id ?: "", section?.title ?: "")
            if (section?.id == selId) {
                sectionData.isSelected = true

                // user data
                val userStats = toCompareGraphStats2(section)
                val avgStats = toAverageCompareGraphStats(section)
                val topperStats = toCompareGraphStats(section)


                // Only the student's stats can be null here, for a null section; the average and
                // topper builders always return an object.
                if (topperStats != null && userStats != null && avgStats != null) {
                    val isAsm = questionsResponse?.data?.isAsm ?: false
                    // The section's allotted time is divided by 60, or 0 when absent.
                    val totalTimeTaken = section?.totalTimeAllotted?.let { (it / 60).toFloat() } ?: 0f
                    // roundToInt rounds instead of truncating as addCompareGraphItems does, so
                    // 72.5 gives 73 here.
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
                            isSectionalAnalysis = true,
                            sectionList = sectionList,
                            scrollToPosition = selected?.position ?: 0,
                            sectionId = section?.id ?: "",
                            attemptNo = attemptNumber,
                            infoToolTipText = if (attemptNumber > 1) "Topper and Average score,\naccuracy, etc is based on\nAttempt 1" else ""
                        )
                    )
                }
            } else {
                sectionData.isSelected = false
            }

            // Every section, selected or not, lands in the selector list in response order.
            sectionList.add(sectionData)
        }


    }

    private var sectionQuestions : HashMap<String, MutableList<Any>> = HashMap()

    /**
     * Set from the test name in buildWelnoNexResponse. Reading it earlier, for example through
     * getTestId or the rating and solution rows, throws UninitializedPropertyAccessException, so
     * getTestQuestions must finish first.
     */
    private lateinit var testId2: String

    /**
     * Overall maximum marks, set by addQuickStatusItems; stays 0 when that method is skipped, as
     * it is while flagged, and getLeaderBoardRankItem then reports 0 as total marks.
     */
    private var percentScale = 0f

    /**
     * Looks only at the first doubt. It needs an id, a user name and at least one tag; the last
     * tag whose type equals "subject", ignoring case, becomes the summary because the loop keeps
     * overwriting. When one is found two rows are appended: the summary and then the whole
     * response.
     */
    private fun addDoubtInformation(
        doubtsResponseOnAnalysis: DoubtsResponseOnAnalysis?,
        list: MutableList<Any>
    ) {
        if (doubtsResponseOnAnalysis == null)
            return

        var doubtsOnAnalysisResult: DoubtsOnAnalysisResultInformation? = null

        val doubtsList = doubtsResponseOnAnalysis.data?.doubts

        if (!doubtsList.isNullOrEmpty()) {
            val doubts = doubtsList[0]
            val id = doubts?.id
            val userName = doubts?.user?.name
            val tags = doubts?.tags

            if (id != null && userName != null && !tags.isNullOrEmpty()) {
                for (i in tags.indices) {
                    val tag = tags[i]
                    if (tag != null && tag.type.equals("subject", true)) {
                        doubtsOnAnalysisResult =
                            DoubtsOnAnalysisResultInformation(tag, userName)
                    }
                }

                if (doubtsOnAnalysisResult != null) {
                    list.add(doubtsOnAnalysisResult)
                    list.add(doubtsResponseOnAnalysis)
                }
            }
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike; Html.fromHtml turns the note's markup into plain
     * text before it becomes a row.
     */
    private fun addEditorNote(
        list: MutableList<Any>
    ) {
        val editorNote = questionsResponse?.data?.editorNote
        if (!TextUtils.isEmpty(editorNote)) {
            val note = Html.fromHtml(editorNote).toString()
            list.add(TestAnalysis2EditorNotesItem(note))
        }
    }

    /**
     * The rating row appears only when feedbacks is non-null and its data is null or empty, which
     * is exactly the case where hasNoFeedback returns false.
     */
    private fun addRatingItem(
        feedbacks: Feedbacks?,
        list: MutableList<Any>
    ) {
        if (feedbacks != null && feedbacks.data.isNullOrEmpty()) {
            list.add(TestAnalysis2RatingItem(testId, testId2))
        }
    }

    /**
     * A null or blank PDF URL adds no download row.
     */
    private fun addPdfDownload(
        list: MutableList<Any>,
        response: QuestionsResponse?
    ) {
        val data = response?.data
        if (data != null) {
            val pdfUrl = data.pdfUrl
            if (pdfUrl != null && !pdfUrl.isBlank()) {
                val downloadTestAnalysisData = DownloadTestAnalysisData(pdfUrl)
                list.add(downloadTestAnalysisData)
            }
        }
    }

    /**
     * Compares the student's time with the reference time; the callers here pass stats.averageTime
     * as the reference. Example with reference 30.0: 25.0 gives SUPERFAST, 30.0 gives ONTIME and
     * 30.5 gives SLOW. The equality test is exact on doubles.
     */
    private fun getTimeState(questionBestTime: Double, studentTime: Double): TimeState {
        return when {
            studentTime < questionBestTime -> {
                TimeState.SUPERFAST
            }
            studentTime == questionBestTime -> {
                TimeState.ONTIME
            }
            else -> {
                TimeState.SLOW
            }
        }
    }

    /**
     * SUPERFAST maps to the below-average label and SLOW to the above-average one; the correct,
     * incorrect and partial variants below follow the same pattern.
     */
    private fun getSkippedTimeLabel(timeState: TimeState): Int? {
        return when (timeState) {
            TimeState.SUPERFAST -> {
                R.string.ti_skipped_below_average
            }
            TimeState.SLOW -> {
                R.string.ti_skipped_above_average
            }
            TimeState.ONTIME -> {
                R.string.ti_skipped_average
            }
        }
    }

    private fun getCorrectTimeLabel(timeState: TimeState): Int {
        return when (timeState) {
            TimeState.SUPERFAST -> {
                R.string.ti_correct_below_average
            }
            TimeState.SLOW -> {
                R.string.ti_correct_above_average
            }
            TimeState.ONTIME -> {
                R.string.ti_correct_average
            }
        }
    }

    private fun getIncorrectTimeLabel(timeState: TimeState): Int {
        return when (timeState) {
            TimeState.SUPERFAST -> {
                R.string.ti_incorrect_below_average
            }
            TimeState.SLOW -> {
                R.string.ti_incorrect_above_average
            }
            TimeState.ONTIME -> {
                R.string.ti_incorrect_average
            }
        }
    }

    private fun getPartialCorrectTimeLabel(timeState: TimeState): Int {
        return when (timeState) {
            TimeState.SUPERFAST -> {
                R.string.ti_partial_correct_below_average
            }
            TimeState.SLOW -> {
                R.string.ti_partial_correct_above_average
            }
            TimeState.ONTIME -> {
                R.string.ti_partial_correct_average
            }
        }
    }

    /**
     * Adds the optional attempt chips, then for each section a header row followed by that
     * section's question rows, in response order.
     */
    private fun addSolutionSections(
        list: MutableList<Any>,
        response: QuestionsResponse,
        savedResponse: NorraRioListResponse?,
        langCode: String?,
        sectionParam: String?,
        questionParam: String,
        filterParam: String?,
        saveSolutionPause: Boolean,
        examParam: String?,
        selectedFilter: String?
    ) {

        // Chips appear only with more than one completed attempt, all tagged "Solutions".
        testState?.data?.let {
            val attempts = it.attemptsCompleted
            if (attempts > 1) {
                addAttemptsChips(attempts, list, "Solutions")
            }
        }

        val sections = response.data.sections
        if (!sections.isNullOrEmpty()) {
            for (section in sections) {
                val sectionTitle =
                    TestSolutionSectionItem(section.title, countResponses(section).toString())
                // The could-have-attempted count and optional flag are copied only under the
                // "Unattempted" filter; otherwise the header keeps its defaults.
                if ("Unattempted" == selectedFilter) {
                    sectionTitle.couldHaveAttempted = section.couldHaveAttempted ?: 0
                    sectionTitle.hasOptionalQuestions = section.hasOptionalQuestions
                }
                list.add(sectionTitle)

                addSolutionQuestions(
                    list,
                    section,
                    savedResponse,
                    langCode,
                    sectionParam,
                    questionParam,
                    filterParam,
                    saveSolutionPause,
                    response.data.exams,
                    examParam,
                    response.data.isAsm
                )
            }
        }
    }

    /**
     * Turns each response of the section into one TestSolutionQuestionItem. Status strings are
     * matched exactly and case-sensitively; anything other than the four known ones, including
     * "Unattempted" or null, marks the row unattempted.
     */
    private fun addSolutionQuestions(
        list: MutableList<Any>,
        section: SectionsItem,
        savedResponse: NorraRioListResponse?,
        langCode: String?,
        sectionParam: String?,
        questionParam: String,
        filterParam: String?,
        saveSolutionPause: Boolean,
        specificExams: ArrayList<SpecificExam>?,
        examParam: String? = null,
        isASMAssessment: Boolean = false
    ) {
        val responses = section.responses

        responses?.let {
            for (response in it) {
                var questionText =
                    AppUtils.stripTrailingBreaks(response.question.getHTMLValue())
                // Trailing breaks are stripped first, then newlines become spaces, so the row text
                // is a single line.
                questionText = questionText.replace("\n", " ")
                val questionId = response.question.id
                val isBookMarked = containsQuestionId(savedResponse, questionId)
                val studentResponse = response.answer.studentResStatus
                val isPersonalityQuestion = response.question.isPersonalityQuestion
                // The bookmark flag is also written onto the response's question and answer
                // models, so the saved-question content built below carries the same value.
                response.question.isBookMarked = isBookMarked
                response.answer.isBookMarked = isBookMarked

                val isCorrect = studentResponse == "Correct"
                val isPartialCorrect = studentResponse == "Partially Correct"
                val isIncorrect = studentResponse == "Incorrect"
                val isOverTime = studentResponse == "Overtime"
                val isUnattempted =
                    !(isCorrect || isPartialCorrect || isIncorrect || isOverTime)
                // These three calls return resource ids or null: a time icon, a time label and a
                // graph drawable; each needs non-zero average and student times.
                val positiveScore = getAnswerTimeIcon(response.answer, response.question)
                val negativeScore = getAnswerTimeLabel(response.answer, response.question)
                val answerScore = getAnswerScore(response.answer, response.question)

                list.add(
                    TestSolutionQuestionItem(
                        questionId,
                        response.questionNumber,
                        questionText,
                        formatAnswerTime(response.answer, isASMAssessment),
                        isCorrect,
                        isPartialCorrect,
                        isIncorrect,
                        isUnattempted,
                        isOverTime,
                        positiveScore,
                        negativeScore,
                        response.answer.stats.bestTime,
                        response.answer.stats.averageTime,
                        response.answer.studentResponse.time,
                        answerScore,
                        hasSelectedLangTips(response.answer),
                        buildSavedQuestionContent(response, isBookMarked),
                        isBookMarked,
                        section.title,
                        testId2,
                        testId,
                        langCode ?: "",
                        sectionParam ?: "",
                        questionParam,
                        filterParam ?: "",
                        saveSolutionPause,
                        specificExams,
                        examParam ?: "",
                        isASMAssessment,
                        isPersonalityQuestion
                    )
                )
            }
        }
    }

    /**
     * Builds the filter chips: "All Questions" first with the total question count, then one chip
     * per entry, where each entry's first key is the filter name and its value the count text. A
     * chip is selected when its key equals questionParam; "All Questions" is selected only when
     * questionParam is null. Example: entries Correct=12 and Incorrect=5 with questionParam
     * "Correct" select only the Correct chip.
     */
    private fun buildQuestionFilters(
        sectionQuestions: List<HashMap<String, String>>?,
        questionParam: String?,
        totalQuestions: Int
    ): MutableList<Any> {
        val filters = mutableListOf<Any>()
        if (questionParam != null) {
            filters.add(
                QuestionTypeFiltersItem(
                    "All Questions",
                    "All Questions",
                    false,
                    true,
                    totalQuestions.toString(),
                    getFilterLabelRes("All Questions"),
                    attemptNumber
                )
            )
        } else {
            filters.add(
                QuestionTypeFiltersItem(
                    "All Questions",
                    "All Questions",
                    true,
                    true,
                    totalQuestions.toString(),
                    getFilterLabelRes("All Questions"),
                    attemptNumber
                )
            )
        }
        // The only caller checks the list is non-empty first. An entry map with no keys would
        // throw from first().
        for (section in sectionQuestions!!) {
            val key = section.keys.first()
            val size = section[key]
            val filterItem: Boolean
            filterItem = (questionParam != null) && questionParam == key
            filters.add(
                QuestionTypeFiltersItem(
                    key,
                    key,
                    filterItem,
                    true,
                    size,
                    getFilterLabelRes(key),
                    attemptNumber
                )
            )
        }
        // A copy is stored in filterItems; the returned list is a separate object.
        this.filterItems = filters.toMutableList()
        return filters
    }

    /**
     * Builds the drawer question rows for one section and files them under its title. The status
     * maps to a QuestionState, with "Unattempted" and unknown values staying UNSEEN; a question is
     * bookmarked when its id is in the bookmark qids. A section without responses leaves the map
     * untouched.
     */
    private fun addNavDrawerQuestions(
        section: SectionsItem,
        savedResponse: NorraRioListResponse?
    ) {
        val responses = section.responses
        if (!responses.isNullOrEmpty()) {
            val sectionTitle = section.title
            val navDrawerQuestions = ArrayList<Any>()
            for (response in responses) {
                val questionId = response.question.id
                val studentResponse = response.answer.studentResStatus
                var questionState = QuestionState.UNSEEN
                var questionText =
                    AppUtils.stripTrailingBreaks(response.question.getHTMLValue())
                questionText = questionText.replace("\n", " ")

                when (studentResponse) {
                    "Correct" -> {
                        questionState = QuestionState.CORRECT
                    }
                    "Incorrect" -> {
                        questionState = QuestionState.WRONG
                    }
                    "Overtime" -> {
                        questionState = QuestionState.OVERTIME
                    }
                    "Partially Correct" -> {
                        questionState = QuestionState.PARTIAL
                    }
                }

                val qids = savedResponse?.data?.qids
                val isBookmarked =
                    if (qids?.contains(questionId) == true) {
                        true
                    } else {
                        false
                    }

                navDrawerQuestions.add(
                    TestSolutionNavDrawerQuestionItem(
                        questionId,
                        response.questionNumber,
                        questionState,
                        questionText,
                        isBookmarked,
                        sectionTitle,
                        response.question.isPersonalityQuestion
                    )
                )
            }
            // The drawer map is keyed by section title, so two sections with the same title leave
            // only the later one's questions.
            this@WelnoNexRepo.sectionsQuestionsHashMap[sectionTitle] =
                navDrawerQuestions
        }
    }

    /**
     * Adds one PersonalitySkillData row wrapping all skills, or nothing for null or empty data.
     */
    private fun addPersonalitySkills(
        analysisItems: MutableList<Any>,
        response: PersonalitySkillsResponse?
    ) {
        if (!response?.data.isNullOrEmpty()) {
            val personalitySkillsList = ArrayList<PersonalitySkillItem>()
            response?.data?.forEach {
                personalitySkillsList.add(
                    PersonalitySkillItem(
                        it.title, it.tag, it.description
                    )
                )
            }
            analysisItems.add(
                PersonalitySkillData(
                    personalitySkillsList
                )
            )
        }
    }

    /**
     * Builds the rank and percentile group from the sectional results. Null sections are skipped;
     * a missing rank, student count or percentile stays null instead of becoming text. No row is
     * added when no section qualifies.
     */
    private fun addPercentileSections(
        response: PercentileSectionResponse?,
        list: MutableList<Any>,
        examParam: String?
    ) {
        var percentileSections = ArrayList<SectionalAnalysisSectionDetailsItem>()

        response?.data?.sectionalResult?.let { sectionalResult ->
            for (section in sectionalResult) {
                if (section != null) {
                    val title = section.title ?: ""
                    val rank = section.rank?.toString()
                    val totalStudents = section.totalStudents?.toString()
                    val percentile = section.percentile?.toString()
                    percentileSections.add(
                        SectionalAnalysisSectionDetailsItem(
                            title,
                            type = "type_rank_percentile",
                            rank = rank,
                            totalStudentCount = totalStudents,
                            percentile = percentile
                        )
                    )
                }
            }
        }


        if (percentileSections.isNotEmpty()) {
            val percentileSectionItem = SectionalAnalysisItem(
                type = "type_rank_percentile",
                sectionsItem = percentileSections
            )
            list.add(percentileSectionItem)
        }
    }

    /**
     * Builds the rank predictor from the marks-to-rank table. It returns early when the table is
     * null or empty, or when the student's marks or the test maximum are missing. Marks that
     * repeat keep the rank of their last occurrence.
     */
    private fun addRankPredictorItem(item: GetTestAnalysisData, analysisItems: MutableList<Any>) {
        if (item.data?.analysis?.rankMarksData.isNullOrEmpty()) return
        val userMarks = questionsResponse?.data?.analysis?.marks ?: return
        val testMaxMarks = item.data?.analysis?.maxMarks ?: return
        val rankMarks = HashMap<Double, Int>()
        val allMarks = HashSet<Double>()
        val studentMarks = questionsResponse?.data?.analysis?.marks?.toFloat()!!
        item.data?.analysis?.rankMarksData!!.forEach {
            rankMarks[it.marks] = it.rank
            allMarks.add(it.marks)
        }
        val predictorItem = TestAnalysis2RankPredictorItem()
        val allMarksList = ArrayList(allMarks)
        allMarksList.sort()
        // The sorted distinct marks give the range, which is widened to include the student.
        // Example: table marks 40 to 180 with the student at 200 give 40 to 200; with the student
        // at 25 they give 25 to 180.
        val startingMark = allMarksList[0].toFloat()
        val finishingMark = allMarksList[allMarksList.size - 1].toFloat()
        predictorItem.setData(rankMarks, allMarksList, when {
            startingMark > userMarks -> userMarks
            else -> startingMark
        }, when {
            finishingMark < userMarks -> userMarks
            else -> finishingMark
        })
        predictorItem.testMaxMarks = item.data?.analysis?.maxMarks!!
        predictorItem.studentMarks = studentMarks
        predictorItem.studentRank = questionsResponse?.data?.analysis?.rank ?: 0

        // After setData, maxMarks is raised to the student's marks when those are higher.
        predictorItem.maxMarks = when {
            studentMarks > predictorItem.maxMarks -> studentMarks
            else -> predictorItem.maxMarks
        }
        // trimIndent strips the common indentation so the tooltip reads as three lines; it stays
        // empty for attempt 1.
        predictorItem.infoTooltipText = if(attemptNumber > 1) {
            """
                       Rank in Attempt $attemptNumber is the rank you
                       would have obtained in Attempt 1
                       based on the score of Attempt $attemptNumber
                """.trimIndent()
        } else ""

        analysisItems.add(predictorItem)
    }

    /**
     * Adds a heading and the premium classes row only when the recommendation data has a non-empty
     * premiumClasses list.
     */
    private fun addPremiumClassesSection(analysisItems: MutableList<Any>, data: RecommendResponse?) {
        if (data == null || data.data.items == null || data.data.items?.premiumClasses.isNullOrEmpty()) return

        analysisItems.add(HeadingItem(com.dornerio.tbapp.resource_module.R.string.improve_your_score_with, false, null))
        analysisItems.add(AllPopularClasses(data.data.items?.premiumClasses))
    }

    /**
     * Builds the score group: for each non-personality section, its scored and total marks as
     * text, a progress percentage, and cut-off midpoints as fractions of the section's total.
     * Example: a score of 30 out of 50 gives progress 60, and a cut-off of 20 to 30 gives 25 / 50
     * = 0.5. A negative score sets isNegative and leaves progress null.
     */
    private fun addSectionalDetails(item: GetTestAnalysisData, list: MutableList<Any>, franchiseId: String?) {
        val sectionDetails = ArrayList<Any>()
        // "0.#" keeps at most one decimal and drops a trailing zero, so 42.0 prints "42" and 42.36
        // prints "42.4".
        val decimalFormat = DecimalFormat("0.#")
        val scoredScore = questionsResponse!!.data.analysis?.marks
        val totalScore = item.data?.analysis?.maxMarks
        val outOfTotalScoreStr = "${decimalFormat.format(scoredScore)}/${decimalFormat.format(totalScore)}"
        questionsResponse?.data?.sections?.forEach {
            if (it.isPersonality) return@forEach
            val sectionsFilledStudentScore = it.score
            val totalSectionsMaxMarks = it.totalMarks
            val isMarkedValuesAsNegative = (sectionsFilledStudentScore < 0f)
            val scoredMarksInString = decimalFormat.format(it.score)
            val totalMarksInString = decimalFormat.format(totalSectionsMaxMarks)
            val sectionalScores = HashMap<String, Float>()
            val sectionalCutoffs = HashMap<String, CutOffsItem>()
            var isSectionWise = false
            item.data?.examCutOffs?.sectional?.forEach { sectional ->
                if (sectional.sNo != null && sectional.sNo == it.sectionNo) {
                    // Only cut-offs with both bounds and a category are kept; a later cut-off with
                    // the same category replaces an earlier one in both maps.
                    sectional.cutOffs?.forEach { cutOff ->
                        if (cutOff.lowerBound != null && cutOff.upperBound != null && cutOff.category != null) {
                            sectionalCutoffs[cutOff.category!!] = cutOff
                            // Midpoint of the cut-off range as a fraction of the section's total marks
                            sectionalScores[cutOff.category!!] =
                                    (((cutOff.lowerBound!! + cutOff.upperBound!!) / 2) / totalSectionsMaxMarks)
                        }
                    }
                }
                isSectionWise = true
            }
            // The percentage is truncated to Int: 29.9 out of 50 gives 59.8, shown as 59.
            val studentScore = when {
                !isMarkedValuesAsNegative -> {
                    ((sectionsFilledStudentScore / totalSectionsMaxMarks) * 100).toInt()
                }
                else -> null
            }
            sectionDetails.add(
                    SectionalAnalysisSectionDetailsItem(
                            sectionName = it.title,
                            doesCutOffExists = isSectionWise,
                            achieved = scoredMarksInString,
                            total = totalMarksInString,
                            progressToShow = studentScore,
                            cutOffsHashMap = sectionalScores,
                            isNegative = isMarkedValuesAsNegative,
                            type = "type_score",
                            cutOffRangeItemHashMap = sectionalCutoffs,
                            defaultCategory = AppPrefs.getCategory() ?: "General"
                    )
            )
        }
        // The overall cut-offs are copied without filtering and attached to the group row.
        val cutOffs = ArrayList<CutOffsItem>()
        val examCutOffs = item.data?.examCutOffs?.overAll
        examCutOffs?.cutOffs?.forEach {
            cutOffs.add(it)
        }
        if (sectionDetails.isNotEmpty()) {
            // Passed on as hasNoOverAllAnalysis; false when the response is missing.
            val isManuallyCalculated = questionsResponse?.data?.let { it.noOverallAnalysis } ?: false
            list.add(SectionalAnalysisItem(
                    type = "type_score",
                    metadata = outOfTotalScoreStr,
                    sectionsItem = sectionDetails,
                    cutOffRangeItemList = cutOffs,
                    hasNoOverAllAnalysis = isManuallyCalculated,
                    scoreScored = decimalFormat.format(scoredScore),
                    totalScore = decimalFormat.format(totalScore)
            ))
        }

    }

    /**
     * Links each sectional cut-off entry to the section with the same section number by writing it
     * onto the section object, then appends every section as a row. A section whose allotted time
     * is exactly 0 takes the test's total allotted time. Both steps change the response's own
     * section objects.
     */
    private fun attachSectionalCutoffs(response: QuestionsResponse?, list: MutableList<Any>, sId: String?, sectionalItems: List<SectionalItem>?) {
        sectionalItems?.forEach { sectionalItem ->
            response?.data?.sections?.forEach { sectionsItem ->
                if (sectionsItem.sectionNo == sectionalItem.sNo) {
                    sectionsItem.sectionalCutoffItem = sectionalItem
                }
            }
        }
        response?.data?.sections?.forEach {
            if(it.totalTimeAllotted == 0f){
                it.totalTimeAllotted = response!!.data!!.totalTimeAllotted
            }
            list.add(it)
        }
    }

    /**
     * Turns each row of list into a chip: group rows by their type, section rows by title and
     * section number; rows of any other type add no chip. Chip order follows row order.
     */
    private fun addSectionChips(list: MutableList<Any>, melvaVoData: MutableList<Any>) {
        if (list.isNotEmpty()) {
            val arraySectionChipItem = ArrayList<SectionChipItem>()
            var sectionChipItem: SectionChipItem

            list.forEach {
                when (it) {
                    is SectionalAnalysisItem -> {
                        when (it.type) {
                            "type_rank_percentile" -> {
                                sectionChipItem = SectionChipItem(
                                        title = mapper.resources.getString(R.string.percentile_rank),
                                        sectionNo = 101,
                                        sectionTypeForSectionalAnalysisItem = "type_rank_percentile")
                                arraySectionChipItem.add(sectionChipItem)
                            }
                            "type_tscore" -> {
                                sectionChipItem = SectionChipItem(
                                        title = mapper.resources.getString(R.string.tscore),
                                        sectionNo = 102,
                                        sectionTypeForSectionalAnalysisItem = "type_tscore")
                                arraySectionChipItem.add(sectionChipItem)
                            }
                            "type_score" -> {
                                sectionChipItem = SectionChipItem(
                                        title = mapper.resources.getString(R.string.score),
                                        sectionNo = 103,
                                        sectionTypeForSectionalAnalysisItem = "type_score")
                                arraySectionChipItem.add(sectionChipItem)
                            }
                        }
                    }

                    is SectionsItem -> {
                        sectionChipItem = SectionChipItem(
                                sectionTypeForSectionalAnalysisItem = "type_section_card",
                                title = it.title,
                                sectionNo = it.sectionNo)
                        arraySectionChipItem.add(sectionChipItem)
                    }
                    else -> SectionChipItem(title = "", sectionNo = -1, sectionTypeForSectionalAnalysisItem = "")
                }
            }
            var infoTooltipText = if(attemptNumber > 1) {
                """
                       Rank in Attempt $attemptNumber is the rank you
                       would have obtained in Attempt 1
                       based on the score of Attempt $attemptNumber
                """.trimIndent()
            } else ""
            // The whole item list and its chips go out as one MelvaVoData. An empty list
            // adds nothing.
            melvaVoData.add(MelvaVoData(list, arraySectionChipItem,
                    0, attemptNumber, infoTooltipText))
        }
    }

    /**
     * Fills a fresh list in a fixed order: the T-score group (ASM tests only), the percentile
     * group (when sectional results exist), the score group, then one row per section;
     * addSectionChips wraps them into one row appended to list.
     */
    private fun populateAnalysisItems(item: GetTestAnalysisData, list: MutableList<Any>, franchiseId: String?) {
        val analysisItems = ArrayList<Any>()
        questionsResponse?.let {
            if (it.data?.isAsm == true) addSectionalTScore(it, analysisItems, franchiseId ?: "")
        }

        // isNullOrEmpty()?.let runs only when sectionalResult itself is non-null, and the block
        // adds the group only when that list is non-empty.
        percentileResponse?.data?.sectionalResult?.isNullOrEmpty()?.let {
            if (!it) addPercentileSections(percentileResponse!!, analysisItems, franchiseId)
        }
        addSectionalDetails(item, analysisItems, franchiseId)

        attachSectionalCutoffs(questionsResponse, analysisItems, franchiseId, item.data?.examCutOffs?.sectional)

        addSectionChips(analysisItems, list)

    }

    /**
     * Builds one drawer section row with per-status counts and a progress percentage. Progress is
     * the attempted share, (correct + incorrect + overtime) * 100 / count, with partials added
     * only when some question has type "mamcq". Example: 10 questions with 4 correct, 3 incorrect,
     * 1 overtime and 2 unattempted give 80; integer division truncates. A section with no
     * responses adds no row, which also keeps count from being 0.
     */
    private fun addSectionNavItem(list: MutableList<Any>, sectionsItem: SectionsItem, norraRio: NorraRioListResponse?) {
        var partialCorrectCount: Int? = 0
        var isMCQ = false
        val title = sectionsItem.title
        if (!sectionsItem.responses.isNullOrEmpty()) {
            var count = 0
            var positive = 0
            var negative = 0
            var skip = 0
            var overTime = 0
            var bookmark = 0
            var partialCorrect = partialCorrectCount
            sectionsItem.responses!!.forEach { responsesItem ->
                count++
                when (responsesItem.answer.studentResStatus) {
                    "Correct" -> positive++
                    "Incorrect" -> negative++
                    "Overtime" -> overTime++
                    "Unattempted" -> skip++
                    "Partially Correct" -> partialCorrect = partialCorrect?.plus(1)
                    else -> skip++
                }
                // A question counts toward savedCount when its id is in the bookmark qids.
                if (norraRio?.data?.qids != null) {
                    if (norraRio?.data?.qids!!.contains(responsesItem.question.id)) {
                        bookmark++
                    }
                }
                if (responsesItem.question.type == "mamcq") {
                    isMCQ = true
                }
            }
            val score: Int
            if (isMCQ) {
                val partialCount = partialCorrect ?: partialCorrectCount!!
                score = (partialCount + positive + negative + overTime) * 100 / count
                partialCorrect = partialCount
            } else {
                score = (positive + negative + overTime) * 100 / count
            }
            // The partial count is only reported for sections containing "mamcq" questions; other
            // sections pass null.
            partialCorrectCount = if (isMCQ) partialCorrect else null
            list.apply {
                add(
                        TestSolutionNavDrawerSectionItem(
                                title,
                                totalSectionProgress = score,
                                savedCount = bookmark,
                                correctCount = positive,
                                incorrectCount = negative,
                                partialCorrectCount = partialCorrectCount,
                                unattemptedCount = skip,
                                isOpened = false
                        ))
            }
        }
    }

    private var isSettingsSheetOpen = false

    /**
     * Created on first use; addSectionChips reads the chip titles through its resources.
     */
    private val mapper: TestBookSelectRepo by lazy { TestBookSelectRepo() }

    private lateinit var apiService: CommonFeedbackRepository

    private lateinit var sessionState: ResponseMapper

    private lateinit var cache: TestLeaderBoardRepo

    internal val dispatcherHolder: DoubtApi2 = retrofit.create(DoubtApi2::class.java)

    private var questionCardDecoration: String? = null

    private lateinit var goalApi: GoalApi

    /**
     * Title of the first goal card found by addSuperOnPitchMockTest; returned by getSavedTestId.
     */
    private var goalTitle = ""

    /**
     * Set by getTestAnalysis and sent as the tags filter of the goal-card fetch.
     */
    private var goalId = ""

    /**
     * Builds the strengths and weaknesses block from the analysis's groups. Each group except
     * "Uncategorized" becomes a list of chapters, each with its questions and a correct
     * percentage; whether "Weak", "Strong" and "Average" groups exist is recorded as flags. Group
     * title, chapter tag and question id must be non-null where used, or !! throws.
     */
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

        val map = HashMap<String, List<Any>>()
        strengthAndWeaknesses.toList().forEach {
            val title = it.title
            when (title) {
                "Weak" ->
                    hasWeakStrength = true

                "Strong" ->
                    hasStrongStrength = true

                "Average" ->
                    hasAverageStrength = true
            }
            val chapters = mutableListOf<Any>()
            if (title != "Uncategorized") {
                it.tags?.forEach { chapter ->
                    val chapterName = chapter.tag
                    val questionItem = mutableListOf<Any>()
                    chapter.questions?.forEach { question ->
                        val status = when {
                            // The status match ignores case; "personality" maps to its own state
                            // and anything unknown counts as UNSEEN.
                            question.status.equals("Correct", true) -> QuestionState.CORRECT
                            question.status.equals("Incorrect", true) -> QuestionState.WRONG
                            question.status.equals("Partially Correct", true) -> QuestionState.PARTIAL
                            question.status.equals("Unattempted", true) -> QuestionState.UNSEEN
                            question.status.equals("Overtime", true) -> QuestionState.OVERTIME
                            question.status.equals("personality", true) -> QuestionState.PERSONALITY_QUESTION
                            else -> QuestionState.UNSEEN
                        }
                        questionItem.add(
                            ChapterQuestionItem(
                                question.qSNo.toString(),
                                question.id!!,
                                testId,
                                status,
                                testId2,
                                filtersList
                            )
                        )
                    }
                    // correctPercentage is multiplied by 100 and truncated, so 0.666 gives 66.
                    chapters.add(
                        ChapterItem(
                            chapterName!!,
                            questionItem,
                            (chapter.correctPercentage * 100).toInt()
                        )
                    )
                }
                // Groups with the same title overwrite each other in the map.
                map[title!!] = chapters
            }
        }
        // The heading and block appear only when at least one non-Uncategorized group exists;
        // removeEmptyEntries then drops the groups that have no chapters.
        if (map.isNotEmpty()) {
            data.add(
                HeadingItem(
                    R.string.analysis_strength_weakness,
                    shouldShowCutOffItem = false,
                    cutOffsList = null
                )
            )
            val orderedMap = removeEmptyEntries(map)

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

    /**
     * Fetches up to 3 goal cards for goalId on ioDispatcher. With at least one card, the first
     * card's id and title overwrite analysisId and goalTitle and the whole response becomes a row;
     * otherwise the premium classes section is added instead. A null await result counts as no
     * cards.
     */
    private suspend fun addSuperOnPitchMockTest(analysisData: MutableList<Any>) {
        val analysisResponseSample = withContext(ioDispatcher) {
            analyticsTracker.getGoalsCardWithSubDataAsync(
                tags = goalId,
                limit = 3,
                flag = true
            ).await()?.data
        }

        val analysisResponse = analysisResponseSample
        if (analysisResponse != null && analysisResponse.goalCards.isNullOrEmpty().not()) {
            val item = analysisResponse.goalCards?.getOrNull(0)
            // analysisId is read by getSavedTestType and by the blank check in the next
            // getTestAnalysisData call.
            analysisId = item?.id ?: ""
            goalTitle = item?.properties?.title ?: ""
            analysisData.add(analysisResponse)
        } else {
            addPremiumClassesSection(analysisData, recommendResponse)
        }
    }

    /**
     * Builds the T-score group: one row per section that has a title, tscore, max tscore and
     * cutoff; a section missing any of them is skipped by return@forEach from inside the argument
     * list. Progress is the section tscore truncated to Int.
     */
    private fun addSectionalTScore(
        response: QuestionsResponse?,
        analysisSection: MutableList<Any>,
        filtersList: String
    ) {
        val sectionTScoreList = mutableListOf<Any>()
        val df = DecimalFormat("0.#")

        // The fallback text is "0.0", while a present score of 0 formats as "0" under "0.#".
        val overallScore = response?.data?.tScore?.let { df.format(it.toFloat()) } ?: "0.0"

        response?.data?.sections?.forEach { model ->
            with(
                SectionalAnalysisSectionDetailsItem(
                    model.title ?: return@forEach,
                    false,
                    df.format(model.tscore?.toFloat() ?: return@forEach),
                    df.format(model.maxTScore?.toFloat() ?: return@forEach),
                    progressToShow = model.tscore?.toFloat()?.toInt(),
                    cutOffsHashMap = null,
                    isNegative = false,
                    type = TYPE_TSCORE,
                    null,
                    defaultCategory = AppPrefs.getCategory() ?: GEN,
                    asmCutOff = model.cutoff?.toFloat() ?: return@forEach,
                    isASM = true
                )
            ) {
                sectionTScoreList.add(this)
            }
        }

        if (sectionTScoreList.isNotEmpty()) {
            analysisSection.add(
                SectionalAnalysisItem(
                    type = TYPE_TSCORE,
                    metadata = overallScore,
                    sectionsItem = sectionTScoreList,
                    null
                )
            )
        }
    }

    /**
     * Returns the time text for a question row. Zero time, or isCsat true, gives only the
     * correct-percentage text or "". With no students or no correct attempts it gives just the
     * time; otherwise time and percentage joined by a spaced bar. Example: 95.7 s with 40 correct
     * out of 200 students gives "1:35    |    20% got it right".
     */
    private fun formatAnswerTime(answer: Answer, isCsat: Boolean): String {
        val stats = answer.stats
        val timeSpent = answer.studentResponse.time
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

    /**
     * Adds a heading and one row per discussion entry; every row except the last shows a divider.
     * Nothing is added for a null or empty list.
     */
    private fun addTestDiscussion(analysisData: MutableList<Any>, response: GetTestAnalysisData) {
        val testDiscussionList = response.data?.analysis?.testDiscussion
        if (testDiscussionList.isNullOrEmpty()) {
            return
        }

        analysisData.add(
            HeadingItem(
                R.string.test_discussion,
                shouldShowCutOffItem = false,
                cutOffsList = null
            )
        )

        for ((index, obj) in testDiscussionList.withIndex()) {
            analysisData.add(
                TestAnalysis2DiscussionItem(
                    testDiscussion = obj,
                    shouldShowDivider = index != testDiscussionList.size - 1,
                    testId = testId
                )
            )
        }
    }

    /**
     * Topper stats of a section: every missing field becomes 0, time is divided by 60, counts are
     * rounded with roundToInt and tScore stays null when absent. It never returns null, even for a
     * null section.
     */
    private fun toCompareGraphStats(section: Section?): CompareGraphStats {
        val topperAnalysis = section?.topperAnalysis
        return CompareGraphStats(
            userName = "",
            dpUrl = "",
            score = topperAnalysis?.score ?: 0f,
            accuracy = topperAnalysis?.accuracy ?: 0f,
            incorrect = topperAnalysis?.incorrect?.roundToInt() ?: 0,
            correct = topperAnalysis?.correct?.roundToInt() ?: 0,
            time = (topperAnalysis?.timeSpent ?: 0f) / 60,
            attempts = section?.topperAnalysis?.attempt?.roundToInt() ?: 0,
            partial = section?.topperAnalysis?.partiallyCorrect?.roundToInt() ?: 0,
            tScore = section?.topperAnalysis?.tScore?.let { it.roundToInt() }
        )
    }

    /** The student's own stats for the section (the section's top-level fields). */
    private fun toCompareGraphStats2(section: Section?): CompareGraphStats? {
        // A null section gives null, which makes addSectionCompareItems skip the graph.
        if (section == null) return null
        return CompareGraphStats(
            "",
            "",
            section.score ?: 0f,
            section.accuracy ?: 0f,
            section.incorrect?.roundToInt() ?: 0,
            section.correct?.roundToInt() ?: 0,
            (section.timeSpent ?: 0f) / 60,
            section.attempt ?: 0,
            section.partiallyCorrect.roundToInt(),
            section.tScore?.roundToInt()
        )
    }

    /**
     * False for null or empty qids.
     */
    private fun containsQuestionId(solutionsResponse: NorraRioListResponse?, qId: String): Boolean {
        val norraRioId = solutionsResponse?.data?.qids
        return norraRioId.isNullOrEmpty().not() && norraRioId!!.contains(qId)
    }

    private var testAnalysisData: GetTestAnalysisData? = null

    private var analysisId2: String? = null

    /**
     * Chips run from the highest attempt down to 1, and the chip equal to attemptNumber is
     * selected. Example: totalCount 3 with attemptNumber 2 gives chips 3, 2 (selected), 1. A count
     * below 1 gives an empty list.
     */
    private fun buildAttemptChips(
        totalCount: Int,
        source: String
    ): List<Any> {
        val list = mutableListOf<Any>()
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

    /**
     * Returns false only when feedbacks exists with null or empty data; a null feedbacks gives
     * true.
     */
    private fun hasNoFeedback(feedbacks: Feedbacks?): Boolean {
        if (feedbacks != null && feedbacks.data.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * Same mapping as toCompareGraphStats, but from the section's averageAnalysis.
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

    /**
     * Only English content is built, under key "en", and only when the answer has a solution value
     * and the question has content; otherwise the map is empty. The strip helpers edit the option
     * and solution objects in place. proEnabled receives the row's bookmark state from
     * addSolutionQuestions.
     */
    private fun buildSavedQuestionContent(
        responsesItem: ResponsesItem,
        proEnabled: Boolean
    ): SavedQuestionAllLangContent {
        val content = hashMapOf<String, SavedQuestionContent>()

        val answer = responsesItem.answer
        val question = responsesItem.question

        if (!answer.solutions?.value.isNullOrEmpty() && question.ques != null) {
            val options = stripOptionValues(question.ques.options)

            val englishContent = SavedQuestionContent(
                proEnabled,
                options,
                AppUtils.stripTrailingBreaks(question.ques.comp),
                answer.numericalRangeModel,
                AppUtils.stripTrailingBreaks(question.ques.value),
                stripSolutionValue(answer.solutions)
            )

            content["en"] = englishContent
        }

        return SavedQuestionAllLangContent(
            content,
            responsesItem.question,
            responsesItem.answer
        )
    }

    /**
     * Null when there are no students or no correct attempts. Example: 40 correct out of 200 gives
     * 20.0, shown as "20% got it right"; toInt truncates 19.9 to 19.
     */
    private fun buildCorrectPercentText(stats: Stats): String? {
        return if (stats.totalStudents != 0.0 &&
            stats.attempts.correct != 0
        ) {
            val percent = (stats.attempts.correct / stats.totalStudents) * 100
            "${percent.toInt()}% got it right"
        } else {
            null
        }
    }

    /**
     * The overtime flag wins over the time state.
     */
    private fun getTimeStateIcon(state: TimeState, isOvertime: Boolean): Int {
        if (isOvertime) return R.drawable.ic_ts_overtime
        return when (state) {
            TimeState.SUPERFAST -> R.drawable.ic_ts_superfast
            TimeState.ONTIME -> R.drawable.ic_ts_intime
            TimeState.SLOW -> R.drawable.ic_ts_overtime
        }
    }

    /**
     * For incorrect answers SUPERFAST and ONTIME share one icon; SLOW or overtime uses the
     * overtime icon.
     */
    private fun getTimeStateIncorrectIcon(state: TimeState, isOvertime: Boolean): Int {
        if (isOvertime) return R.drawable.ic_ts_overtime
        return when (state) {
            TimeState.SUPERFAST -> R.drawable.ic_intime_incorrect
            TimeState.ONTIME -> R.drawable.ic_intime_incorrect
            TimeState.SLOW -> R.drawable.ic_ts_overtime
        }
    }

    /**
     * Builds the leaderboard list: first a selector row of all percentile sections, with the one
     * matching sectionData.id selected and sectionData.position as scroll position, then the rows
     * from cache.buildLeaderboardItems. Without percentile data the selector row is still added,
     * with no sections.
     */
    internal fun buildSectionListItems(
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

        percentileResponse?.data?.sectionalResult?.forEach { section ->
            SectionData(
                section?.id ?: "",
                section?.title ?: ""
            ).also {
                it.isSelected = section?.id == sectionData.id
                selectables.add(it)
            }
        }

        result.add(SectionListData(selectables, sectionData.position))

        val leaderboardItems = cache.buildLeaderboardItems(
            testState,
            response,
            selectedSectionId ?: "",
            attemptNumber,
            isTestCompleted,
            reattemptResumeStateData,
            purchaseInfo,
            packageId ?: ""
        )
        result.addAll(leaderboardItems)

        return result
    }

    /**
     * Used for unattempted questions: strictly less time than the reference gives the in-time
     * icon, while equal or more gives the overtime icon.
     */
    private fun getTimeStatusIcon(idealTimeRange: Double, timeSpent: Double): Int {
        return if (timeSpent < idealTimeRange)
            R.drawable.ic_intime_incorrect
        else
            R.drawable.ic_ts_overtime
    }

    /**
     * Stores the analysis-side responses in one place; it always returns true, which becomes the
     * result of getTestAnalysis.
     */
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
        testAnalysisData = analysisData
        this.recommendResponse = recommendResponse
        analysisId2 = analysisId
        this.feedbacks = feedbacks
        this.doubtsResponse = doubtsResponse
        this.personalitySkills = personalitySkills
        this.isCompareEnabled = isComparisonEnabled
        this.rankText = rankText ?: ""
        return true
    }

    /**
     * Formats seconds: above 60 as minutes and seconds, or bare minutes when the seconds are 0;
     * otherwise as "00:ss" with a leading zero under 10. Examples: 95 gives "1:35", 120 gives "2",
     * 45 gives "00:45", 7 gives "00:07".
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

    /**
     * Builds the solutions result and refreshes the cached state behind it: test ids, exam id,
     * drawer rows, filter chips, section titles, attempt date, listItems and solutionsResponse.
     * Only a null filterValue replaces questionsResponse and norraRio.
     */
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
        if (filterValue == null) {
            this.questionsResponse = questionResponse
            this.norraRio = norraRio
        }
        questionResponse.data?.let {
            hasOpened = it.isAsm
        }
        // examId comes from the first target only, when one is present.
        questionResponse.data.targets?.let {
            if (it.size > 0) {
                it[0]?.let { exam ->
                    examId = exam.id
                }
            }
        }
        this.testId = testId ?: ""
        testId2 = questionResponse.data.testName ?: ""
        val analysisList = mutableListOf<Any>()
        val attemptChips = mutableListOf<Any>()
        val filters = questionResponse.data.filters

        // Attempt chips go into their own list here, separate from the chips addSolutionSections
        // puts into the row list.
        val attemptsCompleted = testState?.data?.attemptsCompleted
        if (attemptsCompleted != null && attemptsCompleted > 1) {
            attemptChips.addAll(
                buildAttemptChips(
                    attemptsCompleted,
                    "Solutions"
                )
            )
        }
        // Drawer rows are rebuilt from the response passed in, filtered or not.
        buildSectionItems(questionResponse, norraRio, testId)

        val questionFilters = if (!filters.isNullOrEmpty()) {
            buildQuestionFilters(filters, filterValue, questionResponse.data.totalQues)
        } else {
            mutableListOf<Any>()
        }
        // allSections forces the copy even when subjectFilters is empty.
        if (!questionResponse.data.subjectFilters.isNullOrEmpty() || allSections) {
            setSectionIds(questionResponse.data.subjectFilters!!)
        }
        val testTypeLabel = getTestTypeLabel(
            questionResponse.data.isFree,
            questionResponse.data.isLive
        )

        // Arguments go by position: analysisId lands in langCode, source in sectionParam,
        // packageId in questionParam, reportType in filterParam, isVideoSection in
        // saveSolutionPause, the test type label in examParam and filterValue in selectedFilter.
        addSolutionSections(
            analysisList,
            questionResponse,
            norraRio,
            analysisId,
            source,
            packageId ?: "",
            reportType,
            isVideoSection,
            testTypeLabel,
            filterValue
        )

        attemptDate = DateUtils2.formatDateString(
            questionResponse.data.attemptDate,
            DateUtils2.longDatePattern
        ) ?: ""
        // A new list holding the same row objects as analysisList.
        listItems = analysisList.toMutableList()

        // The cached copy keeps the default value for noOverallAnalysis.
        solutionsResponse = WelnoNexResponse(
            questionResponse.data.testName,
            analysisList,
            questionFilters,
            questionResponse.data.containsSections,
            attemptsChipsDataList = attemptChips
        )

        // The returned response shares analysisList, questionFilters and attemptChips with the
        // cached one.
        return WelnoNexResponse(
            questionResponse.data.testName,
            analysisList,
            questionFilters,
            questionResponse.data.containsSections,
            questionResponse.data.noOverallAnalysis,
            attemptChips
        )
    }

    /**
     * Replaces analysisItems with fresh section rows and refreshes the sectionsQuestionsHashMap
     * entry for each section title; entries for titles not in this response are kept.
     */
    private fun buildSectionItems(
        questionResponse: QuestionsResponse,
        norraRio: NorraRioListResponse?,
        testId: String?
    ) {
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

    /**
     * Set from the response's noOverallAnalysis. When true, getTestAnalysisData skips the quick
     * status, overall compare graph and rank predictor and shows the selected section's compare
     * graph instead.
     */
    private var flagged: Boolean = false

    fun getPercentileSectionData(): PercentileSectionResponse? = percentileResponse

    fun isFlagged(): Boolean = flagged

    /**
     * The callable object runs as the block on ioDispatcher; a null result becomes an empty list.
     */
    suspend fun getSuperUpgradePopupHeadlineData(): ArrayList<SuperUpgradePopupDataItem> =
        withContext(ioDispatcher, SuperUpgradePopupCoroutine()) ?: arrayListOf()

    /**
     * Builds the single-attempt quick status row. It also stores the maximum marks in
     * percentScale, takes topper marks from the first rank entry (0 without one) and keeps the
     * overall cut-offs that have an upper bound and a category.
     */
    private fun addQuickStatusItems(
        list: MutableList<Any>,
        data: GetTestAnalysisData
    ) {
        percentScale = data.data?.analysis?.maxMarks ?: 0f
        val list2 = ArrayList<CutOffsItem>()

        var topperMarks = 0.0

        val rankData = data.data?.analysis?.rankMarksData
        if (rankData != null && rankData.isNotEmpty()) {
            topperMarks = rankData[0].marks
        }

        if (data.data?.examCutOffs?.overAll?.cutOffs != null) {
            data.data?.examCutOffs?.overAll?.cutOffs?.forEach {
                if (it.upperBound != null && it.upperBound != null && it.category != null) {
                    list2.add(it)
                }
            }
        }
        // Up to two decimals, always rounding up, with a dot separator whatever the device locale:
        // 81.234 prints "81.24" and 70.0 prints "70".
        val formatter = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        formatter.roundingMode = RoundingMode.CEILING
        // Nothing is added unless both analysis blocks exist; questionsResponse itself must
        // already be set.
        if (questionsResponse!!.data.analysis != null && data.data?.analysis != null) {
            val analysis = questionsResponse!!.data.analysis!!
            val analysis2 = data.data?.analysis!!
            val category = AppPrefs.getCategory() ?: "General"

            // Marks at or above the midpoint of the user's category cut-off range count as cleared
            var isAboveCutOff = false
            // Example: a General cut-off of 60 to 80 has midpoint 70, so 72 marks count as cleared
            // and 68 do not. One matching entry that clears is enough.
            for (cutOffItem in list2) {
                if (cutOffItem.category == category) {
                    if (cutOffItem.lowerBound != null && cutOffItem.upperBound != null) {
                        val average =
                            (cutOffItem.lowerBound!! + cutOffItem.upperBound!!) / 2
                        if (analysis.marks >= average) {
                            isAboveCutOff = true
                        }
                    }
                }
            }

            list.add(
                TestAnalysis2SingleAttemptQuickStatusItem(
                    analysis.rank,
                    analysis2.totalStudents,
                    analysis.marks,
                    analysis2.maxMarks,
                    formatter.format(analysis.accuracy * 100),
                    questionsResponse!!.data.totalAttemptedQues,
                    if (questionsResponse!!.data.optionalQuesPresent) {
                        // With optional questions the attemptable count is maxAttemptableCount, or
                        // totalQues when that is null.
                        questionsResponse!!.data.maxAttemptableCount
                            ?: questionsResponse!!.data.totalQues
                    } else {
                        questionsResponse!!.data.totalQues
                    },
                    formatter.format(analysis.percentile),
                    formatter.format(analysis2.avgMarks),
                    formatter.format(topperMarks),
                    isAboveCutOff,
                    list2,
                    questionsResponse?.data?.isAsm ?: false,
                    questionsResponse?.data?.tScore,
                    analysis.correct,
                    analysis.inCorrect,
                    attemptNo = attemptNumber,
                    infoTooltipText = if (attemptNumber > 1) {
                        """
                       Rank in Attempt $attemptNumber is the rank you
                       would have obtained in Attempt 1
                       based on the score of Attempt $attemptNumber
                    """.trimIndent()
                    } else {
                        ""
                    }
                )
            )
        }
    }

    /**
     * Green for fast and on-time answers, red for slow ones; the grey variant below differs only
     * for the first two.
     */
    private fun getTimeStateGreenRes(timeState: TimeState) =
        when (timeState) {
            TimeState.SUPERFAST -> R.drawable.ti_you_graph_green
            TimeState.ONTIME -> R.drawable.ti_you_graph_green
            TimeState.SLOW -> R.drawable.ti_you_graph_red
        }

    // Copies the map without the keys whose lists are null or empty, visiting keys from last to first
    private fun removeEmptyEntries(
        map: HashMap<String, List<Any>>
    ): HashMap<String, List<Any>> {
        return HashMap<String, List<Any>>().apply {
            for (questionSection in map.keys.reversed()) {
                if (map[questionSection]?.isNotEmpty() == true) {
                    put(questionSection, map[questionSection]!!)
                }
            }
        }
    }

    private fun getTimeStateGreyRes(timeState: TimeState) =
        when (timeState) {
            TimeState.SUPERFAST -> R.drawable.ti_you_graph_grey
            TimeState.ONTIME -> R.drawable.ti_you_graph_grey
            TimeState.SLOW -> R.drawable.ti_you_graph_red
        }

    /**
     * Strips trailing breaks from each option value in place and returns the same list; null or
     * empty input gives null.
     */
    fun stripOptionValues(options: List<OptionsItem>?): List<OptionsItem>? {
        return when {
            options.isNullOrEmpty() -> null
            else -> options.onEach { option ->
                option.apply { value = AppUtils.stripTrailingBreaks(option.value) }
            }
        }
    }

    /**
     * Edits and returns the same object.
     */
    fun stripSolutionValue(solutionLangContent: Solutions): Solutions {
        return solutionLangContent.apply { value = AppUtils.stripTrailingBreaks(value) }
    }

    /** Whether the test's analysis is already held here, so screens build from it without a new fetch. */
    fun hasOfflineData(): Boolean = testAnalysisData != null

    /**
     * Null entries are dropped; the result is null when no analysis or purchase info is held.
     */
    fun getPurchaseInfo(): List<PurchaseInfo>? {
        return testAnalysisData?.data?.testDetails?.purchaseInfo?.filterNotNull()
    }

    /**
     * Runs ReattemptResumeStateCoroutine with this repository on ioDispatcher and waits for its
     * result.
     */
    suspend fun getReattemptResumeState(
        testCode: String,
        attemptNo: Int
    ): ReattemptResumeStateResponse? = withContext(ioDispatcher) {
        safeAsync {
            ReattemptResumeStateCoroutine(this@WelnoNexRepo, testCode, attemptNo)()
        }.await()
    }

    /**
     * Linear scan of listItems for the first section header whose name matches; null when none
     * does or the list is empty.
     */
    fun getSectionIndex(sectionName: String): Int? {
        val list = listItems
        if (list != null && list.isNotEmpty()) {
            val length = list.size
            var i = 0
            while (i < length) {
                val item = list[i]
                if (item is TestSolutionSectionItem) {
                    if (item.sectionName == sectionName) {
                        return i
                    }
                }
                ++i
            }
        }
        return null
    }

    /**
     * Picks the time icon for a question row from its status. Every branch needs non-zero average
     * and student times; "Overtime" and unknown statuses give null. Correct and partial answers
     * share getTimeStateIcon, incorrect ones use their own icon set and unattempted ones use
     * getTimeStatusIcon.
     */
    fun getAnswerTimeIcon(answer: Answer, question: Question): Int? {
        return when (answer.studentResStatus) {
            "Correct" -> {
                if (answer.stats.averageTime != 0.0 &&
                    answer.studentResponse.time != 0.0
                ) {
                    getTimeStateIcon(
                        getTimeState(answer.stats.averageTime, answer.studentResponse.time),
                        answer.isOvertime
                    )
                } else null
            }
            "Incorrect" -> {
                if (answer.stats.averageTime != 0.0 &&
                    answer.studentResponse.time != 0.0
                ) {
                    getTimeStateIncorrectIcon(
                        getTimeState(answer.stats.averageTime, answer.studentResponse.time),
                        answer.isOvertime
                    )
                } else null
            }
            "Partially Correct" -> {
                if (answer.stats.averageTime != 0.0 &&
                    answer.studentResponse.time != 0.0
                ) {
                    getTimeStateIcon(
                        getTimeState(answer.stats.averageTime, answer.studentResponse.time),
                        answer.isOvertime
                    )
                } else null
            }
            "Unattempted" -> {
                if (answer.stats.averageTime != 0.0 &&
                    answer.studentResponse.time != 0.0
                ) {
                    getTimeStatusIcon(
                        answer.stats.averageTime,
                        answer.studentResponse.time
                    )
                } else null
            }
            else -> null
        }
    }

    /**
     * Same branching as getAnswerTimeIcon, returning a string resource that says whether the time
     * was below, at or above average for that status.
     */
    fun getAnswerTimeLabel(answer: Answer, question: Question): Int? {
        return when (answer.studentResStatus) {
            "Correct" -> {
                if (answer.stats.averageTime != 0.0 &&
                    answer.studentResponse.time != 0.0
                ) {
                    getCorrectTimeLabel(
                        getTimeState(answer.stats.averageTime, answer.studentResponse.time)
                    )
                } else null
            }
            "Incorrect" -> {
                if (answer.stats.averageTime != 0.0 &&
                    answer.studentResponse.time != 0.0
                ) {
                    getIncorrectTimeLabel(
                        getTimeState(answer.stats.averageTime, answer.studentResponse.time)
                    )
                } else null
            }
            "Partially Correct" -> {
                if (answer.stats.averageTime != 0.0 &&
                    answer.studentResponse.time != 0.0
                ) {
                    getPartialCorrectTimeLabel(
                        getTimeState(answer.stats.averageTime, answer.studentResponse.time)
                    )
                } else null
            }
            "Unattempted" -> {
                if (answer.stats.averageTime != 0.0 &&
                    answer.studentResponse.time != 0.0
                ) {
                    getSkippedTimeLabel(
                        getTimeState(answer.stats.averageTime, answer.studentResponse.time)
                    )
                } else null
            }
            else -> null
        }
    }

    /**
     * Unknown filter names fall back to the Correct label.
     */
    fun getFilterLabelRes(filter: String) =
        when (filter) {
            "All Questions" -> R.string.all_title
            "Correct" -> R.string.correct
            "Incorrect" -> R.string.incorrect
            "Unattempted" -> R.string.unattempted
            "Overtime" -> R.string.test_overtime
            "Partially Correct" -> R.string.partially_correct
            "MarkedForReview" -> R.string.mark_for_review
            "TipsAndTricks" -> R.string.tips_n_tricks
            "Personality" -> R.string.personality
            else -> R.string.correct
        }

    private lateinit var service: ResponseMapper

    private val testsService = TestsService()

    private val doubtsService = DoubtsService()

    /**
     * Fetches everything the analysis screen needs. Analysis, feedback and recommendations start
     * together in the ioDispatcher scope; subject analysis and personality skills wait for the
     * analysis and start only when it calls for them. Results are stored through updateState, and
     * goalId is stored first so the later goal-card fetch can use it.
     */
    suspend fun getTestAnalysis(
        testId: String,
        analysisId: String,
        sectionId: String,
        goalId: String,
        languageCode: String,
        studentId: String,
        sessionId: String,
        token: String,
        attempts:Int,
        shouldUseAttempts:Boolean,
        isCompareEnabled : Boolean,
        itemTitle:String
    ) = withContext(ioDispatcher) {
        this@WelnoNexRepo.goalId = goalId
        // Without shouldUseAttempts the attempt number is testState's completed attempts, or 1, so
        // the latest attempt is selected by default.
        val attemptsCompleted = if(shouldUseAttempts){
            attempts
        }else{
            getTestState()?.data?.attemptsCompleted?: 1
        }

        setAttemptCount(attemptsCompleted)
        val testAnalysisAsyncCoroutine = async(
            block = TestAnalysisAsyncCoroutine(
                this@WelnoNexRepo,
                testId,
                analysisId,
                studentId,
                sessionId,
                token
            )
        )
        val feedbackAsyncCoroutine = async(
            block = FeedbackAsyncCoroutine(
                this@WelnoNexRepo,
                testId,
                studentId,
                sessionId,
                token,
            )
        )
        val recommendAsyncCoroutine = async(
            block = RecommendAsyncCoroutine(this@WelnoNexRepo, testId, goalId)
        )

        val testAnalysisResponseNew = testAnalysisAsyncCoroutine.await()

        // The subject coroutine receives the analysis Deferred itself, not its result.
        val subjectAnalysisResponse =
            if (testAnalysisResponseNew.data?.ts?.subjectAnalysis != null) {
                val testAnalysisSubject = async(
                    block = TestAnalysisSubjectCoroutine(
                        this@WelnoNexRepo,
                        testAnalysisAsyncCoroutine
                    )
                )
                testAnalysisSubject.await()
            } else {
                null
            }

        val personalitySkillsResponse =
            if (testAnalysisResponseNew.data?.testDetails?.hasPersonalitySection == true) {
                val personalitySkillsCoroutine = async(
                    block = PersonalitySkillsCoroutine(this@WelnoNexRepo, testId)
                )
                personalitySkillsCoroutine.await()
            } else {
                null
            }

        // These two were started before the analysis await, so they have been running alongside
        // it.
        val reCommendationsResponse = recommendAsyncCoroutine.await()
        val feedBackResponse = feedbackAsyncCoroutine.await()

        // Arguments go by position: languageCode lands in analysisId, subjectAnalysisResponse in
        // doubtsResponse and itemTitle in rankText.
        updateState(
            testAnalysisResponseNew,
            reCommendationsResponse,
            languageCode,
            feedBackResponse,
            subjectAnalysisResponse,
            personalitySkillsResponse,
            isCompareEnabled,
            itemTitle
        )
    }

    /**
     * Assembles the analysis rows in a fixed order: reattempt card, attempt chips and date, editor
     * note, quick status, pitch row, PDF download, personality skills, discussion, sectional
     * analysis, premium classes, strengths and weaknesses, goal cards or premium classes, then
     * compare graph and rank predictor or the section compare graph, rating and doubts. It returns
     * null until questionsResponse and testAnalysisData are both set, and feedbacks must be
     * non-null or !! throws.
     */
    suspend fun getTestAnalysisData(
        sectionView : SectionViewData,
        resumeState: ReattemptResumeStateData?,
    ) : AnalysisData? {



        val list = mutableListOf<Any>()

        var isGlobalPassActive = false
        var isTalneVikActive = false

        // The two flags only feed the reattempt card below; "goalSubs" and unknown types set
        // nothing.
        testAnalysisData?.data?.testDetails?.reattemptPurchaseInfo?.forEach { info ->
            when (info?.type) {
                "globalPass" -> isGlobalPassActive = true
                "talneVik" -> isTalneVikActive = true
                "goalSubs" -> {}
            }
        }

        if (questionsResponse == null || testAnalysisData == null) return null

        //PASS PRO
        testState?.data?.let {
            // The reattempt card appears only when testState says the test can be reattempted.
            if (it.isReattemptable) {
                list.add(
                    ReattemptTestCardItem(
                        testId2, testId,
                        it.attemptsCompleted,
                        it.maxAllowedAttempts,
                        resumeState?.isResumable ?: false,
                        resumeState?.preventStartTestPopupDataForReattempt,
                        AppPrefs.isTalneVikValid(),
                        isGlobalPassActive,
                        isTalneVikActive,
                        pdfID = rankText
                    )
                )
            }
        }

        // attemptDate is set by buildWelnoNexResponse, so the date row appears only after a
        // solutions fetch.
        if ((testState?.data?.attemptsCompleted ?: 0) > 1) {
            addAttemptsChips(testState?.data?.attemptsCompleted!!, list, "Analysis")
            if(attemptDate.isNotEmpty()) addAttemptDateItem(list)
        }

        addEditorNote(list)

        if (!flagged) addQuickStatusItems(list, testAnalysisData!!)


        // The pitch row is added whenever AppPrefs reports that pass as not valid.
        if (!AppPrefs.isTalneVikValid()) {
            list.add(TalneVikPitchItem())
        }

        addPdfDownload(list, questionsResponse!!)
        addPersonalitySkills(list, personalitySkills)
        addTestDiscussion(list, testAnalysisData!!)

        // Sectional rows appear only for tests with sections; analysisId2 is passed along as
        // franchiseId.
        if (questionsResponse!!.data.containsSections) {
            populateAnalysisItems(testAnalysisData!!, list, analysisId2)
        }
        // analysisId here still holds the goal card id from the previous call's
        // addSuperOnPitchMockTest, or "" on the first call.
        if (analysisId.isNullOrBlank()) {
            addPremiumClassesSection(list, recommendResponse)
        }
        addStrengthsAndWeaknesses(list, testAnalysisData!!, analysisId2 ?: "")
        addSuperOnPitchMockTest(list)

        // flagged chooses between the overall graphs and the selected section's graph; the section
        // graph also needs percentileResponse.
        if(!flagged){
            addCompareGraphItems(testAnalysisData!!,list)
            addRankPredictorItem(testAnalysisData!!,list)
        }else{
            percentileResponse?.let { sectionComparePercentile ->
                addSectionCompareItems(sectionComparePercentile,list,sectionView)
            }
        }
        addRatingItem(feedbacks!!,list)
        addDoubtInformation(doubtsResponse,list)
        val testToolbarTitle = questionsResponse?.data?.savedTestLang
        // The cached and returned objects wrap the same list, so later edits to that list show in
        // both.
        analysisData = AnalysisData(list, testToolbarTitle, hasNoFeedback(feedbacks!!))
        return AnalysisData(list, questionsResponse?.data?.savedTestLang, hasNoFeedback(feedbacks!!))

    }

    fun getWelnoNex(): WelnoNexResponse? {
        return solutionsResponse
    }

    fun getTestId(): String? {
        return this.testId2
    }

    /**
     * Fetches the solutions, the optional sectional percentile data and the bookmark list, then
     * builds the solutions result. The solutions and percentile lambdas run on
     * Dispatchers.Default; the bookmark fetch is started and awaited at once, so the three steps
     * run one after another.
     */
    suspend fun getTestQuestions(
        testId: String,
        sessionId: String,
        title: String?,
        sectionId: String,
        studentId: String,
        isSectional: Boolean,
        languageCode: String,
        tagId: String,
        token: String,
        isTalneVikActive: Boolean
    ) = withContext(ioDispatcher) {
        val solutionResponse = withContext(
            Dispatchers.Default,
            TestSolutionResponseLambda(this@WelnoNexRepo, testId, sessionId, sectionId, studentId, languageCode, tagId, token)
        )
        // flagged is set from this response before the analysis builders read it.
        setFlagged(solutionResponse.data.noOverallAnalysis)

        if (solutionResponse.data.hasSectionalRank) {
            val percentile = withContext(
                Dispatchers.Default,
                GetTestQuestionsLambda(this@WelnoNexRepo, testId)
            )
            setPercentileSection(percentile)
        }

        val norraRioResponseCoroutine = async(
            block = AsyncNorraRioLambda(this@WelnoNexRepo, testId, languageCode,tagId,token)
        )
        val norraRioResponse = norraRioResponseCoroutine.await()

        // Arguments go by position: title becomes filterValue, studentId analysisId, isSectional
        // allSections, languageCode source, tagId packageId, token reportType and isTalneVikActive
        // isVideoSection.
        val finalList = buildWelnoNexResponse(
            solutionResponse,
            norraRioResponse,
            title,
            testId,
            studentId,
            isSectional,
            languageCode,
            tagId,
            token,
            isTalneVikActive
        )
        finalList
    }

    /**
     * Live wins over free: isFree and isLive both true give "Live".
     */
    private fun getTestTypeLabel(isFree: Boolean, isLiveVisible: Boolean): String {
        return when {
            isLiveVisible -> "Live"
            isFree -> "Free"
            else -> "Paid"
        }
    }

    /**
     * Sets the flag on matching rows in listItems and on their saved content; the same row objects
     * sit in solutionsResponse, so both lists see it.
     */
    fun markQuestionBookmarked(quesId: String) {
        if (listItems.isNotEmpty()) {
            listItems.filterIsInstance<TestSolutionQuestionItem>().forEach {
                if (it.quesId == quesId) {
                    it.isBookmarked = true
                    it.savedQuestionAllLangContent?.apply {
                        question.isBookMarked = true
                        answer.isBookMarked = true
                    }
                }
            }
        }
    }

    fun getLanguages(): ArrayList<String>? {
        return questionsResponse?.data?.languages
    }

    fun getAttemptCount(): Int {
        return attemptNumber
    }

    fun setFlagged(value: Boolean) {
        flagged = value
    }

    fun getTestState(): TestState? {
        return testState
    }

    fun setTestState(state: TestState?) {
        testState = state
    }

    /** The solution rows of the questions the student has bookmarked. */
    fun getBookmarkedQuestions(): List<Any> =
        listItems.filter { it is TestSolutionQuestionItem && it.isBookmarked }

    fun setAttemptCount(attempts: Int) {
        attemptNumber = attempts
    }

    /**
     * Returns the compare flag stored by updateState.
     */
    fun isLive2(): Boolean {
        return isCompareEnabled
    }

    /**
     * Returns goalTitle, which is empty until a goal card has been found.
     */
    fun getSavedTestId(): String? {
        return goalTitle
    }

    /**
     * Returns the first goal card's id, stored in analysisId.
     */
    fun getSavedTestType(): String? {
        return analysisId
    }

    /**
     * Falls back to "English" without a questions response.
     */
    fun getSavedTestLang(): String {
        return questionsResponse?.data?.savedTestLang ?: "English"
    }

    fun hasOpened(): Boolean {
        return hasOpened
    }

    /**
     * Reports AppPrefs' global pass validity.
     */
    fun isConnected(): Boolean {
        return AppPrefs.isGlobalPassValid()
    }

    /**
     * True when the answer's solutions give tips for the selected language.
     */
    fun hasSelectedLangTips(answer: Answer): Boolean {
        val selectedLangTips = answer.solutions.getSelectedLangTips()
        return selectedLangTips != null
    }

    // The analysisData property's getter already takes the JVM name getAnalysisData.
    @JvmName("cachedAnalysisData")
    fun getAnalysisData(): AnalysisData? {
        return analysisData
    }

    /**
     * Picks the graph drawable for a question row: the green set for correct and partial answers,
     * the grey set for incorrect ones, and null for other statuses or when either time is 0. The
     * returns inside run leave getAnswerScore itself, since run is inline.
     */
    fun getAnswerScore(answer: Answer, question: Question): Int? {
        return when (answer.studentResStatus) {
            "Correct" -> {
                answer.stats.run {
                    val averageTime = averageTime
                    if (averageTime != 0.0 && answer.studentResponse.time != 0.0) {
                        return getTimeStateGreenRes(getTimeState(averageTime, answer.studentResponse.time))
                    }
                    return null
                }
            }
            "Partially Correct" -> {
                answer.stats.run {
                    val averageTime = averageTime
                    if (averageTime != 0.0 && answer.studentResponse.time != 0.0) {
                        return getTimeStateGreenRes(getTimeState(averageTime, answer.studentResponse.time))
                    }
                    return null
                }
            }
            "Incorrect" -> {
                answer.stats.run {
                    val averageTime = averageTime
                    if (averageTime != 0.0 && answer.studentResponse.time != 0.0) {
                        return getTimeStateGreyRes(getTimeState(averageTime, answer.studentResponse.time))
                    }
                    return null
                }
            }
            "Unattempted" -> null

            else -> null
        }
    }

    /**
     * Sets the flag on matching rows of solutionsResponse's question list, then returns listItems,
     * which holds the same row objects after a build, so the change shows there too.
     */
    fun setQuestionBookmarked(isBookmarked: Boolean, quesId: String): MutableList<Any> {
        if (solutionsResponse != null) {
            if (solutionsResponse?.questionsList?.isNotEmpty() == true) {
                solutionsResponse?.questionsList?.filterIsInstance<TestSolutionQuestionItem>()?.forEach {
                    if (it.quesId == quesId) {
                        it.isBookmarked = isBookmarked
                        it.savedQuestionAllLangContent?.apply {
                            question.isBookMarked = isBookmarked
                            answer.isBookMarked = isBookmarked
                        }
                    }
                }
            }
        }
        return listItems
    }

    fun setPercentileSection(response: PercentileSectionResponse?) {
        this.percentileResponse = response
    }

    fun getSectNames(): List<String> {
        return sectionTitles
    }

    /**
     * Mirror of markQuestionBookmarked that clears the flags.
     */
    fun unmarkQuestionBookmarked(quesId: String) {
        if (listItems.isNotEmpty()) {
            listItems.filterIsInstance<TestSolutionQuestionItem>().forEach {
                if (it.quesId == quesId) {
                    it.isBookmarked = false
                    it.savedQuestionAllLangContent?.apply {
                        question.isBookMarked = false
                        answer.isBookMarked = false
                    }
                }
            }
        }
    }

    fun onCategorySelected(category: String) {
    }

    /**
     * Fetches the state on ioDispatcher and returns it without storing it; setTestState stores
     * one. A null testId is sent as "".
     */
    suspend fun getTestState(testId: String?): TestState? {
        return withContext(ioDispatcher) {
            safeAsync { GetTestStateLambda(this@WelnoNexRepo, testId ?: "")() }.await()
        }
    }

    /**
     * Runs LeaderBoardDataCoroutine as the block on ioDispatcher; its result type is not narrowed
     * here.
     */
    suspend fun loadSectionData(testId: String, data: SectionViewData, isFreeTest: Boolean, resumeData: ReattemptResumeStateData?, analysisId: String): Any? {
        return withContext(
            ioDispatcher,
            LeaderBoardDataCoroutine(
                data,

                this@WelnoNexRepo,

                testId,
                isFreeTest,
                resumeData,
                analysisId
            )
        )
    }

    /**
     * Same pattern with GetUpgradeSuperPopupDataLambda, without the empty-list fallback that
     * getSuperUpgradePopupHeadlineData has.
     */
    suspend fun getUpgradeSuperPopupData(): ArrayList<SuperUpgradePopupDataItem> {
        return withContext(ioDispatcher, GetUpgradeSuperPopupDataLambda())
    }

    /**
     * Applies a bookmark change to the drawer. It scans analysisItems for the section row with the
     * event's title and, when that section is expanded, for the question row, stopping at the
     * question row. The flag is then also set in sectionsQuestionsHashMap, and the section's
     * savedCount moves by one. Returns analysisItems.
     */
    fun updateBookmarkEvent(savedQuestionBookmarkUnbookmarkEvent: SavedQuestionBookmarkUnbookmarkEvent): MutableList<Any> {
        val questionId = savedQuestionBookmarkUnbookmarkEvent.questionId
        val isBookmarked = savedQuestionBookmarkUnbookmarkEvent.isBookmark
        var item: TestSolutionNavDrawerSectionItem? = null
        var itemPosition = 0
        for (index in 0 until analysisItems.size) {
            val any = analysisItems[index]
            if (any is TestSolutionNavDrawerSectionItem) {
                if (any.sectionTitle == savedQuestionBookmarkUnbookmarkEvent.sectionName) {
                    itemPosition = index
                    item = any
                }
            }
            // Sections come before their questions, so the section row is already found when the
            // loop breaks here.
            if (any is TestSolutionNavDrawerQuestionItem) {
                if (any.quesId == questionId) {
                    any.isBookmarked = isBookmarked
                    break
                }
            }
        }
        if (sectionsQuestionsHashMap.keys.contains(savedQuestionBookmarkUnbookmarkEvent.sectionName)) {
            val questions = sectionsQuestionsHashMap[savedQuestionBookmarkUnbookmarkEvent.sectionName]
            questions?.filterIsInstance<TestSolutionNavDrawerQuestionItem>()?.forEach {
                if (it.quesId == savedQuestionBookmarkUnbookmarkEvent.questionId) {
                    it.isBookmarked = savedQuestionBookmarkUnbookmarkEvent.isBookmark
                }
            }
            questions?.let {
                sectionsQuestionsHashMap[savedQuestionBookmarkUnbookmarkEvent.sectionName] = it
            }
        }
        // savedCount moves by one per event without looking at the row's previous flag, so a
        // repeated event moves it again.
        item?.apply {
            if (sectionTitle == savedQuestionBookmarkUnbookmarkEvent.sectionName) {
                if (isBookmarked) {
                    savedCount++
                } else {
                    savedCount--
                }
                analysisItems[itemPosition] = this
            }
        }
        return analysisItems
    }

    /**
     * Expands or collapses one section of the drawer. Opening inserts the section's stored
     * question rows directly after its row; closing removes every question row carrying that
     * section title and ends the scan.
     */
    fun toggleSectionOpened(
        testSolutionNavDrawerSectionItem: TestSolutionNavDrawerSectionItem,
        isOpened: Boolean
    ): MutableList<Any> {
        // The size is read once, so rows inserted while expanding are not visited again.
        for (index in 0 until analysisItems.size) {
            val item = analysisItems[index]
            if (item is TestSolutionNavDrawerSectionItem) {
                if (item.sectionTitle == testSolutionNavDrawerSectionItem.sectionTitle) {
                    item.isOpened = isOpened
                    if (isOpened) {
                        val questions = getSectionQuestions(testSolutionNavDrawerSectionItem.sectionTitle)
                        if (!questions.isNullOrEmpty()) {
                            questions.forEachIndexed { qIndex: Int, any: Any ->
                                if (any is TestSolutionNavDrawerQuestionItem) {
                                    // qIndex counts through the stored list, so rows land at
                                    // index+1, index+2 and so on, in their stored order.
                                    analysisItems.add(index + qIndex + 1, any)
                                }
                            }
                        }
                    } else {
                        val questions = mutableListOf<Any>()
                        analysisItems.forEach { quesIt ->
                            if (quesIt is TestSolutionNavDrawerQuestionItem) {
                                if (quesIt.sectionTitle == testSolutionNavDrawerSectionItem.sectionTitle) {
                                    questions.add(quesIt)
                                }
                            }
                        }
                        // When the section had no question rows, the scan continues instead of
                        // breaking.
                        if (questions.isNotEmpty()) {
                            analysisItems.removeAll(questions)
                            break
                        }
                    }
                }
            }
        }
        return analysisItems
    }

    /**
     * Builds the student's own leaderboard row from the questions response's analysis, or returns
     * null without one. Total marks come from percentScale, so they read 0 until
     * addQuickStatusItems has run.
     */
    fun getLeaderBoardRankItem(): LeaderBoardRankItem? {
        val attemptRankText = if (attemptNumber > 1) {
            """
                       Rank in Attempt $attemptNumber is the rank you
                       would have obtained in Attempt 1
                       based on the score of Attempt $attemptNumber
            """.trimIndent()
        } else {
            ""
        }
        val analysis = questionsResponse?.data?.analysis
        analysis?.let {
            return LeaderBoardRankItem(
                name = "",
                marksSecured = it.marks.toString(),
                totalMarks = percentScale,
                dpUrl = "",
                rank = it.rank,
                isFirst = false,
                isLast = false,
                isFirstAndLast = false,
                infoTooltipText = attemptRankText
            )
        }
        return null
    }
}
