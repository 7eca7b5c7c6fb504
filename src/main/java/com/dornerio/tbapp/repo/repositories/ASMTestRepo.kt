/*
 * Keeps the client-side state of one test attempt and turns server data into typed rows for the
 * test screens. getASMViewPagerFragmentDetails loads questions, state and saved responses and
 * passes them to applyQuestions, which rebuilds the per-section SectionDetails map, the timing
 * fields and the marked and attempted lists. Page fetches then go through getASMTestQuestions into
 * buildQuestionList, which numbers questions per section and marks which rows belong to each
 * question. updateQuestionResponse feeds answer and bookmark changes back into the rows, the
 * section lists, the cached responses and the timer. The navigation, summary and submit builders
 * read the same map, so they reflect whatever applyQuestions and updateQuestionResponse last left
 * there.
 */
package com.dornerio.tbapp.repo.repositories

import android.os.Build
import android.text.TextUtils

import app.api.TestApi2

import app.prefs.AppPrefs

import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.PostResponseBody
import com.dornerio.tbapp.models.courseVideo.notes.models.UploadImageResponse
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.tests.asm.ASMTestQuestionHeader
import com.dornerio.tbapp.models.tests.asm.CompDetail
import com.dornerio.tbapp.models.tests.asm.Option
import com.dornerio.tbapp.models.tests.asm.PostQuestionSyncResponse
import com.dornerio.tbapp.models.tests.asm.QuestionResponseBody
import com.dornerio.tbapp.models.tests.asm.TestQuestions
import com.dornerio.tbapp.models.tests.asm.customClasses.ASMFixedComp
import com.dornerio.tbapp.models.tests.asm.customClasses.ASMFixedCompQuestionPlusOptions
import com.dornerio.tbapp.models.tests.asm.customClasses.ASMFixedCompQuestions
import com.dornerio.tbapp.models.tests.asm.customClasses.ASMTestTitle
import com.dornerio.tbapp.models.tests.asm.customClasses.AttemptedSectionData
import com.dornerio.tbapp.models.tests.asm.customClasses.AttemptedSectionsSummaryData
import com.dornerio.tbapp.models.tests.asm.customClasses.CollapsedNavItemData
import com.dornerio.tbapp.models.tests.asm.customClasses.CompTestQuestion
import com.dornerio.tbapp.models.tests.asm.customClasses.ExpandedNavItemData
import com.dornerio.tbapp.models.tests.asm.customClasses.FixedPageCompDetails
import com.dornerio.tbapp.models.tests.asm.customClasses.ReportQuestionData
import com.dornerio.tbapp.models.tests.asm.customClasses.SectionDetails
import com.dornerio.tbapp.models.tests.asm.customClasses.SectionsSummaryTitleData
import com.dornerio.tbapp.models.tests.asm.customClasses.SinglePageCompTestOptionsList
import com.dornerio.tbapp.models.tests.asm.customClasses.SubmitTestData
import com.dornerio.tbapp.models.tests.asm.customClasses.UnattemptedSectionsSummaryData
import com.dornerio.tbapp.models.tests.response.QuestionResponse
import com.dornerio.tbapp.models.tests.response.TestResponses
import com.dornerio.tbapp.models.tests.state.TestState
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Holds mutable per-attempt state shared by every method below; applyQuestions must run before the
 * list builders and counters return anything meaningful.
 */
class ASMTestRepo : BaseRepository() {

    /**
     * The network interface built from the inherited retrofit instance; the fetch and post block
     * classes receive this repository and can reach it through its internal visibility.
     */
    internal val service: TestApi2 = retrofit.create(TestApi2::class.java)

    /** The attempt the fetches and posts belong to: the one after the completed ones. */
    internal fun attemptNo(): Int = (testState?.data?.attemptsCompleted ?: 0) + 1
    /**
     * Zero-based index of the comprehension being shown; it only feeds the currentComp number
     * (sectionOffset + 1) on the fixed-page range title row and changes only through
     * setSectionOffset.
     */
    private var sectionOffset: Int = 0
    /**
     * Saved answers keyed by question id; buildQuestionList reads markedOption and isBookmarked
     * from it, and updateQuestionResponse adds or edits entries in it.
     */
    var responses: TestResponses? = null
        private set

    /**
     * Latest server state of the attempt; remT in it seeds stateRemainingTime and remainingTime.
     */
    var testState: TestState? = null
        private set
    /**
     * When false, calculateRemainingTime narrows the countdown to the current section's time slot.
     */
    var sectionTimeShared: Boolean = false
        private set
    /**
     * Copied from the server's isSectionalSubmit flag in applyQuestions; it keeps its previous
     * value when the server omits the flag.
     */
    var sectionalSubmit: Boolean = false
        private set
    /**
     * Decides which title row getSectionsSummary puts first when the test is finished (skipped is
     * true).
     */
    var live: Boolean = false
        private set
    /**
     * Countdown value in seconds as this code treats it: set in calculateRemainingTime and reduced
     * by each response's time in updateQuestionResponse.
     */
    var remainingTime: Int = 0

    /**
     * One entry per section keyed by 1-based section number; applyQuestions replaces the whole
     * map, which also drops the isSinglePageCompAdded flags and the marked and attempted lists.
     */
    private var sectionDetailsMap = HashMap<Int, SectionDetails>()
    /**
     * Next question number to show per section. It starts at 1 the first time a section is built
     * and is not reset here, so numbering carries on across pages: after a first page of 5
     * questions the section's counter is 6.
     */
    private val questionCounts = HashMap<Int, Int>()

    /**
     * Id of the question last passed to updateQuestionResponse.
     */
    private var lastQuestionId: String = ""

    /**
     * The server's remT as it was when applyQuestions last ran, kept apart from remainingTime,
     * which counts down afterwards.
     */
    var stateRemainingTime: Int = 0
        private set

    /**
     * Total test time from the server; calculateRemainingTime subtracts remainingTime from it to
     * get the time already spent.
     */
    var duration: Int = 0
        private set
    var title: String = ""
        private set
    /**
     * Non-empty language codes from the latest load; cleared and refilled on each applyQuestions
     * call.
     */
    val languages = ArrayList<String>()

    // Returns the first image source in the HTML; protocol-relative sources get an https scheme.
    private fun extractImageSrc(html: String): String {
        // Empty input is returned as it is, while non-empty HTML without an img tag gives "".
        if (TextUtils.isEmpty(html)) return html
        // Group 1 captures the quoted src value of an img tag in single or double quotes; a src
        // with no quotes does not match.
        val pattern = Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>")
        val matcher: Matcher = pattern.matcher(html)
        while (matcher.find()) {
            val src = matcher.group(1)
            if (src != null) {
                return if (src.startsWith("//")) "https:$src" else src
            }
        }
        return ""
    }

    /**
     * Returns a list of typed rows for an adapter. With hasComps it holds a single
     * FixedPageCompDetails; without it, flat rows in order: optional comprehension, then per
     * question a header, its text and its option list. Numbering comes from questionCounts and
     * answer state from responses.
     */
    private fun buildQuestionList(
        data: TestQuestions,
        currentSection: Int,
        hasComps: Boolean,
        questionFetchOffset: Int,
        pageQuestionCount: Int
    ): List<Any> {

        val allQuestions = ArrayList<Any>()

        // Fixed-page layout: passage rows and question rows are gathered apart so the screen can
        // show the passage beside the questions.
        if (hasComps) {

            val compSubComponents = ArrayList<Any>()
            val subComponentsSpecial = ArrayList<Any>()

            // Missing section details or flag count as false, which puts the question text inside
            // the options row instead of giving it rows of its own.
            val infoOrdering: Boolean = sectionDetailsMap[currentSection]?.asmInformationOrdering ?: false

            // Only the first call for a section starts at 1; later pages keep counting from where
            // the previous one stopped.
            if (!questionCounts.containsKey(currentSection))
                questionCounts[currentSection] = 1

            data.data?.langFilteredSections?.let { sections ->
                var flag = false
                // flag is shared across all sections in the response, so the range title and
                // passage come from the first question only, even if the page holds several.
                sections.forEach { section ->

                    section.langFilteredQuestions?.forEach { question ->

                        val questionId: String = question.id ?: ""

                        if (!flag) {

                            // Range row: with questionFetchOffset 10 and pageQuestionCount 5 it
                            // shows skip 11 and limit 15, i.e. questions 11 to 15.
                            compSubComponents.add(
                                ASMTestTitle(
                                    title = R.string.comp_range,
                                    subTitle = 0,
                                    currentComp = sectionOffset + 1,
                                    skip = questionFetchOffset + 1,
                                    limit = questionFetchOffset + pageQuestionCount
                                )
                            )

                            // Only the first question's comp field becomes the passage; comp text
                            // on later questions of the page is not shown in this layout.
                            question.ques?.comp?.let { fixedComp ->
                                if (fixedComp.isNotEmpty()) {

                                    compSubComponents.add(
                                        ASMFixedComp(
                                            imageUrl = extractImageSrc(AppUtils.stripTrailingBreaks(fixedComp)),
                                            rawData = AppUtils.stripTrailingBreaks(fixedComp)
                                        )
                                    )
                                }
                            }

                            // Without information ordering, one shared title row opens the
                            // questions list before the first header.
                            if (!infoOrdering) {
                                subComponentsSpecial.add(
                                    ASMTestTitle(
                                        title = R.string.shortest_route_from,
                                        subTitle = R.string.passes_building
                                    )
                                )
                            }

                            // Set after the first question so the range row, passage and shared
                            // title are not repeated.
                            flag = true
                        }

                        // An unanswered question, or one with no saved response, gets "" here.
                        val attemptedOption = responses?.data?.get(questionId)?.markedOption ?: ""
                        var isMarked = false

                        // A null id means no header row and isMarked stays false, while the
                        // options still get "" as their question id.
                        val headerQuestionId = question.id
                        if (headerQuestionId != null) {
                            isMarked = responses?.data?.get(questionId)?.isBookmarked ?: false

                            // formattedCurrentQuestion encodes section and number, for example
                            // "s~2~q~3" for the third question of section 2; the options rows
                            // carry the same string.
                            subComponentsSpecial.add(
                                ASMTestQuestionHeader(
                                    questionId = headerQuestionId,
                                    questionNumber = questionCounts[currentSection].toString(),
                                    formattedCurrentQuestion = "s~$currentSection~q~${questionCounts[currentSection]}",
                                    isMarked = isMarked,
                                    attemptedOption = attemptedOption,
                                    sectionNumber = currentSection
                                )
                            )
                        }

                        val questionString = question.ques?.value ?: ""
                        // With information ordering the question text gets its own row followed by
                        // a "your answer" title row, and the options row below gets an empty
                        // question string.
                        if (infoOrdering) {

                            subComponentsSpecial.add(
                                ASMFixedCompQuestions(
                                    imageUrl = extractImageSrc(
                                        AppUtils.stripTrailingBreaks(questionString)
                                    ), rawData = AppUtils.stripTrailingBreaks(questionString)
                                )
                            )
                            subComponentsSpecial.add(
                                ASMTestTitle(
                                    title = R.string.your_answer,
                                    subTitle = 0
                                )
                            )
                            // Options are edited in place: each learns its question id, a 1-based
                            // optionId (the first option is 1) and the question's formatted
                            // position.
                            question.ques?.options?.forEachIndexed { index, option ->
                                option.questionId = questionId
                                option.optionId = index + 1
                                option.formattedCurrentQuestion =
                                    "s~$currentSection~q~${questionCounts[currentSection]}"
                            }

                            val optionsList = ArrayList<Option>()
                            question.ques?.options?.let { optionsList.addAll(it) }

                            subComponentsSpecial.add(
                                ASMFixedCompQuestionPlusOptions(
                                    question = "",
                                    optionsList = optionsList,
                                    attemptedOption = attemptedOption,
                                    isMarked = isMarked,
                                    sectionNumber = currentSection,
                                    questionId = questionId
                                )
                            )
                        } else {
                            // Same option tagging as the other branch; only where the question
                            // text ends up differs.
                            question.ques?.options?.forEachIndexed { index, option ->
                                option.questionId = questionId
                                option.optionId = index + 1
                                option.formattedCurrentQuestion =
                                    "s~$currentSection~q~${questionCounts[currentSection]}"
                            }

                            val optionsList = ArrayList<Option>()
                            question.ques?.options?.let { optionsList.addAll(it) }

                            subComponentsSpecial.add(
                                ASMFixedCompQuestionPlusOptions(
                                    question = questionString,
                                    optionsList = optionsList,
                                    attemptedOption = attemptedOption,
                                    isMarked = isMarked,
                                    sectionNumber = currentSection,
                                    questionId = questionId
                                )
                            )
                        }
                        // Records the last question built for the section; it is overwritten per
                        // question, so the final one on the page remains.
                        sectionDetailsMap[currentSection]?.questionId = questionId
                        // Moves the section counter on after each question whether or not it had
                        // an id.
                        questionCounts[currentSection]?.let {
                            questionCounts[currentSection] = it + 1
                        }
                    }
                }
            }

            allQuestions.add(
                FixedPageCompDetails(
                    compList = compSubComponents,
                    questionsList = subComponentsSpecial
                )
            )
        } else {

            // Flat layout uses the same persistent per-section numbering as the fixed-page branch.
            if (!questionCounts.containsKey(currentSection))
                questionCounts[currentSection] = 1

            data.data?.langFilteredSections?.let { sections ->

                sections.forEach { section ->

                    section.langFilteredQuestions?.forEach { question ->

                        val questionId: String = question.id ?: ""

                        // The section's comprehension is added once. The flag lives in
                        // SectionDetails, so later pages of the same section skip it until
                        // applyQuestions replaces the map; it is set even when the first question
                        // had no comp text.
                        if (sectionDetailsMap[currentSection]?.isSinglePageCompAdded != true) {
                            question.ques?.comp?.let { singlePageComp ->
                                if (singlePageComp.isNotEmpty()) {
                                    allQuestions.add(
                                        CompTestQuestion(
                                            question = Questions.correctImagesSrc(
                                                AppUtils.stripTrailingBreaks(
                                                    singlePageComp
                                                )
                                            ), rawData = AppUtils.stripTrailingBreaks(singlePageComp)
                                        )
                                    )
                                }
                            }
                            sectionDetailsMap[currentSection]?.isSinglePageCompAdded = true
                        }

                        // Answer and bookmark state come from the cached responses the same way as
                        // in the fixed-page branch.
                        val attemptedOption = responses?.data?.get(questionId)?.markedOption ?: ""
                        var isMarked = false
                        val headerQuestionId = question.id
                        if (headerQuestionId != null) {
                            isMarked = responses?.data?.get(questionId)?.isBookmarked ?: false

                            allQuestions.add(
                                ASMTestQuestionHeader(
                                    questionId = headerQuestionId,
                                    questionNumber = questionCounts[currentSection].toString(),
                                    formattedCurrentQuestion = "s~$currentSection~q~${questionCounts[currentSection]}",
                                    isMarked = isMarked,
                                    attemptedOption = attemptedOption,
                                    sectionNumber = currentSection
                                )
                            )
                        }

                        // A question with no text gets no text row, but its header and options
                        // rows are still added.
                        question.ques?.value?.let {
                            allQuestions.add(
                                CompTestQuestion(
                                    question = Questions.correctImagesSrc(
                                        AppUtils.stripTrailingBreaks(
                                            it
                                        )
                                    ), rawData = AppUtils.stripTrailingBreaks(it)
                                )
                            )
                        }

                        // Tags each option in place with its question id, 1-based index and
                        // formatted position so option rows can find their question.
                        question.ques?.options?.forEachIndexed { index, option ->
                            option.questionId = questionId
                            option.optionId = index + 1
                            option.formattedCurrentQuestion =
                                "s~$currentSection~q~${questionCounts[currentSection]}"
                        }

                        val optionsList = ArrayList<Option>()
                        question.ques?.options?.let { optionsList.addAll(it) }

                        // One row carries the whole option list together with the current answer
                        // and bookmark state.
                        allQuestions.add(
                            SinglePageCompTestOptionsList(
                                optionList = optionsList,
                                attemptedOption = attemptedOption,
                                isMarked = isMarked,
                                sectionNumber = currentSection,
                                questionId = questionId
                            )
                        )
                        // Besides the last question id, this branch also stores the number of the
                        // last question built, e.g. 15 after the fifteenth question of the
                        // section.
                        sectionDetailsMap[currentSection]?.questionId = questionId
                        questionCounts[currentSection]?.let {
                            sectionDetailsMap[currentSection]?.questionsFetchedCount = it
                        }
                        questionCounts[currentSection]?.let {
                            questionCounts[currentSection] = it + 1
                        }
                    }
                }
            }
        }
        // Rows appear in the order sections and questions came in the response; an empty or
        // missing response gives an empty list.
        return allQuestions
    }

    /**
     * Rebuilds all per-attempt state from one load. Order matters: the section map must be
     * assigned before the saved responses are sorted into its lists, and calculateRemainingTime
     * runs last because it reads duration, the shared-time flag and the section times set here.
     */
    private fun applyQuestions(
        data: TestQuestions, responses: TestResponses, currentSection: Int, testState: TestState
    ) {
        // Stored as fields so buildQuestionList and updateQuestionResponse can read and update
        // them later.
        this.responses = responses
        this.testState = testState
        // stateRemainingTime keeps its old value when the state has no remT.
        testState.data?.remT?.let {
            stateRemainingTime = it.toInt()
        }
        // Cleared first so languages from an earlier load do not stay; null and empty codes are
        // dropped.
        languages.clear()
        data.data?.languages?.forEach {
            if (!it.isNullOrEmpty())
                languages.add(it)
        }
        // Section numbers are 1-based
        val sectionsMap = HashMap<Int, SectionDetails>()
        // A section gets an entry only if it has both a title and a question count; the later
        // passes use ?. and so skip sections without one.
        data.data?.sections?.withIndex()?.forEach { section ->
            val index = section.index + 1
            section.value.title?.let { sectionName ->
                val questionCount = section.value.qCount?.toInt()
                questionCount?.let {
                    sectionsMap[index] = SectionDetails()
                    sectionsMap[index]?.title = sectionName
                    sectionsMap[index]?.totalQuestionsCount = it
                }
            }
        }
        // Instruction text and optional time are attached to the section named by sectionNumber,
        // which is 1-based like the map keys.
        data.data?.aSMInstructions?.forEach {
            val sectionNo = it.sectionNumber?.toInt()
            if (sectionNo != null) {
                val instructions = it.text
                if (instructions != null) {
                    val sectionDetails = sectionsMap[sectionNo] as SectionDetails
                    sectionDetails.instructions = instructions
                    val instructionsTime = it.time
                    if (instructionsTime != null) {
                        sectionDetails.instructionsTime = instructionsTime.toInt()
                    }
                    sectionsMap[sectionNo] = sectionDetails
                }
            }
        }
        // Second pass by the same 1-based index fills comprehension size, comprehension details,
        // section time and information ordering when the server sent them.
        data.data?.sections?.forEachIndexed { sectionIndex, section ->
            section.containsCompSize?.let {
                sectionsMap[sectionIndex + 1]?.containsCompSize = it
            }
            section.compDetails?.let {
                // The cast reuses the server list itself as a MutableList.
                sectionsMap[sectionIndex + 1]?.compDetails = it as MutableList<CompDetail>
            }
            section.time?.let {
                sectionsMap[sectionIndex + 1]?.sectionTime = it.toInt()
            }
            section.asmInformationOrdering?.let {
                sectionsMap[sectionIndex + 1]?.asmInformationOrdering = it
            }
        }
        // Replacing the map drops any lists and flags built for earlier pages.
        this.sectionDetailsMap = sectionsMap

        // Each test-level flag keeps its previous value when the server omits it.
        data.data?.isSectionalSubmit?.let {
            sectionalSubmit = it
        }
        data.data?.sectionTimeSharedFlag?.let {
            sectionTimeShared = it
        }
        data.data?.isLive?.let {
            live = it
        }
        data.data?.duration?.let {
            duration = it.toInt()
        }
        // Seeds the marked, attempted and marked-and-attempted lists from saved answers, using
        // each response's own sectionNumber; responses for sections not in the map are ignored.
        responses.data?.forEach { question ->
            var marked = false
            // marked remembers the bookmark so a question that is both bookmarked and answered
            // also goes into the combined list.
            if (question.value.isBookmarked == true) {
                sectionDetailsMap[question.value.sectionNumber]?.markedQuestionsList?.add(question.key)
                marked = true
            }
            // Only a non-empty markedOption counts as attempted.
            if (!question.value.markedOption.isNullOrEmpty() && question.value.markedOption!!.isNotEmpty()) {
                sectionDetailsMap[question.value.sectionNumber]?.questionsAttemptedList?.add(
                    question.key
                )
                if (marked)
                    sectionDetailsMap[question.value.sectionNumber]?.markedAndAttemptedQuestionList?.add(
                        question.key
                    )
            }
        }
        // Title stays unchanged when the server omits it.
        data.data?.title?.let {
            title = it
        }
        // Needs testState, duration, sectionTimeShared and the section times, all set above.
        calculateRemainingTime()
    }

    /**
     * Returns the instruction objects as they came, in server order; a response without
     * instructions gives an empty list.
     */
    private fun getInstructions(data: TestQuestions): List<Any> {
        val instructions = ArrayList<Any>()
        data.data?.aSMInstructions?.forEach { instructions.add(it) }
        return instructions
    }

    /**
     * A non-empty option adds the question to the section's attempted list once; an empty option
     * (answer cleared) removes it. A missing section changes nothing, because the contains check
     * gives null rather than false.
     */
    private fun updateAttemptedList(attemptedOption: String, sectionIndex: Int, questionId: String) {
        if (attemptedOption.isNotEmpty()) {
            if (sectionDetailsMap[sectionIndex]?.questionsAttemptedList?.contains(questionId) == false)
                sectionDetailsMap[sectionIndex]?.questionsAttemptedList?.add(questionId)
        } else
            sectionDetailsMap[sectionIndex]?.questionsAttemptedList?.remove(questionId)
    }

    /**
     * Same add-once or remove rule as updateAttemptedList, applied to the bookmark list.
     */
    private fun updateMarkedList(isMarked: Boolean, sectionIndex: Int, questionId: String) {
        if (isMarked) {
            if (sectionDetailsMap[sectionIndex]?.markedQuestionsList?.contains(questionId) == false)
                sectionDetailsMap[sectionIndex]?.markedQuestionsList?.add(questionId)
        } else
            sectionDetailsMap[sectionIndex]?.markedQuestionsList?.remove(questionId)
    }

    /**
     * Keeps the section's marked-and-attempted list equal to the questions in body that are both
     * bookmarked and answered. Every response in body is filed under sectionIndex, whatever
     * section it came from.
     */
    private fun syncMarkedAndAttempted(body: QuestionResponseBody, sectionIndex: Int) {
        var sectionQuestionIds = ArrayList<String>().toList()
        // sectionQuestionIds refers to the section's own list, so the contains checks below see
        // additions made earlier in the same loop and add no duplicates.
        sectionDetailsMap[sectionIndex]?.markedAndAttemptedQuestionList?.let {
            sectionQuestionIds = it
        }
        // Bookmarked with a non-empty option adds the id when absent; any other combination
        // removes it when present.
        body.responses.forEach { response ->
            if (response.value.isBookmarked && response.value.markedOption.isNotEmpty()) {
                if (!sectionQuestionIds.contains(response.key)) sectionDetailsMap[sectionIndex]?.markedAndAttemptedQuestionList?.add(
                    response.key
                )
            } else {
                if (sectionQuestionIds.contains(response.key)) sectionDetailsMap[sectionIndex]?.markedAndAttemptedQuestionList?.remove(
                    response.key
                )
            }
        }
    }

    /**
     * Field-selection document in which each listed field is set to 1, covering the
     * language-filtered sections and their questions.
     */
    private fun getLangFilteredSectionsQuery(): String {
        return """
            {"langFilteredSections": {"qCount": 1, "title": 1, "time": 1, "langFilteredQuestions": {"_id": 1, "ques": {"value": 1, "comp": 1, "options": 1, "isFixedComp": 1, "singlePageComp": 1}}}}
        """.trimIndent()
    }

    /**
     * Selection document for the instruction text and its section number.
     */
    private fun getAsmInstructionsQuery(): String {
        return """
            {"asmInstructions": {"text": 1, "sectionNumber": 1}}
        """.trimIndent()
    }

    /**
     * Selects the test-level fields, the section settings, the whole instructions field and the
     * same language-filtered question fields as getLangFilteredSectionsQuery.
     */
    private fun getFullQuery(): String {
        return """
            {"title": 1, "sectionTimeSharedFlag": 1, "isSectionalSubmit": 1, "languages": 1, "duration": 1, "isLive": 1, "sections": {"qCount": 1, "title": 1, "time": 1, "containsCompSize": 1, "compDetails": 1, "asmInformationOrdering" :1}, "asmInstructions": 1, "langFilteredSections": {"qCount": 1, "title": 1, "time": 1, "langFilteredQuestions": {"_id": 1, "ques": {"value": 1, "comp": 1, "options": 1, "isFixedComp": 1, "singlePageComp": 1}}}}
        """.trimIndent()
    }

    /**
     * Builds one navigation row per section: expanded for sectionNumber, collapsed for the others;
     * the order follows the HashMap's iteration. An empty map gives an empty list.
     */
    fun getNavItems(sectionNumber: Int): List<Any> {
        var navItems = ArrayList<Any>()
        if (!sectionDetailsMap.isNullOrEmpty()) {
            sectionDetailsMap.forEach { section ->
                if (section.key == sectionNumber) {
                    // Progress is an integer percentage, e.g. 7 attempted of 30 gives 700 / 30 =
                    // 23; a section with a count of 0 shows 0 rather than dividing by zero.
                    val expandedSection = ExpandedNavItemData(
                        sectionName = section.value.title,
                        sectionProgress = if (section.value.totalQuestionsCount > 0) (section.value.questionsAttemptedList.size * 100 / section.value.totalQuestionsCount) else 0,
                        attemptedQuestions = section.value.questionsAttemptedList.size.toString(),
                        markedQuestions = section.value.markedQuestionsList.size.toString(),
                        unattemptedQuestions = (section.value.totalQuestionsCount - section.value.questionsAttemptedList.size).toString()
                    )
                    navItems.add(expandedSection)
                } else {
                    // Collapsed rows carry the same numbers as the expanded row, computed the same
                    // way.
                    val collapsedSection = CollapsedNavItemData(
                        sectionName = section.value.title,
                        sectionProgress = if (section.value.totalQuestionsCount > 0) (section.value.questionsAttemptedList.size * 100 / section.value.totalQuestionsCount) else 0,
                        attemptedQuestions = section.value.questionsAttemptedList.size.toString(),
                        markedQuestions = section.value.markedQuestionsList.size.toString(),
                        unattemptedQuestions = (section.value.totalQuestionsCount - section.value.questionsAttemptedList.size).toString()
                    )
                    navItems.add(collapsedSection)
                }
            }
        }
        return navItems
    }

    /**
     * Loads one page of questions on the IO dispatcher and turns it into rows; buildQuestionList
     * gets previousQuestionsCount as its fetch offset, which the range row uses for its skip and
     * limit.
     */
    suspend fun getASMTestQuestions(
        testId: String,
        selectedLang: String,
        currentSection: Int,
        previousQuestionsCount: Int,
        q_count: Int,
        hasComps: Boolean,
        questionFetchOffset: Int
    ): List<Any> = withContext(ioDispatcher) {
        // The block is started and awaited at once, so the fetch runs to completion before any
        // rows are built.
        val questionsData =
            async(
                block = VallaNiaFetch(
                    this@ASMTestRepo,
                    testId,
                    selectedLang,
                    previousQuestionsCount,
                    q_count,
                    currentSection,
                    questionFetchOffset
                )
            ).await()
        return@withContext buildQuestionList(
            questionsData,
            currentSection,
            hasComps,
            previousQuestionsCount,
            q_count
        )
    }

    /**
     * Builds the end-of-test summary: sections after currentSection get two unattempted rows (an
     * instruction row and a plain one), the others get a six-line detail card. An empty map gives
     * an empty list with no title row.
     */
    fun getSectionsSummary(currentSection: Int, skipped: Boolean): List<Any> {
        val sectionsSummary = ArrayList<Any>()
        if (!sectionDetailsMap.isNullOrEmpty()) {
            sectionDetailsMap.forEach { section ->
                val qCount = section.value.totalQuestionsCount
                val attemptedCount = section.value.questionsAttemptedList.size
                val unattemptedCount =
                    section.value.totalQuestionsCount - section.value.questionsAttemptedList.size
                val markedCount = section.value.markedQuestionsList.size
                val markedAndAttemptedCount = section.value.markedAndAttemptedQuestionList.size

                val sectionData = ArrayList<AttemptedSectionData>()

                // Sections numbered above currentSection have not been reached, so only their
                // titles are shown.
                if (section.key > currentSection) {
                    sectionsSummary.add(
                        UnattemptedSectionsSummaryData(
                            description = section.value.title,
                            isInstruction = true
                        )
                    )
                    sectionsSummary.add(
                        UnattemptedSectionsSummaryData(
                            description = section.value.title
                        )
                    )
                } else {
                    // Detail lines in fixed order; only the last has isLastElement true.
                    sectionData.add(
                        AttemptedSectionData(
                            title = R.string.section_test,
                            titleValue = section.value.title,
                            isLastElement = false
                        )
                    )
                    sectionData.add(
                        AttemptedSectionData(
                            title = R.string.no_of_ques,
                            titleValue = qCount.toString(),
                            isLastElement = false
                        )
                    )
                    sectionData.add(
                        AttemptedSectionData(
                            title = R.string.answered,
                            titleValue = attemptedCount.toString(),
                            isLastElement = false
                        )
                    )
                    sectionData.add(
                        AttemptedSectionData(
                            title = R.string.not_answered,
                            titleValue = unattemptedCount.toString(),
                            isLastElement = false
                        )
                    )
                    sectionData.add(
                        AttemptedSectionData(
                            title = R.string.marked_for_review,
                            titleValue = markedCount.toString(),
                            isLastElement = false
                        )
                    )
                    sectionData.add(
                        AttemptedSectionData(
                            title = R.string.answered_marked_for_review,
                            titleValue = markedAndAttemptedCount.toString(),
                            isLastElement = true
                        )
                    )
                    // Inserting at index 0 reverses the attempted cards relative to the map's
                    // iteration order and places them ahead of the unattempted rows, which were
                    // appended.
                    sectionsSummary.add(
                        0,
                        AttemptedSectionsSummaryData(
                            sectionName = section.value.title,
                            list = sectionData
                        )
                    )
                }
            }
            // The title row goes in last at index 0 so it is first. Live and finished picks
            // check_status, not live and finished picks analysis, and an unfinished test picks
            // skip.
            if (skipped && live)
                sectionsSummary.add(
                    0, SectionsSummaryTitleData(skipText = R.string.check_status, isTestCompleted = skipped)
                )
            else if (skipped && !live)
                sectionsSummary.add(
                    0, SectionsSummaryTitleData(skipText = R.string.analysis, isTestCompleted = skipped)
                )
            else
                sectionsSummary.add(
                    0, SectionsSummaryTitleData(skipText = R.string.skip, isTestCompleted = skipped)
                )
        }
        return sectionsSummary
    }

    /**
     * Loads a test page's questions, state and saved responses, then applies them through
     * applyQuestions; it returns no rows.
     */
    suspend fun getASMViewPagerFragmentDetails(
        testId: String,
        selectedLang: String,
        previousQuestionsCount: Int,
        q_count: Int,
        currentSection: Int,
        hasComps: Boolean,
        pageNumber: Int,
        live: Boolean
    ) = withContext(ioDispatcher) {
        // The question fetch starts first and runs while the state and response fetches proceed.
        val questionsData =
            async(
                block = ViewPagerQuestionsFetch(
                    this@ASMTestRepo,
                    testId,
                    selectedLang,
                    previousQuestionsCount,
                    q_count,
                    currentSection,
                    pageNumber
                )
            )
        val testState = async(block = ViewPagerStateFetch(this@ASMTestRepo, testId, pageNumber, live))
        // Awaiting the state before creating the response fetch means responses are requested only
        // after the state has arrived.
        val awaitTestState = testState.await()
        val responses = async(block = ViewPagerResponseFetch(this@ASMTestRepo, testId, pageNumber))
        val awaitQuestions = questionsData.await()
        val awaitResponses = responses.await()
        // All three results must be present, since applyQuestions replaces responses, state and
        // the section map together.
        applyQuestions(awaitQuestions, awaitResponses, previousQuestionsCount, awaitTestState)
    }

    /**
     * Wraps the given report data in a one-element list on the IO dispatcher.
     */
    suspend fun getReportQuestionData(
        data: ReportQuestionData,
        testId: String
    ): List<ReportQuestionData> = withContext(ioDispatcher) {
        val reportQuestionList = ArrayList<ReportQuestionData>()
        reportQuestionList.add(data)
        reportQuestionList
    }

    /**
     * Returns the live map, not a copy, so changes made by a caller show up in every builder here
     * until the next applyQuestions.
     */
    fun getSectionDetailsMap(): HashMap<Int, SectionDetails> {
        return sectionDetailsMap
    }

    /** Page index of the fixed-page comprehension on screen; set before the timer starts. */
    private var currentCompIndex: Int = 0

    fun setCurrentCompIndex(index: Int) {
        currentCompIndex = index
    }

    /**
     * One page of a fixed-page comprehension section: pageSize questions from pageNum * pageSize,
     * with the comp rows split out (the first element is a FixedPageCompDetails). On resume the
     * page the student left (resumePageNum) becomes the comp page on screen.
     */
    suspend fun fetchFixedPageCompQuestions(
        testId: String,
        language: String,
        currentSecIndex: Int,
        pageNum: Int,
        pageSize: Int,
        resume: Boolean,
        resumePageNum: Int
    ): MutableList<Any> {
        // On resume the stored comp index moves to the page the student left; it is not changed
        // otherwise.
        if (resume) currentCompIndex = resumePageNum
        // For example pageNum 2 with pageSize 5 gives offset 10, so the page holds questions 11 to
        // 15.
        val offset = pageNum * pageSize
        // The offset serves both as the fetch offset and as the range row's base, and hasComps is
        // true, so the result holds a single FixedPageCompDetails.
        return getASMTestQuestions(testId, language, currentSecIndex, offset, pageSize, true, offset)
            .toMutableList()
    }

    /** The test's section titles in section order. */
    val sectionNames: ArrayList<String>
        get() = ArrayList(sectionDetailsMap.toSortedMap().values.map { it.title })

    /** Whether the server reports the attempt's session as active. */
    val isSessionActive: Boolean
        get() = testState?.data?.isActive == true

    /**
     * Fetches the section with zero question count and offset so that only the instructions are
     * taken from the result, in the selected language.
     */
    suspend fun getSelectedLangInstructions(
        testId: String,
        selectedLang: String,
        currentSection: Int
    ): List<Any> = withContext(ioDispatcher) {
        val questionsData =
            async(
                block = VallaNiaFetch(this@ASMTestRepo, testId, selectedLang, 0, 0, currentSection, 0)
            )
        val awaitQuestions = questionsData.await()
        return@withContext getInstructions(awaitQuestions)
    }

    /**
     * Counts for the submit dialog: when currentSection is in the map only that section is
     * counted, otherwise all sections are summed, so a key such as 0 gives test-wide totals. An
     * empty map gives an empty list.
     */
    fun getSubmitData(currentSection: Int): List<Any> {
        val submitTestData = ArrayList<Any>()
        if (!sectionDetailsMap.isNullOrEmpty()) {
            var attemptedCount = 0
            var unattemptedCount = 0
            var markedCount = 0

            if (sectionDetailsMap.containsKey(currentSection)) {
                val section = sectionDetailsMap[currentSection]
                attemptedCount = section?.questionsAttemptedList?.size ?: 0
                unattemptedCount = section?.totalQuestionsCount?.minus(
                    section.questionsAttemptedList.size
                ) ?: 0
                markedCount = section?.markedQuestionsList?.size ?: 0
            } else {
                // Unattempted is summed per section as total minus attempted, e.g. sections of 20
                // and 30 with 5 and 10 attempted give 35.
                sectionDetailsMap.forEach { section ->
                    attemptedCount += section.value.questionsAttemptedList.size
                    unattemptedCount += (section.value.totalQuestionsCount - section.value.questionsAttemptedList.size)
                    markedCount += section.value.markedQuestionsList.size
                }
            }

            // The time row carries an empty value; only the count rows get numbers here.
            submitTestData.add(
                SubmitTestData(
                    resourceId = R.drawable.time,
                    itemName = R.string.time_left,
                    itemValue = "",
                    itemColor = "1"
                )
            )
            submitTestData.add(
                SubmitTestData(
                    resourceId = R.drawable.ic_circle_check,
                    itemName = R.string.practice_attempted,
                    itemValue = attemptedCount.toString(),
                    itemColor = "0"
                )
            )
            submitTestData.add(
                SubmitTestData(
                    resourceId = R.drawable.ic_circle_minus,
                    itemName = R.string.unattempted,
                    itemValue = unattemptedCount.toString(),
                    itemColor = "0"
                )
            )
            submitTestData.add(
                SubmitTestData(
                    resourceId = R.drawable.ic_submit_marked_for_review,
                    itemName = R.string.marked,
                    itemValue = markedCount.toString(),
                    itemColor = "0"
                )
            )
        }
        return submitTestData
    }

    /**
     * Sends one response sync on the IO dispatcher and returns the server's reply after it
     * completes.
     */
    suspend fun postQuestionResponse(
        testId: String, responseBody: QuestionResponseBody, index: Int
    ): PostQuestionSyncResponse = withContext(ioDispatcher) {
        return@withContext async(
            block = PostQuestionResponseSync(
                this@ASMTestRepo, testId, responseBody, index
            )
        ).await()
    }

    /**
     * Collects device details on the calling side of the request: any stored theme value other
     * than 0 is sent as night mode, and the device string joins manufacturer, brand and model with
     * spaces.
     */
    suspend fun postMireLin(
        testId: String,
        mireLinId: String,
        type: String,
        description: String,
        reasonText: String,
        oldQuestionId: String,
        selectedLang: String,
        currentSection: Int
    ): PostResponseBody = withContext(ioDispatcher) {
        val isNightMode = AppPrefs.getTheme() != 0
        val deviceManufacturer = Build.MANUFACTURER + " " + Build.BRAND + " " + Build.MODEL
        return@withContext async(
            block = PostMireLin(
                this@ASMTestRepo,
                testId,
                mireLinId,
                type,
                description,
                reasonText,
                oldQuestionId,
                isNightMode,
                deviceManufacturer,
                selectedLang,
                currentSection
            )
        ).await()
    }

    /**
     * Uploads the multipart image part on the IO dispatcher and returns the upload response.
     */
    suspend fun postScreenshot(body: MultipartBody.Part): UploadImageResponse =
        withContext(ioDispatcher) {
            return@withContext async(
                block = PostScreenshotUpload(this@ASMTestRepo, body)
            ).await()
        }

    /**
     * Takes effect only for fixed-page range rows built after this call.
     */
    fun setSectionOffset(offset: Int) {
        sectionOffset = offset
    }

    // When sections are timed separately, the remaining time is that of the section in progress.
    fun calculateRemainingTime() {
        // The server's remT resets the countdown; without a state or remT the current value stays.
        testState?.data?.let {
            it.remT?.let { remT ->
                this.remainingTime = remT.toInt()
            }
        }
        // Time already spent is walked through the section times in map order. For example
        // duration 3600 and remT 2000 give 1600 spent; with two 1200 sections the first is passed
        // (1600 ≥ 1200, leaving 400), and in the second 400 < 1200, so remainingTime becomes 800.
        if (!sectionTimeShared) {
            var counter = duration - remainingTime
            sectionDetailsMap.forEach {
                if (counter < it.value.sectionTime) {
                    this.remainingTime = it.value.sectionTime - counter
                    // Stops at the first section whose slot is not used up; if spent time covers
                    // every section, remainingTime keeps the whole-test value from remT.
                    return
                } else
                    counter -= it.value.sectionTime
            }
        }
    }

    /**
     * Applies one answer or bookmark change: it edits the matching rows in list in place and
     * returns the same list, updates the section lists, lowers remainingTime by the response's
     * time and stores the change in the cached responses.
     */
    fun updateQuestionResponse(
        list: List<Any>,
        questionResponseBody: QuestionResponseBody,
        questionId: String,
        currentSection: Int
    ): List<Any> {
        // Header, single-page options and fixed-page options rows for the same question are all
        // updated, so every row type that shows its state stays in sync.
        list.forEach { question ->
            if (question is ASMTestQuestionHeader && question.questionId == questionId) {
                // Bookmark and answer are applied separately, and each one also updates the
                // section's marked or attempted list.
                if (questionResponseBody.responses[questionId] != null) {
                    val responseDetails = questionResponseBody.responses[questionId]
                    responseDetails?.isBookmarked?.let {
                        question.isMarked = it
                        updateMarkedList(it, currentSection, questionId)
                    }
                }
                if (questionResponseBody.responses[questionId] != null) {
                    val responseDetails = questionResponseBody.responses[questionId]
                    responseDetails?.markedOption?.let {
                        question.attemptedOption = it
                        updateAttemptedList(it, currentSection, questionId)
                    }
                }
            }
            if (question is SinglePageCompTestOptionsList && question.questionId == questionId) {
                if (questionResponseBody.responses[questionId] != null) {
                    val responseDetails = questionResponseBody.responses[questionId]
                    responseDetails?.isBookmarked?.let {
                        question.isMarked = it
                        updateMarkedList(it, currentSection, questionId)
                    }
                }
                if (questionResponseBody.responses[questionId] != null) {
                    val responseDetails = questionResponseBody.responses[questionId]
                    responseDetails?.markedOption?.let {
                        question.attemptedOption = it
                        updateAttemptedList(it, currentSection, questionId)
                    }
                }
            }
            if (question is ASMFixedCompQuestionPlusOptions && question.questionId == questionId) {
                if (questionResponseBody.responses[questionId] != null) {
                    val responseDetails = questionResponseBody.responses[questionId]
                    responseDetails?.isBookmarked?.let {
                        question.isMarked = it
                        updateMarkedList(it, currentSection, questionId)
                    }
                }
                if (questionResponseBody.responses[questionId] != null) {
                    val responseDetails = questionResponseBody.responses[questionId]
                    responseDetails?.markedOption?.let {
                        question.attemptedOption = it
                        updateAttemptedList(it, currentSection, questionId)
                    }
                }
            }
        }
        // Runs over every response in the body, not only questionId, filing them under
        // currentSection.
        syncMarkedAndAttempted(questionResponseBody, currentSection)
        this.lastQuestionId = questionId

        // The response's time is subtracted before it is cached, so a new entry below stores the
        // reduced remainingTime.
        questionResponseBody.responses[questionId]?.let {
            this.remainingTime -= it.time
        }

        questionResponseBody.responses[questionId]?.let {
            // A question not yet cached gets a new entry with lang, option, bookmark and the
            // current remainingTime; nothing is stored when responses or its data is null.
            if (responses?.data.isNullOrEmpty() || responses?.data?.containsKey(questionId) == false) {

                responses?.data?.put(
                    questionId, QuestionResponse(
                        lang = it.lang,
                        markedOption = it.markedOption,
                        time = remainingTime,
                        isBookmarked = it.isBookmarked
                    )
                )
            } else {
                // For a question already cached only option and bookmark change; its stored time
                // and lang stay as they were.
                responses?.data?.get(questionId)?.markedOption = it.markedOption
                responses?.data?.get(questionId)?.isBookmarked = it.isBookmarked
            }
        }
        // The same list instance comes back with rows changed in place, so a caller holding the
        // list already sees the changes.
        return list
    }
}
