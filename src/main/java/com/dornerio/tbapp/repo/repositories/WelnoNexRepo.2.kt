package com.dornerio.tbapp.repo.repositories

import android.text.Html
import android.text.TextUtils

import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.doubts.DoubtsOnAnalysisResultInformation
import com.dornerio.tbapp.models.doubts.DoubtsResponseOnAnalysis
import com.dornerio.tbapp.models.misc.Questions.QuestionState
import com.dornerio.tbapp.models.misc.Questions.TimeState
import com.dornerio.tbapp.models.tests.analysis2.DownloadTestAnalysisData
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2EditorNotesItem
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2RatingItem
import com.dornerio.tbapp.models.tests.analysis2.personalitySkillsItem.PersonalitySkillsResponse
import com.dornerio.tbapp.models.tests.analysis2.personality_skills.PersonalitySkillData
import com.dornerio.tbapp.models.tests.analysis2.personality_skills.PersonalitySkillItem
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.SectionalAnalysisItem
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.SectionalAnalysisSectionDetailsItem
import com.dornerio.tbapp.models.tests.solutions.QuestionTypeFiltersItem
import com.dornerio.tbapp.models.tests.solutions.TestSolutionQuestionItem
import com.dornerio.tbapp.models.tests.solutions.TestSolutionSectionItem
import com.dornerio.tbapp.models.tests.solutions.drawer.TestSolutionNavDrawerQuestionItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.QuestionsResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.SectionsItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.others.SpecificExam
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection.PercentileSectionResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.NorraRioListResponse
import com.dornerio.tbapp.models.tests.state.TestState
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import java.util.ArrayList
import java.util.HashMap

// This file shows part of the class WelnoNexRepo, which builds the items of the
// test solutions screen: sections, question lists, navigation drawer entries and time labels.
// Members used here and declared in other parts of the class:
// private fun responsesSize(sectionsItem: SectionsItem): Int
// private fun addAttemptsChips(attempts: Int, list: MutableList<Any>, label: String)
// private fun formatAnswerTime(answer: Answer, showTime: Boolean): String
// private fun containsQuestionId(response: NorraRioListResponse?, id: String?): Boolean
// private fun buildSavedQuestionContent(item: ResponsesItem, bookMarked: Boolean): SavedQuestionAllLangContent
// fun getPositiveScore(answer: Answer, question: Question): Int?
// fun getNegativeScore(answer: Answer, question: Question): Int?
// fun getFilterCount(filter: String): Int
// fun hasSelectedLangTips(answer: Answer): Boolean
// fun getAnswerScore(answer: Answer, question: Question): Int?
class WelnoNexRepo : BaseRepository() {
    private lateinit var sectionQuestions : HashMap<String, MutableList<Any>>
    private lateinit var sectionTitles : List<String>
    private lateinit var filterItems : List<Any>

    private var attemptNumber = 0
    private var analysisId : String? = null
    private var testId : String? = null
    private var testId2 : String? = null

    private var percentScale = 0f
    private var questionsResponse: QuestionsResponse? = null
    private var testState: TestState? = null
    private var feedbacks: Feedbacks? = null

    private fun addDoubtInformation(
        doubtsResponseOnAnalysis: DoubtsResponseOnAnalysis?,
        list: MutableList<Any>
    ) {
        // Without a doubts response, no doubt items are added.
        if (doubtsResponseOnAnalysis == null)
            return

        var doubtsOnAnalysisResult: DoubtsOnAnalysisResultInformation? = null

        val doubtsList = doubtsResponseOnAnalysis.data?.doubts

        if (!doubtsList.isNullOrEmpty()) {
            // Only the first doubt is inspected. The others are still shown through the whole
            // response object added below.
            val doubts = doubtsList[0]
            val id = doubts?.id
            val userName = doubts?.user?.name
            val tags = doubts?.tags

            if (id != null && userName != null && !tags.isNullOrEmpty()) {
                // Every subject-typed tag overwrites the result, so the last subject tag in the
                // list wins. The match is case-insensitive, so "Subject" and "SUBJECT" also count.
                for (i in tags.indices) {
                    val tag = tags[i]
                    if (tag != null && tag.type.equals("subject", true)) {
                        doubtsOnAnalysisResult =
                            DoubtsOnAnalysisResultInformation(tag, userName)
                    }
                }

                // The summary and the full response are added as a pair and in this order. Neither
                // is added unless a subject tag was found together with an id and a user name.
                if (doubtsOnAnalysisResult != null) {
                    list.add(doubtsOnAnalysisResult)
                    list.add(doubtsResponseOnAnalysis)
                }
            }
        }
    }

    private fun addEditorNote(
        list: MutableList<Any>
    ) {
        val editorNote = questionsResponse?.data?.editorNote
        // A null or empty editor note adds nothing. The HTML is flattened to plain text before it
        // is shown.
        if (!TextUtils.isEmpty(editorNote)) {
            val note = Html.fromHtml(editorNote).toString()
            list.add(TestAnalysis2EditorNotesItem(note))
        }
    }

    private fun addRatingItem(
        feedbacks: Feedbacks?,
        list: MutableList<Any>
    ) {
        // The rating prompt is added only when feedbacks were fetched (non-null) and hold no
        // entries. A null feedbacks object adds nothing, and so does any existing feedback.
        if (feedbacks != null && feedbacks.data.isNullOrEmpty()) {
            list.add(TestAnalysis2RatingItem(testId, testId2))
        }
    }

    private fun addPdfDownload(
        list: MutableList<Any>,
        response: QuestionsResponse?
    ) {
        val data = response?.data
        if (data != null) {
            val pdfUrl = data.pdfUrl
            // Only a non-blank PDF link produces a download item. A null or whitespace-only link
            // is skipped.
            if (pdfUrl != null && !pdfUrl.isBlank()) {
                val downloadTestAnalysisData = DownloadTestAnalysisData(pdfUrl)
                list.add(downloadTestAnalysisData)
            }
        }
    }

    /**
     * Classifies the student's time against the question's best time. Lower is faster.
     */
    private fun getTimeState(questionBestTime: Double, studentTime: Double): TimeState {
        return when {
            studentTime < questionBestTime -> {
                TimeState.SUPERFAST
            }
            // The times are compared as doubles with exact equality, so ONTIME needs an identical
            // value. For example, with a best time of 30.0, a student time of 25.0 gives
            // SUPERFAST, 30.0 gives ONTIME and 30.5 gives SLOW.
            studentTime == questionBestTime -> {
                TimeState.ONTIME
            }
            else -> {
                TimeState.SLOW
            }
        }
    }

    /**
     * Picks the label for a skipped question by time state. All three states map to a label, so
     * this always returns a string resource.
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

    /**
     * Picks the label for a correct answer by time state.
     */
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

    /**
     * Picks the label for an incorrect answer by time state.
     */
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

    /**
     * Picks the label for a partially correct answer by time state.
     */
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

        // Attempt chips are shown only after more than one completed attempt. With a null test
        // state none are added.
        testState?.data?.let {
            val attempts = it.attemptsCompleted
            // One completed attempt has nothing to switch between, so the chips would add nothing.
            if (attempts > 1) {
                addAttemptsChips(attempts, list, "Solutions")
            }
        }

        val sections = response.data.sections
        if (!sections.isNullOrEmpty()) {
            // Each section header is followed directly by its own questions, so list order mirrors
            // section order.
            for (section in sections) {
                val sectionTitle =
                    TestSolutionSectionItem(section.title, responsesSize(section).toString())
                // The could-have-attempted count and the optional-question flag are copied only
                // under the Unattempted filter. Under other filters they keep the item's defaults.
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
     * Adds one question item per response, in response order. A null response list adds nothing.
     * Bookmark state comes from the saved-questions response.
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
                    AppUtils.strip(response.question.HTMLValue)
                // Newlines become spaces so the stripped question text fits on a single line.
                questionText = questionText.replace("\n", " ")
                val questionId = response.question.id
                val isBookMarked = containsQuestionId(savedResponse, questionId)
                val studentResponse = response.answer.studentResStatus
                val isPersonalityQuestion = response.question.isPersonalityQuestion
                // The bookmark state is written back onto the shared response objects, so later
                // readers of this response see it too.
                response.question.bookMarked = isBookMarked
                response.answer.bookMarked = isBookMarked

                val isCorrect = studentResponse == "Correct"
                val isPartialCorrect = studentResponse == "Partially Correct"
                val isIncorrect = studentResponse == "Incorrect"
                val isOverTime = studentResponse == "Overtime"
                // Any status other than the four known strings counts as unattempted, including
                // null and unexpected values. So exactly one of the five flags is true for every
                // question.
                val isUnattempted =
                    !(isCorrect || isPartialCorrect || isIncorrect || isOverTime)
                val positiveScore = getPositiveScore(response.answer, response.question)
                val negativeScore = getNegativeScore(response.answer, response.question)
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
                        langCode,
                        sectionParam,
                        questionParam,
                        filterParam,
                        saveSolutionPause,
                        specificExams,
                        examParam,
                        isASMAssessment,
                        isPersonalityQuestion
                    )
                )
            }
        }
    }

    private fun buildQuestionFilters(
        sectionQuestions: List<HashMap<String, String>>?,
        questionParam: String?,
        totalQuestions: Int
    ): MutableList<Any> {
        val filters = mutableListOf<Any>()
        // When a question is preselected, "All Questions" is not marked selected, and the filter
        // whose key equals questionParam is selected instead. Without a preselected question, "All
        // Questions" starts selected.
        if (questionParam != null) {
            filters.add(
                QuestionTypeFiltersItem(
                    "All Questions",
                    "All Questions",
                    false,
                    true,
                    totalQuestions.toString(),
                    getFilterCount("All Questions"),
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
                    getFilterCount("All Questions"),
                    attemptNumber
                )
            )
        }
        // sectionQuestions must be non-null here, or this throws a NullPointerException. Each map
        // is read as one entry: only its first key is used as the filter name and its value as the
        // count, and an empty map makes first() throw NoSuchElementException.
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
                    getFilterCount(key),
                    attemptNumber
                )
            )
        }
        // An immutable copy is kept on the repo, while the caller receives the mutable list. Later
        // edits to the returned list do not reach filterItems.
        this.filterItems = filters.toList()
        return filters
    }

    /**
     * Builds the drawer entries for one section and stores them under its title. A section with no
     * responses leaves the map unchanged.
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
                // A status outside the four handled strings, including null, leaves the question
                // as UNSEEN in the drawer.
                var questionState = QuestionState.UNSEEN
                var questionText =
                    AppUtils.strip(response.question.HTMLValue)
                // Newlines become spaces so the stripped question text fits on a single line.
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
                // A null saved response or a null id list counts as not bookmarked.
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
            // only the later one's questions. The lateinit map must be assigned before this runs,
            // or the write throws UninitializedPropertyAccessException.
            this@WelnoNexRepo.sectionQuestions[sectionTitle] =
                navDrawerQuestions
        }
    }

    private fun addPersonalitySkills(
        analysisItems: MutableList<Any>,
        response: PersonalitySkillsResponse?
    ) {
        // Nothing is added when the response or its data is null or empty. Otherwise all skills go
        // into a single PersonalitySkillData item.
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

    private fun addPercentileSections(
        response: PercentileSectionResponse?,
        list: MutableList<Any>,
        examParam: String?
    ) {
        var percentileSections = ArrayList<SectionalAnalysisSectionDetailsItem?>()

        response?.data?.sectionalResult?.let { sectionalResult ->
            for (section in sectionalResult) {
                // Null entries in the sectional result are skipped.
                if (section != null) {
                    // A missing title becomes an empty string. Null rank, student count or
                    // percentile stay null instead of becoming the text "null".
                    val title = section.title ?: ""
                    val rank = section.rank?.toString()
                    val totalStudents = section.totalStudents?.toString()
                    val percentile = section.percentile?.toString()
                    percentileSections.add(
                        SectionalAnalysisSectionDetailsItem(
                            title,
                            viewType = "type_rank_percentile",
                            rank = rank,
                            totalStudents = totalStudents,
                            percentile = percentile
                        )
                    )
                }
            }
        }


        // The percentile card is added only if at least one section survived. An absent or empty
        // result adds nothing.
        if (percentileSections.isNotEmpty()) {
            val percentileSectionItem = SectionalAnalysisItem(
                viewType = "type_rank_percentile",
                sections = percentileSections
            )
            list.add(percentileSectionItem)
        }
    }

    companion object
}
