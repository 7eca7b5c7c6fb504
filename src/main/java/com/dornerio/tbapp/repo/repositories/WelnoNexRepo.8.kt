package com.dornerio.tbapp.repo.repositories

import app.api.DoubtApi2
import app.api.GoalApi
import api.TestAnalysisService
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.tests.ReattemptResumeStateData
import com.dornerio.tbapp.models.tests.analysis2.AnalysisData
import com.dornerio.tbapp.models.tests.leaderboard.LeaderBoardRankItem
import com.dornerio.tbapp.models.tests.leaderboard.SectionViewData
import com.dornerio.tbapp.models.tests.solutions.TestSolutionQuestionItem
import com.dornerio.tbapp.models.tests.solutions.WelnoNexResponse
import com.dornerio.tbapp.models.tests.solutions.drawer.TestSolutionNavDrawerQuestionItem
import com.dornerio.tbapp.models.tests.solutions.drawer.TestSolutionNavDrawerSectionItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.QuestionsResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Answer
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection.PercentileSectionResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.Question
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.SavedQuestionBookmarkUnbookmarkEvent
import com.dornerio.tbapp.models.tests.state.TestState
import com.dornerio.tbapp.models.tests.norveRa.SuperUpgradePopupDataItem
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext

// This file is one part of a larger class that handles solutions data for a test: bookmarks,
// section navigation, upgrade popups, state loading and answer scoring. The rest of the class
// declares the members below, which this part calls:
// private fun getSectionQuestions(s: String): List<Any>?
// private fun getTimeState(d1: Double, d2: Double): Questions.TimeState
// private fun getCorrectAnswerTimeIndicator(state: Questions.TimeState): Int
// private fun getIncorrectAnswerTimeIndicator(state: Questions.TimeState): Int
class WelnoNexRepo(
    private val goalApi: GoalApi,
    private val apiService: CommonFeedbackRepository,
    private val dispatcherHolder: DoubtApi2,
    private val cache: TestBookSelectRepo,
    private val mapper: TestLeaderBoardRepo
) : BaseRepository() {

    private lateinit var sessionState: TestAnalysisService

    private var testState: TestState? = null

    private var solutionsResponse: WelnoNexResponse? = null

    private var analysisData: AnalysisData? = null

    private var hasOpened = false

    private var analysisId: String? = null

    private var goalTitle: String? = null

    private var questionsResponse: QuestionsResponse? = null

    private var isCompareEnabled = false

    private var analysisItems = mutableListOf<Any>()

    private var listItems: MutableList<Any> = mutableListOf()

    private var sectionsQuestionsHashMap: HashMap<String, MutableList<Any>> = hashMapOf()

    private var sectionTitles: List<String> = arrayListOf()

    private var percentileResponse: PercentileSectionResponse? = null

    private var percentScale = 0f

    private var flagged = false

    private var rankText: String? = null

    private var attemptNumber = 0

    companion object{

    }

    /**
     * Live takes precedence over free. A live free test is labelled "Live".
     */
    private fun getTestTypeLabel(isFree: Boolean, isLiveVisible: Boolean): String {
        return when {
            isLiveVisible -> "Live"
            isFree -> "Free"
            else -> "Paid"
        }
    }

    /**
     * Changes only rows already in listItems, and does nothing while the list is empty. Every row
     * with a matching quesId is updated, including its saved content in all languages.
     */
    fun markQuestionBookmarked(quesId: String) {
        if (listItems.isNotEmpty()) {
            listItems.filterIsInstance<TestSolutionQuestionItem>().forEach {
                if (it.quesId == quesId) {
                    it.isBookmarked = true
                    it.savedQuestionAllLangContent?.apply {
                        question.bookMarked = true
                        answer.bookMarked = true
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

    fun setAttemptCount(attempts: Int) {
        attemptNumber = attempts
    }

    fun isLive2(): Boolean {
        return isCompareEnabled
    }

    /**
     * This returns goalTitle, and getSavedTestType returns analysisId. The names are kept as they
     * stand in the code.
     */
    fun getSavedTestId(): String? {
        return goalTitle
    }

    fun getSavedTestType(): String? {
        return analysisId
    }

    /**
     * Falls back to "English" when no questions response or saved language has been loaded.
     */
    fun getSavedTestLang(): String {
        return questionsResponse?.data?.savedTestLang ?: "English"
    }

    fun hasOpened(): Boolean {
        return hasOpened
    }

    /**
     * The result depends only on the global pass stored in AppPrefs, not on network state.
     */
    fun isConnected(): Boolean {
        return AppPrefs.isGlobalPassValid()
    }

    fun hasSelectedLangTips(answer: Answer): Boolean {
        val selectedLangTips = answer.solutions.selectedLangTips
        return selectedLangTips != null
    }

    fun getAnalysisData(): AnalysisData? {
        return analysisData
    }

    /**
     * Returns the time indicator for an answered question, or null for unattempted or unknown
     * statuses. It also returns null when the average time or the student's time is zero, because
     * no time comparison can be made. "Partially Correct" uses the same indicator as "Correct".
     * The question parameter is not read.
     */
    fun getAnswerScore(answer: Answer, question: Question): Int? {
        return when (answer.studentResStatus) {
            "Correct" -> {
                // The early returns inside run leave getAnswerScore itself, not only the run
                // block.
                answer.stats.run {
                    val averageTime = averageTime
                    if (averageTime != 0.0 && answer.studentResponse.time != 0.0) {
                        return getCorrectAnswerTimeIndicator(getTimeState(averageTime, answer.studentResponse.time))
                    }
                    return null
                }
            }
            "Partially Correct" -> {
                answer.stats.run {
                    val averageTime = averageTime
                    if (averageTime != 0.0 && answer.studentResponse.time != 0.0) {
                        return getCorrectAnswerTimeIndicator(getTimeState(averageTime, answer.studentResponse.time))
                    }
                    return null
                }
            }
            "Incorrect" -> {
                answer.stats.run {
                    val averageTime = averageTime
                    if (averageTime != 0.0 && answer.studentResponse.time != 0.0) {
                        return getIncorrectAnswerTimeIndicator(getTimeState(averageTime, answer.studentResponse.time))
                    }
                    return null
                }
            }
            "Unattempted" -> null

            else -> null
        }
    }

    /**
     * Only the rows inside solutionsResponse are changed. The method returns listItems, which this
     * method does not touch.
     */
    fun setQuestionBookmarked(isBookmarked: Boolean, quesId: String): MutableList<Any> {
        if (solutionsResponse != null) {
            if (solutionsResponse?.questionsList?.isNotEmpty() == true) {
                solutionsResponse?.questionsList?.filterIsInstance<TestSolutionQuestionItem>()?.forEach {
                    if (it.quesId == quesId) {
                        it.isBookmarked = isBookmarked
                        it.savedQuestionAllLangContent?.apply {
                            question.bookMarked = isBookmarked
                            answer.bookMarked = isBookmarked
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
     * This mirrors markQuestionBookmarked, setting the same flags to false.
     */
    fun unmarkQuestionBookmarked(quesId: String) {
        if (listItems.isNotEmpty()) {
            listItems.filterIsInstance<TestSolutionQuestionItem>().forEach {
                if (it.quesId == quesId) {
                    it.isBookmarked = false
                    it.savedQuestionAllLangContent?.apply {
                        question.bookMarked = false
                        answer.bookMarked = false
                    }
                }
            }
        }
    }

    fun onCategorySelected(category: String) {
    }

    suspend fun getTestState(testId: String?): TestState? {
        // The read runs on the IO dispatcher. It waits for the wrapped async result, so the caller
        // is suspended until it finishes.
        return withContext(ioDispatcher) {
            safeAsync(GetTestStateLambda(this@WelnoNexRepo, testId)).await()
        }
    }

    suspend fun loadSectionData(testId: String?, data: SectionViewData?, isFreeTest: Boolean, resumeData: ReattemptResumeStateData?, analysisId: String?): Any? {
        // The lambda object is passed as the coroutine body through the withContext context
        // parameter, next to ioDispatcher.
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

    suspend fun getUpgradeSuperPopupData(): ArrayList<SuperUpgradePopupDataItem> {
        return withContext(ioDispatcher, GetUpgradeSuperPopupDataLambda())
    }

    fun updateBookmarkEvent(savedQuestionBookmarkUnbookmarkEvent: SavedQuestionBookmarkUnbookmarkEvent): MutableList<Any> {
        val questionId = savedQuestionBookmarkUnbookmarkEvent.questionId
        val isBookmarked = savedQuestionBookmarkUnbookmarkEvent.isBookmark
        var item: TestSolutionNavDrawerSectionItem? = null
        var itemPosition = 0
        // The last section header seen before the matching question is kept, as long as its title
        // matches the event's section. The scan stops at the first question with this id, so
        // headers after it are never looked at.
        for (index in 0 until analysisItems.size) {
            val any = analysisItems[index]
            if (any is TestSolutionNavDrawerSectionItem) {
                if (any.sectionTitle == savedQuestionBookmarkUnbookmarkEvent.sectionName) {
                    itemPosition = index
                    item = any
                }
            }
            if (any is TestSolutionNavDrawerQuestionItem) {
                if (any.quesId == questionId) {
                    any.isBookmarked = isBookmarked
                    break
                }
            }
        }
        // The section's cached question rows are updated too. Otherwise a later expand would bring
        // back rows with the old bookmark flag.
        if (sectionsQuestionsHashMap.keys.contains(savedQuestionBookmarkUnbookmarkEvent.sectionName)) {
            val questions = sectionsQuestionsHashMap[savedQuestionBookmarkUnbookmarkEvent.sectionName]
            questions?.filterIsInstance<TestSolutionNavDrawerQuestionItem>()?.forEach {
                if (it.quesId == savedQuestionBookmarkUnbookmarkEvent.questionId) {
                    it.isBookmarked = savedQuestionBookmarkUnbookmarkEvent.isBookmark
                }
            }
            // Writing the list back stores the same list instance again, since it was changed in
            // place.
            questions?.let {
                sectionsQuestionsHashMap[savedQuestionBookmarkUnbookmarkEvent.sectionName] = it
            }
        }
        // savedCount moves by one for every event, even if the question was already in the
        // requested state. A repeated event therefore counts twice. An unbookmark can push the
        // count below zero.
        item?.apply {
            if (sectionTitle == savedQuestionBookmarkUnbookmarkEvent.sectionName) {
                if (isBookmarked) {
                    savedCount++
                } else {
                    savedCount--
                }
                // item is the same object stored at itemPosition, so this assignment leaves the
                // list unchanged.
                analysisItems[itemPosition] = this
            }
        }
        return analysisItems
    }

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
                                    // Question i goes right after its section row at index + i +
                                    // 1. Non-question entries still advance qIndex, which leaves a
                                    // gap in the offsets. With the section at 2 and questions at
                                    // qIndex 0 and 2, the rows land at 3 and 5.
                                    analysisItems.add(index + qIndex + 1, any)
                                }
                            }
                        }
                    } else {
                        val questions = mutableListOf<Any>()
                        // Collapsing gathers question rows from the whole list by section title,
                        // not only the rows under this section header.
                        analysisItems.forEach { quesIt ->
                            if (quesIt is TestSolutionNavDrawerQuestionItem) {
                                if (quesIt.sectionTitle == testSolutionNavDrawerSectionItem.sectionTitle) {
                                    questions.add(quesIt)
                                }
                            }
                        }
                        // Breaking here stops the loop once the section's rows are gone, because
                        // the removal shifts every later index. When the section had no question
                        // rows, the loop goes on with the old size. Once fewer items remain than
                        // that size, analysisItems[index] can run past the end.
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

    fun getLeaderBoardRankItem(): LeaderBoardRankItem? {
        // A rank note is shown only from the second attempt on. For attempt 1 or an unset count of
        // 0, the note is empty.
        val attemptRankText = if (attemptNumber > 1) {
            """
                       Rank in Attempt $attemptNumber is the rank you
                       would have obtained in Attempt 1
                       based on the score of Attempt $attemptNumber
            """.trimIndent()
        } else {
            ""
        }
        // Returns null until questionsResponse holds analysis data. percent comes from
        // percentScale, which starts at 0.
        val analysis = questionsResponse?.data?.analysis
        analysis?.let {
            return LeaderBoardRankItem(
                id = "",
                markText = it.marks.toString(),
                percent = percentScale,
                userImgUrl = "",
                rank = it.rank,
                isFreeTest = false,
                isOnBoardingAnimation = false,
                isLoader = false,
                attemptRankText = attemptRankText
            )
        }
        return null
    }
}
