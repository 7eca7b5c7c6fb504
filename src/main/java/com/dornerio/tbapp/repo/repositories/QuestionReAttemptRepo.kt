/*
 * Builds and keeps the state behind a test-solutions re-attempt screen. It fetches a test's
 * answered questions and a list of saved question ids at the same time, then turns them into
 * question items, section filter entries, status filter chips and navigation-drawer rows, and
 * serves filtered views of that data. getTestAllQuestions must run first, because setupTestData
 * fills allQuestionsData, currentData, filterItems, sectionNavItems and sectionsQuestionsMap,
 * which later calls read and change. Status filters (selectedFilters plus the overtimeOnly flag)
 * combine with the section filter: filterBySection and handleAllSectionsFilter replace
 * currentData, and getFilteredData then filters it. A language change rewrites the existing items
 * in place and keeps their bookmark flags, and bookmark events patch the drawer rows and the
 * per-section saved counts.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.tests.LikeDislikeOnSolutionPostResponse
import com.dornerio.tbapp.models.tests.questionReAttempt.QuestionReAttemptData
import com.dornerio.tbapp.models.tests.questionReAttempt.QuestionReAttemptQuestionItem
import com.dornerio.tbapp.models.tests.questionReAttempt.TestDetailsDataForEvent
import com.dornerio.tbapp.models.tests.solutions.attemptStatusFilter.AttemptStatusFilterItem
import com.dornerio.tbapp.models.tests.solutions.drawer.TestSolutionNavDrawerQuestionItem
import com.dornerio.tbapp.models.tests.solutions.drawer.TestSolutionNavDrawerSectionItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.QuestionsResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.SectionsItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Answer
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Solutions
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Stats
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.OptionsItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.Question
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.SavedQuestionAllLangContent
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.SavedQuestionBookmarkUnbookmarkEvent
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.SavedQuestionContent
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.NorraRioListResponse
import com.dornerio.tbapp.models.tests.solutions.speedDialog.SpeedDetailsDialogParams
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.api.ResponseMapper

/**
 * One instance holds one test's data between calls. The filter, drawer and bookmark methods work
 * only on what the last getTestAllQuestions or getLanguageWiseChangedData stored.
 */
class QuestionReAttemptRepo : BaseRepository() {

    /**
     * Full unfiltered result from setupTestData. handleAllSectionsFilter restores currentData from
     * it, and attachSectionDetails rewrites its items after a language change.
     */
    private var allQuestionsData: QuestionReAttemptData? = null
    /**
     * Raw questions response from the last setupTestData. isAsm is read from its data.
     */
    private var questionsResponse: QuestionsResponse? = null
    /**
     * Saved-question response whose data.qids decides which questions count as saved or
     * bookmarked. While it is null, applyResponseData skips rebuilding the drawer.
     */
    private var norraRioResponse: NorraRioListResponse? = null
    /**
     * Copied into every QuestionReAttemptData this class builds.
     */
    private var containsSections: Boolean = false

    /**
     * Built from the retrofit instance of BaseRepository. It is internal, so other code in the
     * same module can reach it; nothing in this class calls it directly.
     */
    internal val questionService: ResponseMapper =
        retrofit.create(ResponseMapper::class.java)

    /**
     * Set in setupTestData from the same two response flags that setTestMode turns into testType.
     */
    private var isFree: Boolean = false
    private var isLive: Boolean = false

    /**
     * Copied from the response data in setupTestData and false until then; isAsm() reports it.
     */
    private var isAsm: Boolean = false

    /**
     * Data the chosen section currently shows. getFilteredData filters it without changing it,
     * while filterBySection and handleAllSectionsFilter replace it.
     */
    private var currentData: QuestionReAttemptData? = null
    /**
     * When true, a selected status label also requires response.isOvertime. With no label
     * selected, this flag alone keeps only overtime answers.
     */
    private var overtimeOnly: Boolean = false

    /**
     * Supplies four of the values passed to the speed dialog in getSpeedDialogParams.
     */
    private val questionHelper = WelnoNexRepo()

    /**
     * Remembered from the last fetch. testId, testName, testTarget and testType feed
     * getTestDetailsForEvent, which maps the nullable ones to "".
     */
    private var userId: String? = ""
    private var sectionId: String? = ""
    private var testId: String? = ""
    private var testName: String = ""
    private var testTarget: String? = ""
    private var testType: String = ""

    /**
     * Status filter chips rebuilt by setFilterItems. applyFilters and clearFilters toggle their
     * checked flags in place, and only AttemptStatusFilterItem entries are touched.
     */
    private val filterItems = ArrayList<Any>()
    /**
     * Flat drawer list: one section row for each section that has responses, followed by that
     * section's question rows while toggleSection has it open.
     */
    private var sectionNavItems: MutableList<Any> = mutableListOf()
    /**
     * Question rows for each section title ("All Questions" when the title is empty).
     * toggleSection inserts from here, and onBookmarkChanged patches entries here so a reopened
     * section shows current flags.
     */
    private val sectionsQuestionsMap = HashMap<String, List<Any>>()

    /**
     * Selected status labels such as "Correct" or "Unattempted". applyFilters adds a label only if
     * it is absent, and only clearFilters removes labels.
     */
    private val selectedFilters: MutableList<String> = ArrayList()

    /**
     * Used by postLikeDislike to send solution feedback.
     */
    private val likeDislikeService = CommonFeedbackRepository()

    // ─── Public API ──────────────────────────────────────────────────────────

    suspend fun getTestAllQuestions(
        testId: String,
        attemptId: String,
        userId: String,
        sectionId: String,
        courseId: String,
        testTitle: String,
        testTarget: String,
        language: Int
    ): QuestionReAttemptData {
        this.userId = userId
        this.sectionId = sectionId
        // Both blocks run concurrently on ioDispatcher inside one scope, and withContext returns
        // only after both finish. If either block throws, the scope fails and the other one is
        // cancelled.
        return withContext(ioDispatcher) {
            val qText   = async(block = GetAllQuestionsLambda(this@QuestionReAttemptRepo, testId, attemptId, userId, sectionId, courseId, testTitle, testTarget, language))
            val savedQ  = async(block = GetAllNorraRioLambda(this@QuestionReAttemptRepo, testId, courseId, testTitle, testTarget, language))
            // The !! turns a null result from either block into a NullPointerException. Otherwise
            // setupTestData fills all shared state and returns the data.
            setupTestData(qText.await()!!, savedQ.await()!!, testId)
        }
    }

    /**
     * Refetches the questions in another language and merges them into the given data. The
     * currentData parameter must not be null, because applyResponseData asserts it with !!.
     */
    suspend fun getLanguageWiseChangedData(
        examId: String,
        attemptId: String,
        userId: String,
        currentData: QuestionReAttemptData?,
        sectionId: String,
        courseId: String,
        testTitle: String,
        language: Int
    ): QuestionReAttemptData = withContext(ioDispatcher) {
        val questionsData = async(block = LanguageWiseChangedDataLambda(this@QuestionReAttemptRepo, attemptId, userId, examId, sectionId, courseId, testTitle, language))
        // The returned object is the passed-in instance, updated in place.
        applyResponseData(questionsData.await()!!, currentData)
    }

    /**
     * True when any status label is selected or the overtime toggle is on, even if no chip is
     * checked.
     */
    fun hasActiveFilters(): Boolean = selectedFilters.isNotEmpty() || overtimeOnly

    fun isOvertimeOnly() = overtimeOnly

    fun isAsm(): Boolean = isAsm

    /**
     * Before setupTestData runs, all four fields come out as "" from their initial values.
     */
    fun getTestDetailsForEvent() = TestDetailsDataForEvent().apply {
        testId = this@QuestionReAttemptRepo.testId ?: ""; testName = this@QuestionReAttemptRepo.testName
        target = this@QuestionReAttemptRepo.testTarget ?: ""; type = this@QuestionReAttemptRepo.testType
    }

    /**
     * Returns the backing list itself, so later applyFilters or setFilterItems changes show
     * through it.
     */
    fun getFilterItems(): List<Any> = filterItems

    fun getCurrentData(): QuestionReAttemptData? = currentData

    fun getSectionItems(): List<Any> = sectionNavItems

    /**
     * The status string sets exactly one flag. "Unattempted", and any value other than the four
     * listed labels, sets isUnattempted.
     */
    fun getSpeedDialogParams(question: Question, answer: Answer, quesNum: String): SpeedDetailsDialogParams {
        var isCorrect = false; var isPartial = false; var isIncorrect = false; var isUnattempted = false; var isOvertime = false
        when (answer.studentResStatus) {
            "Correct" -> isCorrect = true
            "Incorrect" -> isIncorrect = true
            "Overtime" -> isOvertime = true
            "Partially Correct" -> isPartial = true
            else -> isUnattempted = true
        }
        // These four values come from questionHelper, while best, average and user time are read
        // straight from the answer.
        val accuracyPercent = questionHelper.getAnswerTimeIcon(answer, question)
        val fasterThanPercent = questionHelper.getAnswerTimeLabel(answer, question)
        val slowerThanPercent = questionHelper.getAnswerScore(answer, question)
        val attempted = questionHelper.hasSelectedLangTips(answer)
        val bestTime = answer.stats.bestTime
        val averageTime = answer.stats.averageTime
        val userTime = answer.studentResponse.time
        // Arguments are positional, so their order must match the SpeedDetailsDialogParams
        // constructor.
        return SpeedDetailsDialogParams(
            quesNum,
            isCorrect,
            isPartial,
            isIncorrect,
            isUnattempted,
            isOvertime,
            accuracyPercent,
            fasterThanPercent,
            bestTime,
            averageTime,
            userTime,
            slowerThanPercent,
            attempted
        )
    }

    /**
     * Only stores the flag. getFilteredData, filterBySection or handleAllSectionsFilter must run
     * to apply it.
     */
    fun setOvertimeOnly(enabled: Boolean) { overtimeOnly = enabled }

    /**
     * Each chip's checked state mirrors filterList exactly, but selectedFilters only grows. For
     * example, with "Correct" selected, applyFilters(["Incorrect"]) checks only the Incorrect chip
     * and leaves selectedFilters as ["Correct", "Incorrect"].
     */
    fun applyFilters(filterList: ArrayList<String>) {
        filterItems.filterIsInstance<AttemptStatusFilterItem>().forEach { it.isChecked = filterList.contains(it.filterName) }
        filterList.forEach { if (!selectedFilters.contains(it)) selectedFilters.add(it) }
    }

    /**
     * Resets both parts of the status filter: the labels and the overtime toggle.
     */
    fun clearFilters() {
        selectedFilters.clear()
        overtimeOnly = false
        filterItems.filterIsInstance<AttemptStatusFilterItem>().forEach { it.isChecked = false }
    }

    fun getSelectedFilters(): List<String> = selectedFilters

    /**
     * Three cases. If labels are selected, it keeps items whose status label is selected, and also
     * requires isOvertime when the toggle is on. With no labels and no toggle, it clears filters
     * and returns currentData as is. With only the toggle, it keeps overtime answers. currentData
     * itself is never changed here.
     */
    suspend fun getFilteredData(): QuestionReAttemptData? {
        var filteredData: QuestionReAttemptData? = null
        if (selectedFilters.isNotEmpty()) {
            joinFilters(selectedFilters)
            val matched = mutableListOf<QuestionReAttemptQuestionItem>()
            val data = currentData
            // With labels selected but no currentData, the result stays null.
            if (data != null) {
                for (item in data.questionsList) {
                    // The personality flag wins over attemptStatus. These label strings must equal
                    // the names stored in selectedFilters for items to match.
                    val label = if (!item.isPersonalityQuestion) {
                        when (item.attemptStatus) {
                            Questions.QuestionState.PARTIAL -> "Partially Correct"; Questions.QuestionState.WRONG -> "Incorrect"
                            Questions.QuestionState.CORRECT -> "Correct"
                            Questions.QuestionState.UNSEEN, Questions.QuestionState.SKIPPED -> "Unattempted"
                            Questions.QuestionState.OVERTIME -> "Overtime"; Questions.QuestionState.PERSONALITY_QUESTION -> "Personality"
                        }
                    } else "Personality"
                    // Example: with selectedFilters ["Incorrect"] and the toggle on, an incorrect
                    // item is kept only if its response is overtime, and a correct item is dropped
                    // either way.
                    if (selectedFilters.contains(label)) {
                        if (overtimeOnly) {
                            if (item.response.isOvertime) matched.add(item)
                        } else matched.add(item)
                    }
                }
                val latest = currentData
                if (latest != null) {
                    // Takes currentData's metadata and list, then swaps in the matched list.
                    filteredData = QuestionReAttemptData(latest.questionsList, latest.sectionsFilterList, latest.specificExamId,
                        latest.createdOn, latest.languages, containsSections)
                    filteredData.questionsList = matched
                }
            }
        } else {
            if (!overtimeOnly) {
                // Also unchecks every chip, in addition to clearing the already empty label list.
                clearFilters()
                return currentData
            }
            // currentData must be set here, or the !! throws.
            val overtime = currentData!!.questionsList.filter { it.response.isOvertime }
            filteredData = QuestionReAttemptData(currentData!!.questionsList, currentData!!.sectionsFilterList, currentData!!.specificExamId,
                currentData!!.createdOn, currentData!!.languages, containsSections)
            filteredData.questionsList = overtime
        }
        return filteredData
    }

    /**
     * Any name other than "All Sections" selects one section. It marks that name alone as true in
     * a new filter list and keeps items whose sectionName equals it. currentData becomes the whole
     * section, while the returned data applies the status filters when any are active.
     */
    fun filterBySection(filterName: String, data: QuestionReAttemptData?): QuestionReAttemptData? {
        if (filterName == "All Sections") return handleAllSectionsFilter()
        val updatedFilters = mutableListOf<HashMap<String, Boolean>>()
        val sectionQuestions = mutableListOf<QuestionReAttemptQuestionItem>()
        val filteredQuestions = mutableListOf<QuestionReAttemptQuestionItem>()
        data?.sectionsFilterList?.forEach { entry ->
            val name = entry.keys.elementAt(0); updatedFilters.add(hashMapOf(name to (filterName == name)))
        }
        data?.questionsList?.forEach { item ->
            if (item.sectionName == filterName) {
                sectionQuestions.add(item)
                // The status filter is tested only when a label is selected or the overtime toggle
                // is on.
                if (!(selectedFilters.isEmpty() && !overtimeOnly) && matchesFilter(item)) filteredQuestions.add(item)
            }
        }
        currentData = QuestionReAttemptData(sectionQuestions, updatedFilters, data?.specificExamId,
            data?.createdOn, data?.languages, containsSections)
        // Example: section "Maths" has 10 questions and selectedFilters is ["Correct"] with 3
        // correct. The method returns those 3, while currentData holds all 10. With any filter
        // active, an empty match returns an empty list, not the section.
        return if (filteredQuestions.isEmpty() && selectedFilters.isEmpty() && !overtimeOnly) {
            QuestionReAttemptData(sectionQuestions, updatedFilters, data?.specificExamId, data?.createdOn, data?.languages, containsSections)
        } else {
            QuestionReAttemptData(filteredQuestions, updatedFilters, data?.specificExamId, data?.createdOn, data?.languages, containsSections)
        }
    }

    /**
     * Finds the section row by title. Opening inserts that section's question rows at idx + i + 1,
     * so they follow it in map order. Closing removes every question row carrying that title and
     * ends the loop. The same list object is returned.
     */
    fun toggleSection(testSolutionNavDrawerSectionItem: TestSolutionNavDrawerSectionItem, open: Boolean): List<Any> {
        val size = sectionNavItems.size
        for (idx in 0 until size) {
            val nav = sectionNavItems[idx]
            if (nav is TestSolutionNavDrawerSectionItem && nav.sectionTitle == testSolutionNavDrawerSectionItem.sectionTitle) {
                nav.isOpened = open
                if (open) {
                    val questions = getSectionQuestions(testSolutionNavDrawerSectionItem.sectionTitle)
                    if (!questions.isNullOrEmpty()) {
                        questions.forEachIndexed { i, q ->
                            if (q is TestSolutionNavDrawerQuestionItem) sectionNavItems.add(idx + i + 1, q)
                        }
                    }
                } else {
                    // Matching by sectionTitle removes all of that section's rows, wherever they
                    // sit in the list.
                    val toRemove = sectionNavItems.filterIsInstance<TestSolutionNavDrawerQuestionItem>()
                        .filter { it.sectionTitle == testSolutionNavDrawerSectionItem.sectionTitle }
                    if (toRemove.isNotEmpty()) {
                        sectionNavItems.removeAll(toRemove)
                        break
                    }
                }
            }
        }
        return sectionNavItems
    }

    /**
     * Updates the visible question row if its section is open and the stored row in
     * sectionsQuestionsMap. It then moves the section's savedCount by one, for example from 2 to 3
     * on bookmark or from 2 to 1 on unbookmark. The scan stops at the matching question row, which
     * comes after its own section row.
     */
    fun onBookmarkChanged(savedQuestionBookmarkUnbookmarkEvent: SavedQuestionBookmarkUnbookmarkEvent): List<Any> {
        val qId = savedQuestionBookmarkUnbookmarkEvent.questionId; val bookmarked = savedQuestionBookmarkUnbookmarkEvent.isBookmark
        var sectionItem: TestSolutionNavDrawerSectionItem? = null
        var sectionIndex = 0
        for (i in 0 until sectionNavItems.size) {
            val nav = sectionNavItems[i]
            if (nav is TestSolutionNavDrawerSectionItem && nav.sectionTitle == savedQuestionBookmarkUnbookmarkEvent.sectionName) {
                sectionIndex = i; sectionItem = nav
            }
            if (nav is TestSolutionNavDrawerQuestionItem && nav.quesId == qId) {
                nav.isBookmarked = bookmarked
                break
            }
        }
        if (sectionsQuestionsMap.keys.contains(savedQuestionBookmarkUnbookmarkEvent.sectionName)) {
            val sectionQuestions = sectionsQuestionsMap[savedQuestionBookmarkUnbookmarkEvent.sectionName]
            sectionQuestions?.forEach { q ->
                if (q is TestSolutionNavDrawerQuestionItem && q.quesId == savedQuestionBookmarkUnbookmarkEvent.questionId)
                    q.isBookmarked = savedQuestionBookmarkUnbookmarkEvent.isBookmark
            }
            // Puts back the same list whose items were already changed in place.
            if (sectionQuestions != null) sectionsQuestionsMap[savedQuestionBookmarkUnbookmarkEvent.sectionName] = sectionQuestions
        }
        // The count changes only when a section row with the event's section name was found before
        // the scan stopped.
        if (sectionItem != null && sectionItem.sectionTitle == savedQuestionBookmarkUnbookmarkEvent.sectionName) {
            sectionItem.savedCount = if (bookmarked) sectionItem.savedCount + 1 else sectionItem.savedCount - 1
            sectionNavItems[sectionIndex] = sectionItem
        }
        return sectionNavItems
    }

    /**
     * Runs the feedback post on ioDispatcher and waits for its result.
     */
    suspend fun postLikeDislikeFeedback(solutionId: String?, feedbackType: String?, feedbackText: String?): LikeDislikeOnSolutionPostResponse =
        withContext(ioDispatcher) { async(block = PostLikeDislikeLambda(this@QuestionReAttemptRepo, solutionId, feedbackType, feedbackText)).await() }

    // ─── Data setup ──────────────────────────────────────────────────────────

    internal fun setupTestData(questions: QuestionsResponse, norraRio: NorraRioListResponse, testId: String?): QuestionReAttemptData {
        // Stores the test metadata, flags and both responses, then rebuilds the chips and the
        // drawer. It then builds one question item per response, in section order, and sets up
        // allQuestionsData and currentData from the same lists.
        this.testId = testId; testName = questions.data.testName ?: ""; containsSections = questions.data.containsSections
        val exams = questions.data.exams
        // The target is the first exam's title. It stays unchanged if the list is null or empty.
        if (!exams.isNullOrEmpty()) testTarget = exams[0].title
        isFree = questions.data.isFree; isLive = questions.data.isLive; setTestMode(questions.data.isFree, questions.data.isLive)
        questionsResponse = questions; questionsResponse?.data?.let { this.isAsm = it.isAsm }; norraRioResponse = norraRio
        // "MarkedForReview" and "TipsAndTricks" are dropped before the chips are built, and
        // setFilterItems drops "Overtime" too.
        val languages = questions.data.languages; setFilterItems(removeSpecialFilters(questions.data.filters))
        val sections = questions.data.sections
        val questionList = mutableListOf<QuestionReAttemptQuestionItem>(); val filterList = mutableListOf<HashMap<String, Boolean>>()
        // With null or empty sections, no question items or drawer rows are built, but the data
        // still carries the "All Sections" entry.
        if (!sections.isNullOrEmpty()) {
            buildSections(questions, norraRio, testId)
            sections.forEach { section ->
                section.responses?.forEach { resp ->
                    questionList.add(buildQuestionItem(resp.question, resp.answer, resp.questionNumber, questions.data.showCalculator, section.title, norraRio))
                }
            }
        }
        // Entry 0 is always "All Sections", selected. attachSectionDetails and applyResponseData
        // rely on entry 0 being this one and on entry i matching subjectFilters[i - 1].
        filterList.add(hashMapOf("All Sections" to true))
        val subjects = questions.data.subjectFilters
        // Subject entries are added only for two or more subjects, and null counts as one. For
        // example, ["Maths"] gives just "All Sections", while ["Maths", "English"] gives three
        // entries with both subjects false.
        val subjectsCount = subjects?.size ?: 1
        if (subjectsCount > 1) questions.data.subjectFilters?.forEach { filterList.add(hashMapOf(it to false)) }
        allQuestionsData = QuestionReAttemptData(questionList, filterList, getCourseId(questions), getCreatedOn(questions), languages, containsSections)
        currentData = QuestionReAttemptData(questionList, filterList, getCourseId(questions), getCreatedOn(questions), languages, containsSections)
        return QuestionReAttemptData(questionList, filterList, getCourseId(questions), getCreatedOn(questions), languages, containsSections)
    }

    /**
     * For each section, adds a summary row (only if it has responses) and caches its question
     * rows. It then replaces sectionNavItems with the new list and overwrites map entries for the
     * titles it sees.
     */
    private fun buildSections(questions: QuestionsResponse, norraRio: NorraRioListResponse, testId: String?) {
        val navItems = mutableListOf<Any>()
        questions.data.sections?.forEach { section ->
            addSectionSummary(navItems, section, norraRio)
            addSectionQuestions(section, norraRio)
        }
        sectionNavItems = navItems
    }

    /**
     * Captures bookmark flags by question id and saved counts by section title before rebuilding
     * from the new response. It reapplies them afterwards, so changes from onBookmarkChanged
     * survive even though norraRio still lists the old ids.
     */
    private fun rebuildSectionsKeepingBookmarks(questions: QuestionsResponse, norraRio: NorraRioListResponse) {
        val bookmarks = sectionsQuestionsMap.values.flatten().filterIsInstance<TestSolutionNavDrawerQuestionItem>().associate { it.quesId to it.isBookmarked }
        val savedCounts = sectionNavItems.filterIsInstance<TestSolutionNavDrawerSectionItem>().associate { it.sectionTitle to it.savedCount }
        buildSections(questions, norraRio, testId)
        sectionsQuestionsMap.values.flatten().filterIsInstance<TestSolutionNavDrawerQuestionItem>().forEach { q -> bookmarks[q.quesId]?.let { q.isBookmarked = it } }
        sectionNavItems.filterIsInstance<TestSolutionNavDrawerSectionItem>().forEach { s -> savedCounts[s.sectionTitle]?.let { s.savedCount = it } }
    }

    /**
     * Counts statuses and saved questions for one section and adds its drawer row. A section with
     * no responses gets no row.
     */
    private fun addSectionSummary(navItems: MutableList<Any>, section: SectionsItem, norraRio: NorraRioListResponse) {
        val sectionTitle = section.title
        val title = if (sectionTitle.isNullOrEmpty()) "All Questions" else sectionTitle
        val responses = section.responses
        if (responses.isNullOrEmpty()) return
        var correct = 0; var wrong = 0; var overtime = 0; var unattempted = 0; var partial: Int? = 0; var saved = 0; var hasMcq = false; val total = responses.size
        // "Unattempted" and any unknown status both add to unattempted.
        responses.forEach { resp -> when (resp.answer.studentResStatus) {
            "Correct" -> correct++; "Incorrect" -> wrong++; "Overtime" -> overtime++; "Unattempted" -> unattempted++
            "Partially Correct" -> partial = partial?.plus(1); else -> unattempted++ }
            // Saved means the question id is in qids. Null qids counts nothing as saved.
            if (norraRio.data.qids?.contains(resp.question.id) == true) saved++
            if (resp.question.type == "mamcq") hasMcq = true }
        // Share of attempted questions; partial answers only count in sections with multi-answer questions
        val accuracy = if (hasMcq) (((partial ?: 0) + correct + wrong + overtime) * 100 / total) else ((correct + wrong + overtime) * 100 / total)
        // Example: 9 responses with 4 correct, 2 incorrect and 1 overtime give (4+2+1)*100/9 = 77
        // after integer division. The partial count is passed as null when the section has no
        // "mamcq" question.
        navItems.add(TestSolutionNavDrawerSectionItem(title, accuracy, saved, correct, wrong, if (hasMcq) (partial ?: 0) else null, unattempted, false))
    }

    /**
     * Builds one drawer row per response, with the mapped state, flattened text, saved flag and
     * section title, and stores the rows under the section's title.
     */
    private fun addSectionQuestions(section: SectionsItem, norraRio: NorraRioListResponse) {
        if (section.responses.isNullOrEmpty()) return
        val sectionTitle = section.title
        val title = if (sectionTitle.isNullOrEmpty()) "All Questions" else sectionTitle
        val items = mutableListOf<Any>()
        section.responses?.forEach { resp ->
            val status = resp.answer.studentResStatus
            // Trailing breaks are stripped and newlines replaced by spaces, so the row text holds
            // no line breaks.
            val text = AppUtils.stripTrailingBreaks(resp.question.getHTMLValue()).replace("\n", " ")
            // A personality question takes PERSONALITY_QUESTION whatever its status, and unknown
            // statuses become UNSEEN.
            val state: Questions.QuestionState = if (resp.question.isPersonalityQuestion) { Questions.QuestionState.PERSONALITY_QUESTION } else {
                when (status) { "Correct" -> { Questions.QuestionState.CORRECT }
                    "Incorrect" -> { Questions.QuestionState.WRONG }
                    "Overtime" -> { Questions.QuestionState.OVERTIME }
                    "Partially Correct" -> { Questions.QuestionState.PARTIAL }
                    else -> { Questions.QuestionState.UNSEEN }
                }
            }
            val isSaved = norraRio.data.qids?.contains(resp.question.id) == true
            items.add(TestSolutionNavDrawerQuestionItem(resp.question.id, resp.questionNumber, state, text, isSaved, title, resp.question.isPersonalityQuestion)) }
        // Replaces any earlier list stored for the same title.
        sectionsQuestionsMap[title] = items
    }

    // Copies answers, questions and section names from the response into both the current and the full data,
    // and relabels their section filters with the response's subject filters
    private fun attachSectionDetails(questions: QuestionsResponse) {
        // Every item is matched against every response by question id. The !! on currentData,
        // allQuestionsData, sections and responses means any of them being null throws. These
        // items take the new answer and question as they come, without the bookmark carry-over
        // used for allQuestionsData below.
        currentData!!.questionsList.forEach { item -> for (section in questions.data.sections!!) { for (resp in section.responses!!) {
                    if (item.questionId == resp.question.id) { item.response = resp.answer; item.question = resp.question; item.sectionName = section.title; break } } } }
        val filterList = mutableListOf<HashMap<String, Boolean>>(); val curr = currentData!!.sectionsFilterList[0]
        // Entry 0 is renamed "All Sections" and keeps its old selected value, which must be
        // non-null.
        filterList.add(hashMapOf("All Sections" to curr[curr.keys.elementAt(0)]!!))
        for (i in 1 until currentData!!.sectionsFilterList.size) { val sec = currentData!!.sectionsFilterList[i]
            // Entry i is renamed to subjectFilters[i - 1] and keeps its boolean. For example, [All
            // Sections:false, Maths:true] with subjects ["Algebra"] becomes [All Sections:false,
            // Algebra:true]. Too few or null subject names throw.
            val label = questions.data.subjectFilters?.get(i - 1); filterList.add(hashMapOf(label!! to sec[sec.keys.elementAt(0)]!!)) }
        currentData!!.sectionsFilterList = filterList
        allQuestionsData!!.questionsList.forEach { item -> for (section in questions.data.sections!!) { for (resp in section.responses!!) {
                    // Keeps the old bookmark flag, copies it onto the new answer and question, and
                    // rebuilds the language content from them.
                    if (item.questionId == resp.question.id) { val saved = item.response.isBookMarked; item.response = resp.answer; item.response.isBookMarked = saved; item.question = resp.question; item.question.isBookMarked = saved; item.sectionName = section.title; item.savedQuestionAllLangContent = buildLangContent(item.question, item.response, saved); break } } } }
        val allFilterList = mutableListOf<HashMap<String, Boolean>>(); val allCurr = allQuestionsData!!.sectionsFilterList[0]
        allFilterList.add(hashMapOf("All Sections" to allCurr[allCurr.keys.elementAt(0)]!!))
        for (i in 1 until allQuestionsData!!.sectionsFilterList.size) { val sec = allQuestionsData!!.sectionsFilterList[i]
            val label = questions.data.subjectFilters?.get(i - 1); allFilterList.add(hashMapOf(label!! to sec[sec.keys.elementAt(0)]!!)) }
        allQuestionsData!!.sectionsFilterList = allFilterList
    }

    /**
     * Order matters: rebuild the drawer while the old bookmark state is still readable, merge into
     * the passed data, relabel its filters, then update the currentData and allQuestionsData
     * fields. The passed data may or may not be the same object as the currentData field.
     */
    internal fun applyResponseData(questions: QuestionsResponse, currentData: QuestionReAttemptData?): QuestionReAttemptData {
        norraRioResponse?.let { rebuildSectionsKeepingBookmarks(questions, it) }
        val data = currentData!!
        data.questionsList.forEach { item -> for (section in questions.data.sections!!) { for (resp in section.responses!!) {
                    if (item.questionId == resp.question.id) { val saved = item.response.isBookMarked; item.response = resp.answer; item.response.isBookMarked = saved; item.question = resp.question; item.question.isBookMarked = saved; item.sectionName = section.title; item.savedQuestionAllLangContent = buildLangContent(item.question, item.response, saved); break } } } }
        val filterList = mutableListOf<HashMap<String, Boolean>>(); val first = data.sectionsFilterList.getOrNull(0)
        // The first entry must exist and hold a non-null value, or the !! throws.
        filterList.add(hashMapOf("All Sections" to first?.get(first.keys.elementAt(0))!!))
        for (i in 1 until data.sectionsFilterList.size) { val sec = data.sectionsFilterList[i]
            val label = questions.data.subjectFilters?.get(i - 1); filterList.add(hashMapOf(label!! to sec[sec.keys.elementAt(0)]!!)) }
        data.sectionsFilterList = filterList
        // Runs after the passed data is merged and touches the fields currentData and
        // allQuestionsData.
        attachSectionDetails(questions)
        return data
    }

    // ─── Filtering ───────────────────────────────────────────────────────────

    private fun handleAllSectionsFilter(): QuestionReAttemptData? {
        // With a status filter active, currentData is reset to the full unfiltered list and the
        // filtered copy is returned. Otherwise currentData becomes allQuestionsData itself, which
        // is null before the first load.
        if (!(selectedFilters.isEmpty() && !overtimeOnly) && allQuestionsData != null) {
            val filtered = allQuestionsData!!.questionsList.filter { matchesFilter(it) }
            currentData = QuestionReAttemptData(allQuestionsData!!.questionsList, allQuestionsData!!.sectionsFilterList, allQuestionsData!!.specificExamId, allQuestionsData!!.createdOn, allQuestionsData!!.languages, containsSections)
            return QuestionReAttemptData(filtered, allQuestionsData!!.sectionsFilterList, allQuestionsData!!.specificExamId, allQuestionsData!!.createdOn, allQuestionsData!!.languages, containsSections)
        }
        currentData = allQuestionsData; return currentData
    }

    private fun matchesFilter(item: QuestionReAttemptQuestionItem): Boolean {
        val label = when (item.attemptStatus) {
            Questions.QuestionState.CORRECT -> "Correct"; Questions.QuestionState.WRONG -> "Incorrect"
            // Both the skipped and the unseen state map to the "Unattempted" label. A personality
            // question maps to "Personality" here, as in getFilteredData and getFilterStringRes.
            Questions.QuestionState.SKIPPED -> "Unattempted"; Questions.QuestionState.UNSEEN -> "Unattempted"
            Questions.QuestionState.OVERTIME -> "Overtime"; Questions.QuestionState.PARTIAL -> "Partially Correct"
            Questions.QuestionState.PERSONALITY_QUESTION -> "Personality" }
        // A selected label passes, and with the toggle on it must also be overtime. With no
        // labels, the toggle alone selects overtime answers. With neither, nothing passes, so
        // callers check for an active filter first.
        return when {
            selectedFilters.isNotEmpty() && selectedFilters.contains(label) -> if (overtimeOnly) item.response.isOvertime else true
            selectedFilters.isEmpty() && overtimeOnly -> item.response.isOvertime; else -> false }
    }

    /**
     * Returns null for a title with no cached rows, and toggleSection then inserts nothing.
     */
    private fun getSectionQuestions(sectionTitle: String?): List<Any>? {
        if (sectionsQuestionsMap.keys.contains(sectionTitle)) return sectionsQuestionsMap[sectionTitle]
        return null
    }

    // ─── Helpers ─────────────────────────────────────────────────────────────

    internal suspend fun postLikeDislike(solutionId: String?, feedbackType: String?, feedbackText: String?): LikeDislikeOnSolutionPostResponse =
        likeDislikeService.postSolutionLikeDislike(solutionId ?: "", feedbackType ?: "", feedbackText ?: "")

    /**
     * Maps the status to a state, with personality winning and unknown statuses becoming UNSEEN.
     * It sets the bookmark flag on the question and answer in place, then packs time state,
     * percent correct and language content into one item.
     */
    private fun buildQuestionItem(question: Question, answer: Answer, questionNumber: String?, showCalculator: Boolean, sectionTitle: String?, norraRio: NorraRioListResponse): QuestionReAttemptQuestionItem {
        val status = answer.studentResStatus
        val state: Questions.QuestionState = if (question.isPersonalityQuestion) Questions.QuestionState.PERSONALITY_QUESTION else when (status) {
            "Correct" -> Questions.QuestionState.CORRECT
            "Incorrect" -> Questions.QuestionState.WRONG
            "Overtime" -> Questions.QuestionState.OVERTIME
            "Partially Correct" -> Questions.QuestionState.PARTIAL
            else -> Questions.QuestionState.UNSEEN
        }
        val bookmarked = isBookmarked(norraRio, question.id)
        // Only UNSEEN counts as unattempted for the time state.
        val timeSt = getTimeState(answer.stats.averageTime, answer.studentResponse.time, state == Questions.QuestionState.UNSEEN)
        val avgCorrectPct = calcCorrectPercent(answer.stats)
        question.isBookMarked = bookmarked; answer.isBookMarked = bookmarked
        return QuestionReAttemptQuestionItem(question.id, questionNumber ?: "", state, question, answer, timeSt, showCalculator, sectionTitle ?: "", avgCorrectPct, buildLangContent(question, answer, bookmarked), question.isPersonalityQuestion)
    }

    /**
     * Holds only an "en" entry, and only when the solution has a non-empty value and ques is
     * present; otherwise the map is empty. The strip helpers change the options and solution in
     * place.
     */
    private fun buildLangContent(q: Question, a: Answer, isBookmarked: Boolean): SavedQuestionAllLangContent {
        val langMap = HashMap<String, SavedQuestionContent>()
        val solutions = a.solutions
        val ques = q.ques
        if (solutions != null && !solutions.value.isNullOrEmpty() && ques != null) {
            langMap["en"] = SavedQuestionContent(isBookmarked, stripOptionValues(ques.options), AppUtils.stripTrailingBreaks(ques.comp), a.numericalRangeModel, AppUtils.stripTrailingBreaks(ques.value), stripSolutionValue(solutions))
        }
        return SavedQuestionAllLangContent(langMap, q, a)
    }

    /**
     * Examples with avg 30: user 0 gives null, and avg 0 also gives null. Unattempted with user 40
     * gives SLOW and with user 20 gives ONTIME. Attempted with 20 gives SUPERFAST, 30 gives
     * ONTIME, and 45 gives SLOW. Doubles are compared exactly.
     */
    private fun getTimeState(avg: Double, user: Double, isUnattempted: Boolean): Questions.TimeState? {
        if (avg == 0.0 || user == 0.0) return null
        if (isUnattempted) return if (user > avg) Questions.TimeState.SLOW else Questions.TimeState.ONTIME
        return when { user < avg -> Questions.TimeState.SUPERFAST
            user == avg -> Questions.TimeState.ONTIME; else -> Questions.TimeState.SLOW }
    }

    /**
     * False for a null response, null data, or null or empty qids. Otherwise true only if qids
     * holds the id.
     */
    private fun isBookmarked(norraRio: NorraRioListResponse?, questionId: String?): Boolean {
        if (norraRio == null || norraRio.data == null) return false
        norraRio.data.qids?.let { return it.isNotEmpty() && it.contains(questionId) }; return false
    }

    /**
     * Example: 45 correct out of 120 students gives 45 / 120 * 100 = 37.5, truncated to "37". Zero
     * students or zero correct gives null, not "0".
     */
    private fun calcCorrectPercent(stats: Stats): String? {
        if (stats.totalStudents == 0.0 || stats.attempts.correct == 0) return null
        return (stats.attempts.correct / stats.totalStudents * 100).toInt().toString()
    }

    /**
     * Null or empty input gives null. Only the first key of each map is checked.
     */
    private fun removeSpecialFilters(filters: List<HashMap<String, String>>?): List<HashMap<String, String>>? {
        if (filters.isNullOrEmpty()) return null
        return filters.filter { it.keys.first() != "MarkedForReview" && it.keys.first() != "TipsAndTricks" }
    }

    /**
     * Changes the given options in place and returns the same list. Null or empty input gives
     * null.
     */
    fun stripOptionValues(options: List<OptionsItem>?): List<OptionsItem>? {
        if (options.isNullOrEmpty()) return null
        options.forEach { it.value = AppUtils.stripTrailingBreaks(it.value) }; return options
    }

    /**
     * Changes the given solution's value in place and returns the same object.
     */
    fun stripSolutionValue(solutionLangContent: Solutions): Solutions { solutionLangContent.value = AppUtils.stripTrailingBreaks(solutionLangContent.value); return solutionLangContent }

    /**
     * Any name not listed falls back to the "correct" string.
     */
    private fun getFilterStringRes(filterName: String): Int = when (filterName) {
        "Incorrect" -> R.string.incorrect; "Unattempted" -> R.string.unattempted
        "Partially Correct" -> R.string.partially_correct; "Correct" -> R.string.correct
        "MarkedForReview" -> R.string.mark_for_review; "Overtime" -> R.string.test_overtime
        "TipsAndTricks" -> R.string.tips_n_tricks; "All Questions" -> R.string.all_title
        "Personality" -> R.string.personality; else -> R.string.correct }

    /**
     * Rebuilds the chips from scratch and keeps the checked state of labels already selected.
     * "Overtime" gets no chip, and the second argument is true for the entry at the input's last
     * index.
     */
    private fun setFilterItems(filters: List<HashMap<String, String>>?) {
        filterItems.clear()
        filters?.let { f -> for (i in f.indices) {
            val filter = f[i]; val checked = selectedFilters.isNotEmpty() && selectedFilters.contains(filter.keys.elementAt(0))
            if (filter.keys.elementAt(0) != "Overtime") filterItems.add(AttemptStatusFilterItem(filter.keys.elementAt(0), i == f.size - 1, checked, getFilterStringRes(filter.keys.elementAt(0)))) } }
    }

    /**
     * Live wins over free: a test that is both gives "Live".
     */
    private fun setTestMode(free: Boolean, live: Boolean) { testType = if (live) "Live" else if (free) "Free" else "Paid" }

    /**
     * Empty strings become null, just like missing values.
     */
    private fun getCourseId(questions: QuestionsResponse) = questions.data.courseId?.takeIf { it.isNotEmpty() }
    private fun getCreatedOn(questions: QuestionsResponse) = questions.data.createdOn?.takeIf { it.isNotEmpty() }

    /**
     * Produces each name followed by a comma, for example "Correct,Incorrect,".
     */
    private fun joinFilters(filters: List<String>) = buildString { filters.forEach { append(it).append(",") } }
}
