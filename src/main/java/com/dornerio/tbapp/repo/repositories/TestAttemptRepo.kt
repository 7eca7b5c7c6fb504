/*
 * Loads, reshapes and syncs the data for taking a test: network fetches run as async blocks on the
 * I/O dispatcher, and their results are turned into a shared TestAttemptDetails plus view models
 * for navigation, instructions and summaries. getQuestionsData fills questionsMap and
 * sectionDetailsHashMap through buildQuestionsAndSections. Later calls such as
 * buildNavigationData, refreshLanguageData and buildInstructionViewType read or patch those same
 * maps, so the question load has to come first. A test state fetched through getTestStateData also
 * updates this repository's own fields (active flag, remaining time, refresh flag, next attempt
 * number), which the getters expose. Offline answers kept in the local question table are gathered
 * per test, posted in one request and then updated row by row in the table.
 */
package com.dornerio.tbapp.repo.repositories

import app.course.progress.GoalPassUtils
import app.api.TestApi2
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.PostResponseBody
import com.dornerio.tbapp.models.tests.asm.Option
import com.dornerio.tbapp.models.tests.asm.PostQuestionSyncResponse
import com.dornerio.tbapp.models.tests.asm.QuestionResponseBody
import com.dornerio.tbapp.models.tests.asm.QuestionResponseDetails
import com.dornerio.tbapp.models.tests.asm.SpecificExam
import com.dornerio.tbapp.models.tests.asm.Target
import com.dornerio.tbapp.models.tests.asm.TargetGroup
import com.dornerio.tbapp.models.tests.asm.TargetSuperGroup
import com.dornerio.tbapp.models.tests.asm.TestQuestions
import com.dornerio.tbapp.models.tests.asm.customClasses.SectionSummaryData
import com.dornerio.tbapp.models.tests.asm.customClasses.SubmitTestData
import com.dornerio.tbapp.models.tests.attempt.GenericOptionNonNumericalData
import com.dornerio.tbapp.models.tests.attempt.GenericOptionNumericalData
import com.dornerio.tbapp.models.tests.attempt.GenericQuestionData
import com.dornerio.tbapp.models.tests.attempt.GenericSectionDetails
import com.dornerio.tbapp.models.tests.attempt.QuestionDetails
import com.dornerio.tbapp.models.tests.attempt.TestAttemptDetails
import com.dornerio.tbapp.models.tests.attempt.TestAttemptGridViewItem
import com.dornerio.tbapp.models.tests.attempt.TestAttemptListViewItem
import com.dornerio.tbapp.models.tests.attempt.TestAttemptNavigationData
import com.dornerio.tbapp.models.tests.attempt.TestAttemptNavigationSectionData
import com.dornerio.tbapp.models.tests.attempt.TestAttemptSubSectionItem
import com.dornerio.tbapp.models.tests.instructions.ChosenOptionalSectionResponseBody
import com.dornerio.tbapp.models.tests.instructions.OptionalSectionResponseBody
import com.dornerio.tbapp.models.tests.instructions.TestInstructionViewType
import com.dornerio.tbapp.models.tests.instructions.TestInstructionsResponse
import com.dornerio.tbapp.models.tests.instructions.TestOptionalSectionSummaryData
import com.dornerio.tbapp.models.tests.response.TestResponses
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.NorraRioListResponse
import com.dornerio.tbapp.models.tests.state.TestState
import com.dornerio.tbapp.models.tests.syncResponse.TestQuestionResponse
import com.dornerio.tbapp.models.tests.testQuizRevamped.QuizOverviewData
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import html.HtmlFormatter
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.prefs.AppPrefs

/**
 * The fields below carry state from one call to the next, so results of getters, navigation
 * building and offline sync depend on which state and question loads ran before.
 */
class TestAttemptRepo : BaseRepository() {
    /**
     * Starts true and changes only when a fetched state carries isActive.
     */
    private var active = true
    internal val apiService = getRetrofit().create(TestApi2::class.java)
    private val questionDao = AppDatabase.getInstance().testQuestionDao()
    /**
     * Assigned only while still null, so the first state whose isRefresh is non-null fixes what
     * isRefreshed returns from then on.
     */
    private var refreshFlag: Boolean? = null
    /**
     * Raw remT from the last applied state, kept before adjustRemainingTime narrows
     * attemptDetails.remTime, so the two values can differ.
     */
    private var remainingTime = 0
    /**
     * Stays -1 until a state reports attemptsCompleted, then becomes that count plus one (2
     * completed gives 3); it is the last argument of the offline sync post.
     */
    private var nextAttemptNumber = -1
    /**
     * Copied into the navigation container to pick grid over list view; defaults to grid until
     * setGridEnabled is called.
     */
    private var gridEnabled = true
    private val numericalTypeName = ""
    private val mcqTypeName = ""
    private val emptyToken = ""
    /**
     * Called once per posted question id after the offline batch has been sent, to update that
     * row's status in the local table.
     */
    private suspend fun saveOfflineResponse(testId: String, questionId: String) {
        questionDao.updateQuestionStatus(testId, questionId)
    }

    // Seconds between the earliest first timestamp and the latest timestamp, else the stored time.
    private fun computeOfflineTimeSpent(data: List<TestQuestionResponse>): Int {
        // Callers must pass a non-empty list because data[0] is read before any size check.
        // Example: firstTimeStamps 1000 and 4000 with timeStamps 31000 and 61000 give 61000 - 1000
        // = 60000, divided by 1000 to 60 seconds.
        var maxTs = data[0].timeStamp
        var minTs = data[0].firstTimeStamp
        val size = data.size
        if (size > 1) {
            for (i in 1 until size) {
                val item = data[i]
                if (item.timeStamp.compareTo(maxTs) > 0) {
                    maxTs = item.timeStamp
                }
                if (item.firstTimeStamp.compareTo(minTs) < 0) {
                    minTs = item.firstTimeStamp
                }
            }
            // A zero or negative span falls back to the first row's stored time, and any
            // conversion failure yields 0 instead of failing the sync.
            return try {
                val ts = maxTs.toLong() - minTs.toLong()
                if (ts > 0) (ts / 1000).toInt() else data[0].time.toInt()
            } catch (e: Exception) {
                0
            }
        } else if (data.size == 1) {
            // A single row uses the same formula on its own two timestamps, with the same
            // fallbacks.
            try {
                val ts = data[0].timeStamp.toLong() - data[0].firstTimeStamp.toLong()
                return if (ts > 0) (ts / 1000).toInt() else data[0].time.toInt()
            } catch (e: Exception) {
                return 0
            }
        }
        return 0
    }

    /**
     * Copies list fields only when present, so absent lists keep earlier values; servesOn goes
     * through toString, so a null becomes the text "null", and isFree is false when data or the
     * flag is missing.
     */
    private fun applyTestMetadata(
        data: TestQuestions,
        attemptDetails: TestAttemptDetails
    ) {
        if (data.data?.specificExams != null) {
            attemptDetails.specificExams = data.data?.specificExams as MutableList<SpecificExam>
        }
        attemptDetails.servesOn = data.data?.servesOn.toString()
        if (data.data?.target != null) {
            attemptDetails.target = data.data?.target as MutableList<Target>
        }
        if (data.data?.targetGroup != null) {
            attemptDetails.targetGroup = data.data?.targetGroup as MutableList<TargetGroup>
        }
        if (data.data?.targetSuperGroup != null) {
            attemptDetails.targetSuperGroup = data.data?.targetSuperGroup as MutableList<TargetSuperGroup>
        }
        attemptDetails.isFree = data.data?.isFree == true
    }

    /**
     * Swaps the text of already loaded questions for another language's version, built as
     * comprehension plus newline, then the question value, cleaned with stripTrailingBreaks and
     * fixImageSources. Ids that are not already in questionsMap are skipped, so this adds no
     * questions.
     */
    internal fun refreshLanguageData(
        data: TestQuestions,
        attemptDetails: TestAttemptDetails
    ) {
        data.data?.langFilteredSections?.forEach { section ->
            section.langFilteredQuestions?.forEach { question ->
                var questionText = ""
                val comprehension = question.ques?.comp
                // A blank comprehension adds nothing, so plain questions get no leading newline.
                if (question.ques?.comp != null && comprehension?.isNotBlank() == true) {
                    questionText += "$comprehension\n"
                }
                question.ques?.value?.let {
                    questionText += it
                }
                val questionId = question.id ?: ""
                var options = emptyList<Option>()
                question.ques?.options?.let {
                    options = it
                }
                var language = ""
                question.lang?.let {
                    language = it
                }
                attemptDetails.questionsMap[questionId]?.apply {
                    questionLang = language
                    val processedText = GoalPassUtils.fixImageSources(AppUtils.stripTrailingBreaks(questionText))
                    questionValue = processedText
                    // Each entry of questionData is patched by its runtime type:
                    // GenericQuestionData gets the new text, GenericOptionNonNumericalData gets
                    // the cleaned options, the new text and isLangChanged set to true.
                    questionData.forEach { questionData ->
                        (questionData as? GenericQuestionData)?.value =
                            processedText
                        (questionData as? GenericOptionNonNumericalData)?.apply {
                            // Option values are cleaned in place on the fetched objects before the
                            // list is handed over.
                            options.forEach { option ->
                                option.value?.let {
                                    option.value = GoalPassUtils.fixImageSources(AppUtils.stripTrailingBreaks(it))
                                }
                            }
                            this.options = options as MutableList<Option>
                            isLangChanged = true
                            this.question = processedText
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies each non-null field of a fetched state into attemptDetails or this repository's
     * fields; null fields leave earlier values untouched.
     */
    internal fun applyTestStateData(
        state: TestState,
        attemptDetails: TestAttemptDetails
    ) {
        if (refreshFlag == null) {
            refreshFlag = state.data?.isRefresh
        }
        state.data?.isRefresh?.let { attemptDetails.isRefresh = it }
        state.data?.isASM?.let { attemptDetails.isAsm = it }
        state.data?.isActive?.let { active = it }
        // remT sets both the raw remainingTime and attemptDetails.remTime, after which
        // adjustRemainingTime may narrow remTime to the current section.
        state.data?.remT?.let {
            remainingTime = it.toInt()
            attemptDetails.remTime = remainingTime
            adjustRemainingTime(attemptDetails)
        }
        state.data?.let { attemptDetails.showPassPitch = it.showPassPitch }
        state.data?.let { attemptDetails.showProPitch = it.showProPitch }
        // A reached limit also sets isFromPYP to true; a false value never clears it.
        state.data?.pypLimitReached?.let {
            attemptDetails.pypLimitReached = it
            if (it) {
                attemptDetails.isFromPYP = true
            }
        }
        state.data?.currentQuestion?.let { attemptDetails.currentQuestion = it }
        state.data?.finalStuLang?.let { attemptDetails.lastAttemptedTestLang = it }
        state.data?.hasChosenSections?.let { attemptDetails.hasChosenSections = it }
        state.data?.studentActivityCount?.let { attemptDetails.studentActivityCount = it }
        // Also derives nextAttemptNumber, used later when offline answers are posted.
        state.data?.attemptsCompleted?.let {
            attemptDetails.attemptsCompleted = it
            nextAttemptNumber = attemptDetails.attemptsCompleted + 1
        }
    }

    fun setGridEnabled(inputSetting: Boolean) {
        gridEnabled = inputSetting
    }

    /**
     * True when the local question table has at least one row; a null result counts as empty.
     */
    fun hasOfflineResponses(): Boolean {
        val offline = questionDao.getAllQuestions()
        return !(offline == null || offline.isEmpty())
    }

    /**
     * Returns the DAO's test ids with nulls removed, or an empty list when the DAO returns null.
     */
    suspend fun getUnsyncedQuestionIds(): List<String> {
        return questionDao.getTestIds()?.filterNotNull().orEmpty()
    }

    /**
     * Pads each part to two digits without capping hours: 3725 gives 01:02:05 and 90000 gives
     * 25:00:00.
     */
    fun formatHms(totalSeconds: Int): String {
        val hours = totalSeconds / 3600
        val remaining = totalSeconds % 3600
        val minutes = remaining / 60
        val seconds = remaining % 60
        var text = ""
        text += if (hours < 10) "0$hours:" else "$hours:"
        text += if (minutes < 10) "0$minutes:" else "$minutes:"
        text += if (seconds < 10) "0$seconds" else seconds
        return text
    }

    /**
     * Minutes are not capped at 59: 125 gives 02:05 while 3725 gives 62:05.
     */
    fun formatMs(totalSeconds: Int): String {
        val minutes = totalSeconds / 60
        val remainingSeconds = totalSeconds % 60
        var text = ""
        text += if (minutes < 10) "0$minutes:" else "$minutes:"
        text += if (remainingSeconds < 10) "0$remainingSeconds" else remainingSeconds
        return text
    }

    // Treated as refreshed until the test state says otherwise.
    fun isRefreshed(): Boolean = refreshFlag ?: true

    /**
     * Builds parallel grid and list views of every section from questionsMap and
     * sectionDetailsHashMap, both filled by buildQuestionsAndSections, and wraps them in a
     * one-element list holding a TestAttemptNavigationData.
     */
    fun buildNavigationData(
        testAttemptDetails: TestAttemptDetails,
        userId: Int,
        currentQuestionId: String
    ): MutableList<Any> {
        val gridSections: MutableList<Any> = ArrayList()
        val listSections: MutableList<Any> = ArrayList()
        TestAttemptNavigationSectionData()
        TestAttemptNavigationSectionData()
        // Sorted with QuestionIndexComparator; the subList below relies on these sorted positions
        // lining up with the first and last indexes recorded while loading, and a range past the
        // list end makes subList throw.
        val questions: MutableList<QuestionDetails> = ArrayList(testAttemptDetails.questionsMap.values)
        if (questions.size > 1) {
            questions.sortWith(QuestionIndexComparator())
        }
        // now is the position given to each item. It restarts at 0 for every section unless time
        // is shared and submission is not sectional, when it runs across sections: two sections of
        // 3 questions give 0,1,2,0,1,2 normally, or 0 to 5 in that shared mode.
        var now = 0
        for ((_, value) in testAttemptDetails.sectionDetailsHashMap) {
            if (!testAttemptDetails.timeShared || testAttemptDetails.sectionalSubmit) {
                now = 0
            }
            // The +1 is needed because subList's end is exclusive while lastQuestionIndex is
            // inclusive.
            val subsection = ArrayList(
                questions.subList(
                    value.firstQuestionIndex,
                    value.lastQuestionIndex + 1
                )
            )
            val listItems: MutableList<Any?> = ArrayList()
            val gridItems: MutableList<Any?> = ArrayList()
            // The count after unattempted is totalQuestions minus attempted minus unattempted. The
            // four booleans after userId encode the timeShared and sectionalSubmit pair, so
            // exactly one of them is true; the false here and the true in the grid section mark
            // list versus grid.
            val listSection = TestAttemptNavigationSectionData(
                value.name,
                value.markedForReviewList.size,
                value.attemptedList.size,
                value.unattemptedList.size,
                value.totalQuestions - value.attemptedList.size - value.unattemptedList.size,
                listItems,
                value.sectionNumber,
                userId,
                testAttemptDetails.timeShared && !testAttemptDetails.sectionalSubmit,
                testAttemptDetails.timeShared && testAttemptDetails.sectionalSubmit,
                !testAttemptDetails.timeShared && testAttemptDetails.sectionalSubmit,
                !testAttemptDetails.timeShared && !testAttemptDetails.sectionalSubmit,
                false,
                value.hasOptionalQuestions,
                value.maxAttemptableCount,
                value.subsections,
                value.showSubSectionList
            )
            val gridSection = TestAttemptNavigationSectionData(
                value.name,
                value.markedForReviewList.size,
                value.attemptedList.size,
                value.unattemptedList.size,
                value.totalQuestions - value.attemptedList.size - value.unattemptedList.size,
                gridItems,
                value.sectionNumber,
                userId,
                testAttemptDetails.timeShared && !testAttemptDetails.sectionalSubmit,
                testAttemptDetails.timeShared && testAttemptDetails.sectionalSubmit,
                !testAttemptDetails.timeShared && testAttemptDetails.sectionalSubmit,
                !testAttemptDetails.timeShared && !testAttemptDetails.sectionalSubmit,
                true,
                value.hasOptionalQuestions,
                value.maxAttemptableCount,
                value.subsections,
                value.showSubSectionList
            )
            // Each titled subsection puts a header item at the front of data, in subsection order,
            // before any question is added, so index sssNo - 1 finds it below; an untitled
            // subsection adds no header and shifts later positions.
            value.subsections?.forEach { subsection ->
                subsection.title?.let {
                    val item = TestAttemptSubSectionItem(it, ArrayList(), true)
                    gridSection.data.add(item)
                }
                subsection.title?.let {
                    val item = TestAttemptSubSectionItem(it, ArrayList(), false)
                    listSection.data.add(item)
                }
            }
            for (question in subsection) {
                val gridItem = TestAttemptGridViewItem(
                    question.questionId,
                    question.questionNumber.toString(),
                    question.markedResponses.size > 0,
                    question.isMarkedForReview,
                    now,
                    question.isAttempted,
                    currentQuestionId == question.questionId
                )
                // The type label takes the first true flag in the order multiple-correct,
                // numerical, comprehension, and is empty when none is set.
                val listItem = TestAttemptListViewItem(
                    question.sectionNumber,
                    question.questionId,
                    question.isMarkedForReview,
                    question.markedResponses,
                    question.questionValue,
                    if (question.isMAMCQ) {
                        "Multiple Correct Type"
                    } else if (question.isNumerical) {
                        "Numerical Type"
                    } else if (question.isComp) {
                        "Comprehension Type"
                    } else {
                        ""
                    },
                    question.questionNumber,
                    now,
                    question.markedResponses.size > 0,
                    question.isAttempted,
                    currentQuestionId == question.questionId
                )
                // Without a subsection list, questions go straight into the section; otherwise
                // into the header at sssNo - 1, so sssNo 2 goes to the second header. If no header
                // item sits at that index, the question is added to neither view.
                if (!value.showSubSectionList) {
                    gridSection.data.add(gridItem)
                    listSection.data.add(listItem)
                } else {
                    (gridSection.data.getOrNull(question.sssNo - 1) as? TestAttemptSubSectionItem)
                        ?.subSectionQuestionList?.add(gridItem)
                    (listSection.data.getOrNull(question.sssNo - 1) as? TestAttemptSubSectionItem)
                        ?.subSectionQuestionList?.add(listItem)
                }
                now++
            }
            listSections.add(listSection)
            gridSections.add(gridSection)
        }
        // The view mode comes from gridEnabled, and instructions count as present only when the
        // loaded list is non-empty.
        val container = TestAttemptNavigationData()
        container.gridView = gridSections
        container.listView = listSections
        container.isGridView = gridEnabled
        container.hasTestInstructions = testAttemptDetails.testInstructions.isNotEmpty()
        val root: MutableList<Any> = ArrayList()
        root.add(container)
        return root
    }

    /**
     * Builds label and value rows for one section. Answered is the attempted list size, not
     * answered is totalQuestions minus that, and the last row counts ids found in both the
     * attempted and marked-for-review lists. Example: 10 questions, attempted {a,b,c}, marked
     * {b,d} give 3, 7, 2 and 1.
     */
    fun buildOptionalSectionSummary(
        genericSectionDetails: GenericSectionDetails,
        testAttemptDetails: TestAttemptDetails
    ): TestOptionalSectionSummaryData {
        val now = genericSectionDetails.sectionNumber
        val list = ArrayList<Any>()
        var unAttempted = 0
        genericSectionDetails.attemptedList?.forEach { questionId ->
            if (genericSectionDetails.markedForReviewList.contains(questionId)) {
                unAttempted++
            }
        }
        val attempted = genericSectionDetails.attemptedList?.size ?: 0
        val unattempted = (genericSectionDetails.totalQuestions - attempted)
        val markedForReviewCount = genericSectionDetails.markedForReviewList?.size ?: 0
        list.add(SectionSummaryData(R.string.optional_section_name, genericSectionDetails.name))
        list.add(
            SectionSummaryData(
                R.string.number_of_questions,
                genericSectionDetails.totalQuestions.toString()
            )
        )
        list.add(SectionSummaryData(R.string.answered, attempted.toString()))
        list.add(SectionSummaryData(R.string.not_answered, unattempted.toString()))
        list.add(SectionSummaryData(R.string.mark_for_review, markedForReviewCount.toString()))
        list.add(SectionSummaryData(R.string.answered_and_marked_for_review, unAttempted.toString()))
        return TestOptionalSectionSummaryData(list)
    }

    /**
     * The question fetch is awaited first because its chooseOptionalSecInTest flag decides whether
     * the chosen-section fetch runs. That fetch is also awaited before the response and
     * saved-question fetches start, and those two then run concurrently. All results go to
     * buildQuestionsAndSections, which fills attemptDetails and returns the question ids in load
     * order.
     */
    suspend fun getQuestionsData(
        rsId: String,
        type: String,
        accessType: String,
        correlationId: String,
        testSlug: String,
        attemptDetails: TestAttemptDetails
    ): MutableList<Any> {
        return withContext(ioDispatcher) {
            val questionsJob = async(
                block = QuizQuestionsFetch(
                    this@TestAttemptRepo, rsId, type, testSlug,
                    accessType, correlationId, attemptDetails
                )
            )
            val questions = questionsJob.await()
            var selection: ChosenOptionalSectionResponseBody? = null
            if (questions.data?.chooseOptionalSecInTest == true) {
                val chosenJob = async(
                    block = ChosenOptionalSectionFetch(this@TestAttemptRepo, rsId, attemptDetails)
                )
                selection = chosenJob.await().data
            }
            val responsesJob = async(
                block = QuizResponsesFetch(
                    this@TestAttemptRepo, rsId, testSlug,
                    accessType, correlationId, attemptDetails
                )
            )
            val savedJob = async(
                block = SavedQuestionResponseFetch(
                    this@TestAttemptRepo, rsId, accessType,
                    correlationId, testSlug, attemptDetails
                )
            )
            val responses = responsesJob.await()
            val saved = savedJob.await()
            return@withContext buildQuestionsAndSections(
                questions, responses, saved, attemptDetails, selection
            )
        }
    }

    /**
     * Starts the instructions and state fetches together on the I/O dispatcher and waits for both
     * before merging them in buildQuizOverviewData.
     */
    suspend fun getQuizOverviewData(
        correlationId: String,
        testSlug: String,
        testId: String,
        type: String,
        testType: Int,
        refresh: Boolean
    ): QuizOverviewData {
        return withContext(ioDispatcher) {
            val instructionsJob = async(
                block = QuizOverviewFetch(this@TestAttemptRepo, correlationId, testType)
            )
            val stateJob = async(
                block = QuizStateFetch(
                    this@TestAttemptRepo, correlationId, type, testId,
                    testSlug, testType, refresh
                )
            )
            val instructions = instructionsJob.await()
            val state = stateJob.await()
            return@withContext buildQuizOverviewData(instructions, state)
        }
    }

    /**
     * Returns the raw remT of the last applied state, not the section-narrowed
     * attemptDetails.remTime.
     */
    fun getRemainingTime(): Int = remainingTime

    /**
     * Fetches the questions in another language and patches the loaded ones through
     * refreshLanguageData, so getQuestionsData must have filled questionsMap before this is
     * useful.
     */
    suspend fun getSelectedLangData(
        userId: String,
        rsId: String,
        selectedLanguage: String,
        type: String,
        testSlug: String,
        attemptDetails: TestAttemptDetails
    ) {
        withContext(ioDispatcher) {
            val languageJob = async(
                block = SelectedLangQuestionsFetch(
                    this@TestAttemptRepo, userId, rsId, testSlug,
                    selectedLanguage, type, attemptDetails
                )
            )
            val selectedLanguageData = languageJob.await()
            refreshLanguageData(selectedLanguageData, attemptDetails)
        }
    }

    /**
     * Names the forceAndroidUpdate field, the one field buildInstructionViewType reads from its
     * response.
     */
    internal fun forceUpdateJson(): String {
        return "{\"forceAndroidUpdate\": 1}"
    }

    /**
     * Only the force-update flag comes from the network; the summary rows are built locally from
     * attemptDetails.
     */
    suspend fun getInstructionViewData(
        isLastSection: Boolean,
        isFirstSection: Boolean,
        canEndTest: Boolean,
        currentSection: Int,
        attemptDetails: TestAttemptDetails
    ): TestInstructionViewType {
        return withContext(ioDispatcher) {
            val forceUpdateJob = async(
                block = ForceUpdateOverviewFetch(this@TestAttemptRepo, attemptDetails)
            )
            val forceUpdateResponse = forceUpdateJob.await()
            return@withContext buildInstructionViewType(
                isLastSection, isFirstSection, canEndTest,
                currentSection, attemptDetails, forceUpdateResponse
            )
        }
    }

    /**
     * Applying the fetched state updates this repository's active flag, remaining time, refresh
     * flag and nextAttemptNumber as well as attemptDetails.
     */
    suspend fun getTestStateData(
        userId: String,
        rsId: String,
        selectedLanguage: String,
        type: String,
        attemptDetails: TestAttemptDetails,
        minutes: Boolean,
        serverTime: Int,
        notify: Boolean
    ) {
        withContext(ioDispatcher) {
            val stateJob = async(
                block = TestStateFetch(
                    this@TestAttemptRepo, userId, type, rsId,
                    selectedLanguage, minutes, serverTime, notify
                )
            )
            val state = stateJob.await()
            applyTestStateData(state, attemptDetails)
        }
    }

    fun isActive(): Boolean {
        return active
    }

    fun isPremiumUser(): Boolean {
        return AppPrefs.isGlobalPassValid()
    }

    /**
     * Like the other post methods here, runs its fetch block as an async task on the I/O
     * dispatcher and returns the awaited response body.
     */
    suspend fun postOptionalSectionResponse(
        correlationId1: String,
        optionBody: OptionalSectionResponseBody,
        correlationId2: Int,
        currentQuestionId: Int
    ): PostResponseBody {
        return withContext(ioDispatcher) {
            val deferredResult = async(
                block = PostOptionalSectionFetcher(
                    this@TestAttemptRepo, correlationId1, optionBody,
                    correlationId2, currentQuestionId
                )
            )
            deferredResult.await()
        }
    }

    /**
     * JSON object naming fields with value 1, with nested objects listing the fields wanted inside
     * sections, langFilteredSections, langFilteredQuestions and ques; the sections part includes
     * compDetails, which buildQuestionsAndSections uses for comprehension headers.
     */
    internal fun testQueryJson(): String {
        return "{" +
            "\"chooseOptionalSecInTest\":1," +
            "\"endTime\":1,\"purchaseInfo\":1, " +
            "\"title\": 1, " +
            "\"duration\": 1, " +
            "\"specificExams\": 1, " +
            "\"servesOn\": 1, " +
            "\"target\": 1, " +
            "\"targetGroup\": 1, " +
            "\"targetSuperGroup\": 1, " +
            "\"isFree\": 1, " +
            "\"sectionTimeSharedFlag\": 1, " +
            "\"isSectionalSubmit\": 1, " +
            "\"instructions\": 1, " +
            "\"sections\": {" +
            "\"isTimeShared\": 1," +
            "\"subsections\": 1," +
            "\"isOptional\": 1," +
            "\"SSSNo\": 1," +
            "\"SSNo\": 1, " +
            "\"compDetails\": 1, " +
            "\"hasOptionalQuestions\": 1, " +
            "\"maxAttemptableCount\": 1 " +
            "}, " +
            "\"isLive\": 1, " +
            "\"optionalQuesPresent\": 1, " +
            "\"languages\": 1, " +
            "\"showCalculator\": 1, " +
            "\"showNormalCalculator\": 1, " +
            "\"langFilteredSections\": " +
            "{" +
            "\"isTimeShared\": 1," +
            "\"subsections\": 1," +
            "\"isOptional\": 1," +
            "\"SSSNo\": 1," +
            "\"SSNo\": 1," +
            "\"title\": 1, " +
            "\"time\": 1, " +
            "\"qCount\": 1, " +
            "\"hasOptionalQuestions\": 1, " +
            "\"maxAttemptableCount\": 1, " +
            "\"langFilteredQuestions\": " +
            "{" +
            "\"SSSNo\": 1," +
            "\"subjectLang\":1," +
            "\"_id\": 1, " +
            "\"lang\": 1, " +
            "\"negMarks\": 1, " +
            "\"posMarks\": 1, " +
            "\"isNum\": 1, " +
            "\"type\": 1," +
            " \"ques\": {" +
            "\"comp\": 1, " +
            "\"value\": 1, " +
            "\"options\": 1" +
            "}" +
            "}" +
            "}" +
            "}"
    }

    /**
     * Smaller field list for the overview: per section only qCount and maxM, which
     * buildQuizOverviewData sums into question count and marks.
     */
    internal fun instructionsQueryJson(): String {
        return "{" +
            "\"chooseOptionalSecInTest\": 1," +
            "\"isLive\": 1, " +
            "\"title\": 1, " +
            "\"duration\": 1, " +
            "\"languages\": 1, " +
            "\"endTime\":1 , " +
            "\"sections\": {" +
            "\"qCount\": 1, " +
            "\"maxM\": 1" +
            "}" +
            "}"
    }

    /**
     * Returns its input unchanged; used when appending comprehension text.
     */
    private fun passThrough(data: String): String {
        return data
    }

    /**
     * The fetch block receives prefered right after the body, ahead of correlationId2 and
     * correlationId3. postUnSyncedQuestions passes rsId as correlationId1, parentId and parentType
     * as correlationId2 and correlationId3, lessonId as prefered and nextAttemptNumber as
     * correlationId4.
     */
    suspend fun postQuestionResponse(
        correlationId1: String,
        responseBody: QuestionResponseBody,
        correlationId2: String,
        correlationId3: String,
        prefered: String,
        correlationId4: Int
    ): PostQuestionSyncResponse {
        return withContext(ioDispatcher) {
            val resultFetcher = async(
                block = PostQuestionSyncFetcher(
                    this@TestAttemptRepo, correlationId1, responseBody, prefered,
                    correlationId2, correlationId3, correlationId4
                )
            )
            resultFetcher.await()
        }
    }

    suspend fun postQuizPreferredLanguage(
        rsId: String,
        selectedLanguage: Int
    ): PostResponseBody {
        return withContext(ioDispatcher) {
            val deferred = async(
                block = PostQuizLanguageFetcher(this@TestAttemptRepo, rsId, selectedLanguage)
            )
            deferred.await()
        }
    }

    suspend fun postSelectedLangForTest(
        accessType: String,
        rsId: String,
        selectedLanguage: Int
    ): PostResponseBody {
        return withContext(ioDispatcher) {
            val langJob = async(
                block = PostSelectedLangFetcher(
                    this@TestAttemptRepo, accessType, rsId, selectedLanguage
                )
            )
            langJob.await()
        }
    }

    /**
     * Sends every stored answer of one test in a single offlineSync request, then updates each
     * posted row; returns early when the DAO gives null or no rows. If the post throws, the
     * exception propagates before any row is updated.
     */
    suspend fun postUnSyncedQuestions(params: String): Unit {
        val unSyncedResponses = questionDao.getQuestionsByTest(params) ?: return
        if (unSyncedResponses.isEmpty()) {
            return
        }
        val responseBody = QuestionResponseBody()
        var parentId = ""
        var parentType = ""
        var currentQuestion = ""
        var lessonId = ""
        var rsId = ""
        val questionResponses = HashMap<String, QuestionResponseDetails>()
        // Test, parent, lesson and current question values are overwritten by every row, so the
        // last row's values are sent; rows sharing a quesId collapse into one map entry, the later
        // row winning.
        for (item in unSyncedResponses) {
            rsId = item.testId
            parentId = item.parentId ?: ""
            parentType = item.parentType ?: ""
            lessonId = item.lessonId ?: ""
            currentQuestion = item.currentQuestionId
            val questionDetails = QuestionResponseDetails()
            questionDetails.isBookmarked = item.isBookmarked
            questionDetails.lang = item.lang
            // Multi-marked options are set only when non-empty, while markedOption falls back to
            // an empty string.
            if (item.multiMarkedOptions != null) {
                if (item.multiMarkedOptions?.isNotEmpty() == true) {
                    questionDetails.multiMarkedOptions =
                        item.multiMarkedOptions!!.toTypedArray<String>()
                }
            }
            if (!item.markedOption.isNullOrEmpty()) {
                questionDetails.markedOption = item.markedOption!!
            } else {
                questionDetails.markedOption = ""
            }
            questionDetails.sectionNumber = item.sectionNo
            // A time that fails to convert is skipped, leaving the detail's default time.
            try {
                questionDetails.time = item.time.toInt()
            } catch (e: Exception) {
            }
            questionResponses[item.quesId] = questionDetails
        }
        responseBody.task = "offlineSync"
        responseBody.currentQuestion = currentQuestion
        // Safe from the empty-list case because of the early return above.
        responseBody.offlineTimeSpent = computeOfflineTimeSpent(unSyncedResponses)
        responseBody.responses = questionResponses
        // nextAttemptNumber is still -1 here unless a test state was applied earlier.
        postQuestionResponse(rsId, responseBody, parentId, parentType, lessonId, nextAttemptNumber)
        // Only ids present in the sent map are updated, one DAO call each.
        for (item in responseBody.responses.keys) {
            saveOfflineResponse(rsId, item)
        }
    }

    // Without shared section time, the remaining time is narrowed to the current section.
    fun adjustRemainingTime(testAttemptDetails: TestAttemptDetails) {
        // Elapsed time is totalDuration minus the current remTime; sections are walked in the
        // map's iteration order, and the first whose duration exceeds what is left of that elapsed
        // time is current, so remTime becomes its unused part.
        if (!testAttemptDetails.timeShared) {
            var now = testAttemptDetails.totalDuration - testAttemptDetails.remTime
            // Example: total 3600, remTime 3000, durations 900 and 900 give elapsed 600, which is
            // below 900, so remTime becomes 300. If elapsed reaches the sum of all durations,
            // remTime stays as it was.
            for ((_, value) in testAttemptDetails.sectionDetailsHashMap) {
                if (now < value.duration) {
                    testAttemptDetails.remTime = value.duration - now
                    return
                }
                now -= value.duration
            }
        }
    }

    /**
     * Turns fetched questions, stored answers and saved ids into attemptDetails: test-level flags,
     * one GenericSectionDetails per language-filtered section keyed 1, 2 and so on, and one
     * QuestionDetails per question keyed by id. Section lists and maxMarks are added to rather
     * than reset. Returns the non-null question ids in load order.
     */
    internal fun buildQuestionsAndSections(
        questions: TestQuestions,
        responses: TestResponses,
        saved: NorraRioListResponse,
        attemptDetails: TestAttemptDetails,
        selection: ChosenOptionalSectionResponseBody?
    ): MutableList<Any> {
        // Saved question ids, used below to flag bookmarked questions.
        val questionIds = saved.data.qids
        val questions1 = ArrayList<Any>()
        // Runs across all sections from -1, so the first question gets index 0 and every section's
        // first and last indexes are positions in the whole test.
        var questionCounter = -1
        attemptDetails.totalDuration = questions.data?.duration ?: 0
        attemptDetails.testName = questions.data?.title
        questions.data?.purchaseInfo?.let {
            attemptDetails.purchaseInfo = it
        }
        questions.data?.isLive?.let {
            attemptDetails.isLiveTest = it
        }
        questions.data?.sectionTimeSharedFlag?.let {
            attemptDetails.timeShared = it
        }
        questions.data?.isSectionalSubmit?.let {
            attemptDetails.sectionalSubmit = it
        }
        questions.data?.hasSectionWithOptionalQuestions?.let {
            attemptDetails.hasSectionWithOptionalQuestions = it
        }
        // Only instruction entries with a value are kept; blank language tags are dropped below.
        val testInst = ArrayList<String>()
        questions.data?.instructions?.forEach { instructions ->
            instructions.value?.let { testInst.add(it) }
        }
        attemptDetails.testInstructions = testInst

        val firstTestInst = ArrayList<String>()
        questions.data?.languages?.forEach { tag ->
            tag?.let {
                if (it.isNotBlank()) {
                    firstTestInst.add(it)
                }
            }
        }
        attemptDetails.testLanguages = firstTestInst

        questions.data?.showCalculator?.let {
            attemptDetails.showCalculator = it
        }
        questions.data?.showNormalCalculator?.let {
            attemptDetails.showNormalCalculator = it
        }
        questions.data?.endTime?.let {
            attemptDetails.endTime = it
        }
        questions.data?.chooseOptionalSecInTest?.let {
            attemptDetails.chooseOptionalSecInTest = it
        }

        questions.data?.langFilteredSections?.forEachIndexed { index, langFilteredSectionList ->
            val currentSection = index + 1
            // Section numbers are 1-based list positions, not the SSNo from the data. The first
            // index is the next counter value: after two sections of 5 questions, the third
            // section starts at 10.
            attemptDetails.sectionDetailsHashMap[currentSection] = GenericSectionDetails().apply {
                this.lastVisitedQuestionIndex = questionCounter + 1
                this.isSubSectionTimeShared = langFilteredSectionList.isTimeShared
                // True only for a non-empty subsection list; buildNavigationData then groups this
                // section's questions under subsection headers.
                this.showSubSectionList =
                    !langFilteredSectionList.subsections.isNullOrEmpty()
                this.subsections = langFilteredSectionList.subsections
                langFilteredSectionList.title?.let {
                    this.name = it
                }
                this.isOptionalSection = langFilteredSectionList.isOptional
                langFilteredSectionList.hasOptionalQuestions?.let {
                    this.hasOptionalQuestions = it
                }
                langFilteredSectionList.maxAttemptableCount?.let {
                    this.maxAttemptableCount = it.toInt()
                }
                this.sectionNumber = currentSection
                langFilteredSectionList.time?.let {
                    this.duration = it.toInt()
                }
                langFilteredSectionList.qCount?.let {
                    this.totalQuestions = it.toInt()
                }
                this.ssNo = langFilteredSectionList.SSNo
                this.sssNo = langFilteredSectionList.SSSNo
                this.firstQuestionIndex = questionCounter + 1
            }

            // compNo numbers questions within the section from 1 and becomes questionNumber;
            // subsectionNumber is the next subsection expected to start.
            var compNo = 0
            var subsectionNumber = 1
            langFilteredSectionList.langFilteredQuestions?.forEach { langFilteredQuestionList ->
                var questionText = ""
                var isComp = false
                ++compNo
                questionCounter = questionCounter + 1
                var questionId = ""
                langFilteredQuestionList.id?.let { id ->
                    questionId = id
                    questions1.add(questionId)
                }
                // For a non-blank comprehension, looks through compDetails of sections whose SSNo
                // equals this section's 1-based position and prefixes a header for the range
                // holding compNo. Example: range 3 to 5 with compNo 4 gives a header reading Que
                // No. 3 - 5. When several ranges match the last one wins; with none, only the
                // comprehension text is used.
                langFilteredQuestionList.ques?.let { questionData ->
                    questionData.comp?.let {
                        if (it.isNotBlank()) {
                            var compQue = ""
                            questions.data?.sections?.forEach {
                                if (it.SSNo == currentSection) {
                                    it.compDetails?.forEach { compDetails ->
                                        compDetails?.compQuesFrom?.let { from ->
                                            val compQuestionFrom = from.toInt()
                                            compDetails?.compQuesTo?.let { to ->
                                                val compQuestionTo = to.toInt()
                                                val question = compNo
                                                if (compQuestionFrom <= question && question <= compQuestionTo) {
                                                    compQue =
                                                        "<u><i>Comprehension:</i></u> (" +
                                                            "Que No. " + compQuestionFrom +
                                                            " - " +
                                                            compQuestionTo +
                                                            ")"
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            questionText += compQue + "" + passThrough(it) + ""
                            isComp = true
                        }
                    }
                }

                var language = ""
                langFilteredQuestionList.lang?.let {
                    language = it
                }
                langFilteredQuestionList.ques?.value?.let {
                    questionText += it
                }

                val questionData = ArrayList<Any>()
                var isAttempted = false
                val markedResponses = ArrayList<String>()
                // Set whenever subjectLang is non-empty.
                val isSubjectLanguage =
                    !langFilteredQuestionList.subjectLang.isNullOrEmpty()
                var negMarks = 0F

                langFilteredQuestionList.negMarks
                    ?.let { negMarks = it.toFloat() }

                var posMarks = 0F
                // Each present posMarks is added onto attemptDetails.maxMarks, which is not reset
                // here, so it accumulates over all questions on top of any earlier value.
                langFilteredQuestionList.posMarks?.let {
                    posMarks = it.toFloat()
                    attemptDetails.maxMarks += posMarks
                }
                // When a question's SSSNo equals the expected subsection number, that subsection
                // records this question's overall index and the expectation moves on. Example:
                // SSSNo 1, 1, 2 at indexes 0, 1, 2 record 0 for subsection 1 and 2 for subsection
                // 2. A subsection number that is skipped stops any further recording.
                if (langFilteredQuestionList.SSSNo == subsectionNumber) {
                    attemptDetails.sectionDetailsHashMap[currentSection]?.subsections
                        ?.getOrNull(subsectionNumber - 1)
                        ?.lastVisitedQuestionIndex = questionCounter
                    subsectionNumber += 1
                }

                // isNum is the default; a present type overrides it: a match with
                // numericalTypeName forces numerical, a match with mcqTypeName gives single
                // choice, anything else multiple select. Without a type both choice flags stay
                // false.
                var isNumerical = langFilteredQuestionList.isNum ?: false

                var isMcq = false
                var isMsq = false
                langFilteredQuestionList.type?.let {
                    if (it == numericalTypeName) {
                        isMcq = false
                        isMsq = false
                        isNumerical = true
                    } else if (it == mcqTypeName) {
                        isMcq = true
                        isMsq = false
                    } else {
                        isMcq = false
                        isMsq = true
                    }
                }

                // A non-blank markedOption or a non-empty multiMarkedOptions adds the answers,
                // appends the id to the section's attemptedList and sets isAttempted.
                responses.data?.get(questionId)?.markedOption?.let {
                    if (it.isNotBlank()) {
                        markedResponses.add(it)
                        attemptDetails.sectionDetailsHashMap[currentSection]?.apply {
                            attemptedList?.add(questionId)
                        }
                        isAttempted = true
                    }
                }

                responses.data?.get(questionId)?.multiMarkedOptions?.let {
                    if (it.isNotEmpty()) {
                        markedResponses.addAll(it)
                        attemptDetails.sectionDetailsHashMap[currentSection]?.apply {
                            attemptedList?.add(questionId)
                        }
                        isAttempted = true
                    }
                }

                var isMarkedForReview = false
                // Any non-null isBookmarked sets isAttempted, true or false; only true adds the id
                // to markedForReviewList and sets isMarkedForReview.
                responses.data?.get(questionId)?.isBookmarked?.let {
                    if (it) {
                        attemptDetails.sectionDetailsHashMap[currentSection]?.apply {
                            markedForReviewList?.add(questionId)
                        }
                        isMarkedForReview = true
                    }
                    isAttempted = true
                }

                var isBookmarked = false
                // Being in the saved-id list sets both isBookmarked and isAttempted.
                if (!questionIds.isNullOrEmpty() && questionIds.contains(questionId)) {
                    isBookmarked = true
                    isAttempted = true
                }
                var elapsedTime = 0L
                responses.data?.get(questionId)?.time?.let {
                    elapsedTime = it.toInt().toLong()
                }

                // Option values are cleaned in place so the same objects passed into the choice
                // data already hold fixed text.
                langFilteredQuestionList.ques?.options?.forEach { optionData ->
                    optionData.value?.let { value ->
                        optionData.value = GoalPassUtils.fixImageSources(AppUtils.stripTrailingBreaks(value))
                    }
                }

                // Numerical questions keep only the first marked response, or an empty string.
                // Other questions get a choice entry only when options exist, so a non-numerical
                // question without options ends with empty questionData.
                if (isNumerical) {
                    var attempteddata = ""
                    if (markedResponses.size > 0) {
                        attempteddata = markedResponses[0]
                    }
                    questionData.add(
                        GenericOptionNumericalData(
                            attempteddata,
                            questionId,
                            currentSection,
                            GoalPassUtils.fixImageSources(AppUtils.stripTrailingBreaks(questionText))
                        )
                    )
                } else {
                    langFilteredQuestionList.ques?.options?.let {
                        questionData.add(
                            GenericOptionNonNumericalData(
                                GoalPassUtils.fixImageSources(AppUtils.stripTrailingBreaks(questionText)),
                                it as MutableList<Option>,
                                currentSection, markedResponses, questionId,
                                isMcq, isMsq, false
                            )
                        )
                    }
                }

                // Overwritten per question, so after the loop it holds the section's last index,
                // inclusive, which buildNavigationData turns into a subList end.
                attemptDetails.sectionDetailsHashMap[currentSection]?.apply {
                    this.lastQuestionIndex = questionCounter
                }

                attemptDetails.questionsMap[questionId] = QuestionDetails().apply {
                    this.isMAMCQ = isMsq
                    this.isMCQ = isMcq
                    this.isNumerical = isNumerical
                    this.questionId = questionId
                    this.sectionNumber = currentSection
                    this.questionValue = GoalPassUtils.fixImageSources(AppUtils.stripTrailingBreaks(questionText))
                    this.negMarks = negMarks
                    this.posMarks = posMarks
                    this.questionNumber = compNo
                    this.questionData = questionData
                    this.isBookmarked = isBookmarked
                    this.isMarkedForReview = isMarkedForReview
                    this.elapsedTime = elapsedTime
                    // Joins section and number without a separator: section 2, question 13 gives
                    // 213.
                    this.formattedCurrentQuestion = "" + currentSection + "" + compNo
                    this.questionLang = language
                    this.isComp = isComp
                    this.questionIndex = questionCounter
                    this.isAttempted = isAttempted
                    this.markedResponses = markedResponses
                    this.subjectLang = isSubjectLanguage
                    this.sssNo = langFilteredQuestionList.SSSNo
                }
            }

            // When optional sections can be chosen, sections sharing an SSNo are grouped in load
            // order in ssNoSiblingHashMap, so a choice can be matched against its siblings below.
            if (attemptDetails.chooseOptionalSecInTest) {
                if (attemptDetails.ssNoSiblingHashMap.containsKey(langFilteredSectionList.SSNo)) {
                    attemptDetails.sectionDetailsHashMap[currentSection]?.let {
                        (attemptDetails.ssNoSiblingHashMap[langFilteredSectionList.SSNo] as? MutableList<GenericSectionDetails>)?.add(it)
                    }
                } else {
                    attemptDetails.ssNoSiblingHashMap[langFilteredSectionList.SSNo] = ArrayList()
                    attemptDetails.sectionDetailsHashMap[currentSection]?.let {
                        (attemptDetails.ssNoSiblingHashMap[langFilteredSectionList.SSNo] as? MutableList<GenericSectionDetails>)?.add(it)
                    }
                }
            }
        }

        // Each chosen entry marks isChosen on every sibling whose sssNo equals the chosen
        // subsection number; SSNo values with no group are ignored.
        selection?.optionalSections?.forEach { chosenSection ->
            attemptDetails.ssNoSiblingHashMap[chosenSection.sectionSerialNumber]?.forEach {
                if (it.sssNo == chosenSection.subSectionSerialNumber) {
                    it.isChosen = true
                }
            }
        }
        // These run last because adjustRemainingTime needs totalDuration, timeShared and the
        // section durations set above.
        applyTestMetadata(questions, attemptDetails)
        adjustRemainingTime(attemptDetails)
        return questions1
    }

    /**
     * Merges instructions and state into the overview model. Question count and marks are sums
     * over sections: qCount 10 and 15 with maxM 20 and 30 give 25 questions and 50 marks. Blank
     * languages are dropped, and a state with isRefresh true selects the resume label over start.
     */
    internal fun buildQuizOverviewData(instructions: TestInstructionsResponse,
                                       state: TestState): QuizOverviewData {
        val data = QuizOverviewData().apply {
            instructions.data?.let {
                isLive = it.isLive
            }
            instructions.data?.endTime?.let {
                endTime = it
            }
            instructions.data?.title?.let {
                quizName = it
            }
            instructions.data?.duration?.let {
                time = it.toInt()
            }
            state.data?.isActive?.let {
                isActive = it
            }
        }

        val language = ArrayList<String>()
        instructions.data?.languages?.forEach { tag ->
            tag?.let {
                if (it.isNotBlank()) {
                    language.add(it)
                }
            }
        }
        data.languageInfo = language

        var questionCount = 0
        instructions.data?.sections?.forEach { section ->
            section.qCount?.let { questionCount += it.toInt() }
        }
        data.questionCount = questionCount

        var marks = 0.0F
        instructions.data?.sections?.forEach { section ->
            section.maxM?.let { marks += it.toFloat() }
        }
        data.marks = marks

        state.data?.isRefresh?.let { data.resumingTest = it }
        data.quizCTA =
            if (data.resumingTest) R.string.resume_quiz else R.string.start_quiz
        state.data?.finalStuLang?.let {
            data.lastAttemptedQuizLanguage = it
        }
        return data
    }

    /**
     * Builds four rows (time left, attempted, unattempted, marked) for the first case that holds,
     * checked in order: last section, first section, can end test; with none the list is empty.
     * Only the last-section case fills in time, from remTime through formatHms. Unattempted is
     * totalQuestions minus attempted, so marked questions are not subtracted.
     */
    fun buildInstructionViewType(
        isLastSection: Boolean,
        isFirstSection: Boolean,
        canEndTest: Boolean,
        currentSection: Int,
        testAttemptDetails: TestAttemptDetails,
        forceUpdate: TestInstructionsResponse
    ): TestInstructionViewType {
        val subTimes = ArrayList<Any>()

        // Totals every section: one with 10 questions, 4 attempted and 1 marked plus one with 5, 5
        // and 0 give 9 attempted, 6 unattempted and 1 marked.
        if (isLastSection) {
            var numAttempted = 0
            var numUnAttempted = 0
            var numMarkedForReview = 0
            for ((_, value) in testAttemptDetails.sectionDetailsHashMap) {
                numAttempted += value.attemptedList.size
                numUnAttempted += value.totalQuestions - value.attemptedList.size
                numMarkedForReview += value.markedForReviewList.size
            }
            // The time row carries 1 as its last argument, every count row 0.
            subTimes.add(
                SubmitTestData(
                    R.drawable.time, R.string.time_left,
                    formatHms(testAttemptDetails.remTime), "1"
                )
            )
            subTimes.add(
                SubmitTestData(
                    R.drawable.ic_circle_check, R.string.practice_attempted,
                    numAttempted.toString(), "0"
                )
            )
            subTimes.add(
                SubmitTestData(
                    R.drawable.ic_circle_minus, R.string.unattempted,
                    numUnAttempted.toString(), "0"
                )
            )
            subTimes.add(
                SubmitTestData(
                    R.drawable.ic_submit_marked_for_review, R.string.marked,
                    numMarkedForReview.toString(), "0"
                )
            )
        } else if (isFirstSection) {
            var numAttempted = 0
            var numUnAttempted = 0
            var numMarkedForReview = 0
            // Only the current section's key matches, and keys are unique, so the marked count is
            // added once.
            for ((key, value) in testAttemptDetails.sectionDetailsHashMap) {
                if (key == currentSection) {
                    numAttempted = value.attemptedList.size
                    numUnAttempted = value.totalQuestions - value.attemptedList.size
                    numMarkedForReview += value.markedForReviewList.size
                }
            }
            subTimes.add(
                SubmitTestData(
                    R.drawable.time, R.string.time_left,
                    "", "1"
                )
            )
            subTimes.add(
                SubmitTestData(
                    R.drawable.ic_circle_check, R.string.practice_attempted,
                    numAttempted.toString(), "0"
                )
            )
            subTimes.add(
                SubmitTestData(
                    R.drawable.ic_circle_minus, R.string.unattempted,
                    numUnAttempted.toString(), "0"
                )
            )
            subTimes.add(
                SubmitTestData(
                    R.drawable.ic_submit_marked_for_review, R.string.marked,
                    numMarkedForReview.toString(), "0"
                )
            )
        } else if (canEndTest) {
            var numAttempted = 0
            var numUnAttempted = 0
            var numMarkedForReview = 0
            // With sectional submit the current section is summarised; otherwise totals cover the
            // whole test as in the last-section case.
            if (testAttemptDetails.sectionalSubmit) {
                for ((key, value) in testAttemptDetails.sectionDetailsHashMap) {
                    if (key == currentSection) {
                        numAttempted = value.attemptedList.size
                        numUnAttempted = value.totalQuestions - value.attemptedList.size
                        numMarkedForReview = value.markedForReviewList.size
                    }
                }
            } else {
                for ((_, value) in testAttemptDetails.sectionDetailsHashMap) {
                    numAttempted += value.attemptedList.size
                    numUnAttempted += value.totalQuestions - value.attemptedList.size
                    numMarkedForReview += value.markedForReviewList.size
                }
            }
            subTimes.add(
                SubmitTestData(
                    R.drawable.time, R.string.time_left,
                    "", "1"
                )
            )
            subTimes.add(
                SubmitTestData(
                    R.drawable.ic_circle_check, R.string.practice_attempted,
                    numAttempted.toString(), "0"
                )
            )
            subTimes.add(
                SubmitTestData(
                    R.drawable.ic_circle_minus, R.string.unattempted,
                    numUnAttempted.toString(), "0"
                )
            )
            subTimes.add(
                SubmitTestData(
                    R.drawable.ic_submit_marked_for_review, R.string.marked,
                    numMarkedForReview.toString(), "0"
                )
            )
        }

        return TestInstructionViewType(subTimes).apply {
            // Missing response data or a missing flag means no forced update.
            forceAndroidUpdate = forceUpdate.data?.forceAndroidUpdate ?: false
        }
    }
}
