package com.dornerio.tbapp.repo.repositories

import app.api.DoubtApi2
import app.api.GoalApi
import api.TestAnalysisService
import app.prefs.AppPrefs
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.course.PurchaseInfo
import com.dornerio.tbapp.models.misc.Questions.TimeState
import com.dornerio.tbapp.models.tests.ReattemptResumeStateResponse
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2SingleAttemptQuickStatusItem
import com.dornerio.tbapp.models.tests.analysis2.analysis.GetTestAnalysisData
import com.dornerio.tbapp.models.tests.analysis2.tests.CutOffsItem
import com.dornerio.tbapp.models.tests.solutions.TestSolutionSectionItem
import com.dornerio.tbapp.models.tests.solutions.WelnoNexResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.QuestionsResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Answer
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Solutions
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection.PercentileSectionResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.OptionsItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.Question
import com.dornerio.tbapp.models.tests.state.TestState
import com.dornerio.tbapp.models.tests.norveRa.SuperUpgradePopupDataItem
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.withContext

class WelnoNexRepo() : BaseRepository() {
    private lateinit var goalApi: GoalApi
    private lateinit var apiService: CommonFeedbackRepository
    private lateinit var dispatcherHolder: DoubtApi2
    private lateinit var mapper: TestBookSelectRepo
    private lateinit var cache: TestLeaderBoardRepo
    private var questionsResponse: QuestionsResponse? = null
    var testState: TestState? = null
    private var solutionsResponse: WelnoNexResponse? = null
    private var feedbacks: Feedbacks? = null
    private var testAnalysisData: GetTestAnalysisData? = null
    private var percentScale: Float = 0f
    private var sessionState: TestAnalysisService? = null
    private var percentileResponse: PercentileSectionResponse? = null
    var examId: String? = null
        private set
    private var flagged: Boolean = false
    var analysisItems: List<Any>? = null
        private set
    private var sectionTitles: List<String>? = null
    private var listItems: List<Any>? = null
    private var attemptNumber: Int = 0
    private var rankText: String? = null
    fun getPercentileSectionData(): PercentileSectionResponse? = percentileResponse

    fun isFlagged(): Boolean = flagged

    suspend fun getSuperUpgradePopupHeadlineData(): ArrayList<SuperUpgradePopupDataItem> =
        withContext(ioDispatcher, SuperUpgradePopupCoroutine())
    private fun addQuickStatusItems(
        list: MutableList<Any>,
        data: GetTestAnalysisData
    ) {
        // percentScale falls back to 0 when the analysis has no maximum marks.
        percentScale = data.data?.analysis?.maxMarks ?: 0f
        val list2 = ArrayList<CutOffsItem>()

        var topperMarks = 0.0

        val rankData = data.data?.analysis?.rankMarksData
        // The first entry of rankMarksData is taken as the topper's marks; with no entries the
        // topper shows as "0".
        if (rankData != null && rankData.isNotEmpty()) {
            topperMarks = rankData[0].marks
        }

        // Only cut-offs with an upper bound and a category are kept in list2; the midpoint check
        // below also needs a lower bound and skips items without one.
        if (data.data?.examCutOffs?.overAll?.cutOffs != null) {
            data.data?.examCutOffs?.overAll?.cutOffs?.forEach {
                if (it.upperBound != null && it.upperBound != null && it.category != null) {
                    list2.add(it)
                }
            }
        }
        // "#.##" drops trailing zeros, so 80.0 formats as "80" and 80.5 as "80.5".
        val formatter = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        // CEILING rounds up at the second decimal, so 72.341 shows as "72.35" rather than "72.34";
        // Locale.US keeps the decimal point a dot whatever the device locale.
        formatter.roundingMode = RoundingMode.CEILING
        // Both responses are read here and the !! on questionsResponse throws if it was never
        // loaded; the quick-status item is added only when both carry an analysis, otherwise the
        // list is left unchanged.
        if (questionsResponse!!.data.analysis != null && data.data?.analysis != null) {
            val analysis = questionsResponse!!.data.analysis!!
            val analysis2 = data.data?.analysis!!
            // With no stored category the user is matched against the "General" cut-off.
            val category = AppPrefs.getCategory() ?: "General"

            // Marks at or above the midpoint of the user's category cut-off range count as cleared
            var isAboveCutOff = false
            for (cutOffItem in list2) {
                if (cutOffItem.category == category) {
                    if (cutOffItem.lowerBound != null && cutOffItem.upperBound != null) {
                        // With bounds 60 and 80 the midpoint is 70, so 70 marks or more counts as
                        // cleared. A later matching item can set the flag but never clear it, so
                        // any one match is enough.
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
                    attemptNumber = attemptNumber,
                    rankText = if (attemptNumber > 1) {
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
     * Super-fast and on-time answers share the green graph and only slow ones turn red.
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
            // Visiting keys in reverse has no effect on the result, since a HashMap keeps no
            // order.
            for (questionSection in map.keys.reversed()) {
                if (map[questionSection]?.isNotEmpty() == true) {
                    put(questionSection, map[questionSection]!!)
                }
            }
        }
    }
    /**
     * Slow answers are red here as well; other states are grey.
     */
    private fun getTimeStateGreyRes(timeState: TimeState) =
        when (timeState) {
            TimeState.SUPERFAST -> R.drawable.ti_you_graph_grey
            TimeState.ONTIME -> R.drawable.ti_you_graph_grey
            TimeState.SLOW -> R.drawable.ti_you_graph_red
        }
    /**
     * Returns null for both a null and an empty list. Otherwise the same items are changed in
     * place and the same list is returned, so callers holding those items see the stripped values
     * too.
     */
    fun stripOptionValues(options: List<OptionsItem>?): List<OptionsItem>? {
        return when {
            options.isNullOrEmpty() -> null
            else -> options.onEach { option ->
                option.apply { value = AppUtils.strip(option.value) }
            }
        }
    }
    /**
     * Changes the given object in place and returns it.
     */
    fun stripSolutionValue(solutionLangContent: Solutions): Solutions {
        return solutionLangContent.apply { value = AppUtils.strip(value) }
    }
    fun getPurchaseInfo(): List<PurchaseInfo>? {
        return testAnalysisData?.data?.testDetails?.purchaseInfo
    }
    /**
     * The call runs on the IO dispatcher, and the state is read through safeAsync.
     */
    suspend fun getReattemptResumeState(
        testCode: String,
        attemptNo: Int
    ): ReattemptResumeStateResponse? = withContext(ioDispatcher) {
        safeAsync(
            ReattemptResumeStateCoroutine(this@WelnoNexRepo, testCode, attemptNo)
        ).await()
    }
    /**
     * Returns the position in listItems of the first section header whose name matches, or null
     * when listItems is unset, empty or has no match. The position is in the mixed item list, not
     * a count of sections.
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
     * A zero average time or a zero own time means the timing is unknown, so no icon is shown.
     * Statuses are matched as exact server strings and any other status gives null. Correct and
     * partially correct share one icon set; unattempted answers use getTimeStatusIcon with the raw
     * times and ignore isOvertime.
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
     * Follows the same zero-time and status rules as getAnswerTimeIcon, with a separate label for
     * each status.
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
     * Any unknown filter name falls back to the "Correct" label.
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
}
