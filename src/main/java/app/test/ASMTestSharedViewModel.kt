/*
 * Keeps the state that the screens of an ASM test share, and runs the test's repository calls in
 * viewModelScope. Most loaders publish their outcome on their own MutableLiveData as
 * RequestResult.Loading, followed by Success or Error. Loaded questions are cached by section
 * number, either as flat lists in sectionQuestions or, for fixed-page comprehension sections, as
 * per-page lists in fixedPageDetails. The QuestionCallback methods build a "sync"
 * QuestionResponseBody for one question and post it, then rewrite that section's cached list
 * through the repository. Elapsed time is always repository.remainingTime minus testStartTime,
 * floored at zero, and any reply whose remT is zero or less sets timeUp and fires timeUpLiveData.
 */
package app.test

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.LanguageCodes
import com.dornerio.tbapp.models.tests.asm.ASMInstruction
import com.dornerio.tbapp.models.tests.asm.QuestionResponseBody
import com.dornerio.tbapp.models.tests.asm.QuestionResponseDetails
import com.dornerio.tbapp.models.tests.asm.customClasses.ASMViewPagerFragmentDetails
import com.dornerio.tbapp.models.tests.asm.customClasses.FixedPageCompDetails
import com.dornerio.tbapp.models.tests.asm.customClasses.FixedPageCompQuestionDetails
import com.dornerio.tbapp.models.tests.asm.customClasses.SectionDetails
import com.dornerio.tbapp.models.tests.state.TestState
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.ASMTestRepo
import com.dornerio.tbapp.test.asm.sectionSummary.fragment.ASMTestSectionsSummaryDialogFragment
import com.dornerio.tbapp.test.asm.submitTestDialog.fragment.ASMTestSubmitDialogFragment
import kotlinx.coroutines.launch

class ASMTestSharedViewModel: ViewModel(), QuestionCallback {
    /**
     * Set when a server reply reports remT at or below zero, and passed to the repository by
     * loadSectionsSummary; nothing in this class sets it back to false.
     */
    var timeUp:Boolean = false
    var sectionIndex: Int = 0
    /**
     * Subtracted from repository.remainingTime to get the time spent on a question; a negative
     * difference is sent as 0.
     */
    var testStartTime: Long = 0
    var submitted: Boolean = false
    var submitDialog: ASMTestSubmitDialogFragment? = null
    var sectionsSummaryDialog: ASMTestSectionsSummaryDialogFragment? = null
    var testResumed = false
    private lateinit var countDownTimerViewModel: CountDownViewModel
    /**
     * Read by getCountDownTimerViewModel to choose between fetching the timer ViewModel from the
     * activity and returning the stored one.
     */
    var countDownInitialized = false
    val repository: ASMTestRepo = ASMTestRepo()
    val currentSectionData = MutableLiveData<Int>()
    var navigationEnabled = true
    val timeUpLiveData = MutableLiveData<Boolean>()
    val alertLiveData = MutableLiveData<Boolean>()
    val resumeLiveData = MutableLiveData<Boolean>()
    /**
     * One entry per pager page; a section with instructions takes two consecutive entries
     * (instructions, then questions), and resolveSectionIndex counts pages on that basis.
     */
    val viewPagerDetails = mutableListOf<ASMViewPagerFragmentDetails>()
    var testId  = ""

    var language: String = ""
        get() {
            // An empty stored value falls back to the locale manager's current language, so
            // requests never receive the empty default.
            if(field.isEmpty()){
                return BaseUiModule.localeManager.getLanguage()
            } else {
                return field
            }
        }

    var allowEditing = true
    var currentPage = 1
    /**
     * Keyed by section number; the flat question lists of single-page sections, grown by
     * mergeSectionQuestions and replaced after each posted response.
     */
    val sectionQuestions = HashMap<Int, MutableList<Any>>()
    val singlePageResult = MutableLiveData<RequestResult<Any>>()
    val viewPagerDetailsResult = MutableLiveData<RequestResult<Any>>()
    /**
     * Keyed by section number; each entry holds one questions list and one comp list per loaded
     * page.
     */
    val fixedPageDetails = HashMap<Int, FixedPageCompQuestionDetails>()
    val resumeResult = MutableLiveData<RequestResult<Any>>()
    val selectedQuestionId = MutableLiveData<String>()
    val sectionSummaryEvent = MutableLiveData<Boolean>()
    val networkErrorEvent = MutableLiveData<Boolean>()
    val sectionalSubmitResult = MutableLiveData<RequestResult<Any>>()
    val navigationResult = MutableLiveData<RequestResult<Any>>()
    val submitDialogResult = MutableLiveData<RequestResult<Any>>()
    val sectionsSummaryResult = MutableLiveData<RequestResult<Any>>()
    val instructionsResult = MutableLiveData<RequestResult<Any>>()
    val finishEvent = MutableLiveData<Boolean>()

    fun getSectionDetails(index: Int): SectionDetails? {
        // Null when index is not a key of the repository's section map.
        return repository.getSectionDetailsMap()[index]
    }

    /**
     * Maps a formatted question id such as "s~2~q~4" to a pager index by walking the section map
     * in its iteration order, counting one page per section plus one more for each section with
     * instructions. For example, with section 1 having instructions and section 2 not, key 1 takes
     * indexes 0 and 1, key 2 gets index 2, and 2 is returned. Empty ids, ids with fewer than two
     * fields, and unmatched sections all return 0.
     */
    fun resolveSectionIndex(curQuestion: String): Int {
        if(curQuestion.isEmpty()) return 0
        val parts = curQuestion.split("~")
        if(parts.size < 2) return 0
        // The second "~" field is the section number; a non-numeric value throws
        // NumberFormatException out of this method.
        var sectionNumber = parts[1].toInt()
        val sectionDetailsMap = repository.getSectionDetailsMap()
        var index = -1
        for((key, value) in sectionDetailsMap) {
            index++
            if(key == sectionNumber) {
                // A section with instructions occupies an extra page before its questions
                if(value.instructions.isNotEmpty()) {
                    // The remaining time goes onto the questions page that follows the
                    // instructions page, while the returned index is still that of the
                    // instructions page.
                    viewPagerDetails[index + 1].sectionTime = repository.remainingTime.toLong()
                } else {
                    viewPagerDetails[index].sectionTime = repository.remainingTime.toLong()
                }
                return index
            } else if(value.instructions.isNotEmpty()) {
                index++
            }
        }
        return 0
    }

    /** Sections with their own time lock the student into the current section. */
    val isTestLocked: Boolean
        get() = !repository.sectionTimeShared

    fun loadSelectedLangInstructions(selectedLang: String) {
        // Copies the text of each instruction fetched in selectedLang into every instruction page
        // with the same section number; an instruction with null text leaves the page as it was.
        // The Success payload is empty, because the new text is written into viewPagerDetails.
        viewModelScope.launch {
            try {
                instructionsResult.value = RequestResult.Loading("")
                val instructions = repository.getSelectedLangInstructions(testId, selectedLang, currentPage) as MutableList<ASMInstruction>
                for(inst in instructions) {
                    for(pagerDetail in viewPagerDetails) {
                        if((pagerDetail.isInstructionFragment)
                            && (pagerDetail.sectionNumber == inst.sectionNumber?.toInt())) {
                            inst.text?.let {
                                pagerDetail.instruction = it
                            }
                        }
                    }
                }
                instructionsResult.value = RequestResult.Success("")
            } catch (e: Exception) {
                e.printStackTrace()
                instructionsResult.value = RequestResult.Error(e)
            }
        }
    }

    fun loadViewPagerDetails(
        testType: Int,
        subjectIndex: Int,
        sectionIndex: Int
    ) {
        // Whatever the repository call returns is discarded, and only Success(Unit) or the caught
        // exception is published.
        viewModelScope.launch {
            try {
                viewPagerDetailsResult.value = RequestResult.Loading("")
                repository.getASMViewPagerFragmentDetails(
                    testId,
                    language,
                    testType,
                    subjectIndex,
                    sectionIndex,
                    false,
                    currentPage,
                    testResumed
                )
                viewPagerDetailsResult.value = RequestResult.Success(Unit)
            } catch (e: Exception) {
                e.printStackTrace()
                viewPagerDetailsResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * The first load for a section stores the caller's list itself, and later loads append to that
     * same list in place, so pages accumulate in load order.
     */
    internal fun mergeSectionQuestions(sectionNumber: Int, questions: MutableList<Any>) {
        if(sectionQuestions.containsKey(sectionNumber)) {
            val list = sectionQuestions[sectionNumber]!!
            list.addAll(questions)
            sectionQuestions[sectionNumber] = list
        } else {
            sectionQuestions[sectionNumber] = questions
        }
    }

    internal fun mergeFixedPageDetails(sectionNumber: Int, questions: MutableList<Any>){
        // Only the first element is read, and it must be a FixedPageCompDetails; an empty list or
        // another type throws.
        val question = questions[0] as FixedPageCompDetails
        if(fixedPageDetails.containsKey(sectionNumber)) {
            // plusElement appends each page's list as a single nested element without flattening
            // it, so after two pages questionsList has two entries, one per page.
            fixedPageDetails[sectionNumber]?.let { details ->
                details.questionsList = details.questionsList.plusElement(question.questionsList)
                details.compList = details.compList.plusElement(question.compList)
            }
        }
        else {
            val list = mutableListOf(question.questionsList)
            val compList = mutableListOf(question.compList)
            fixedPageDetails[sectionNumber] = FixedPageCompQuestionDetails(compList, list)
        }
    }

    val sectionNames: ArrayList<String>
        get() = repository.sectionNames

    fun getTestState(): TestState? {
        return repository.testState
    }

    /** The test's title, which the result screen's promotion bundle carries as its test name. */
    val testStatus: String
        get() = repository.title

    /** Whether each section is submitted on its own (the test's isSectionalSubmit). */
    val isSubmissionAllowed: Boolean
        get() = repository.sectionalSubmit

    fun getSectionDetailsMap(): HashMap<Int, SectionDetails> {
        return repository.getSectionDetailsMap()
    }

    val isSessionActive: Boolean
        get() = repository.isSessionActive

    private fun postQuestionResponse(
        body: QuestionResponseBody,
        questionId: String,
        sectionNumber: Int,
        actionType: Int) {
        // Sends one response and updates the local cache only after the server accepts it.
        // sectionQuestions is checked first, so a section present in both maps updates only its
        // flat list, and a section present in neither is posted but not cached. Failures set
        // networkErrorEvent instead of publishing a RequestResult.
        viewModelScope.launch {
            try {
                val response = repository.postQuestionResponse(testId, body, currentPage)
                val remTime = response.data?.remT
                remTime?.let {
                    if(it.toInt() <= 0) {
                        timeUp = true
                        timeUpLiveData.value = true
                    }
                }
                when {
                    sectionQuestions.containsKey(sectionNumber) -> {
                        val list = sectionQuestions[sectionNumber]
                        list?.let {
                            sectionQuestions[sectionNumber] =
                                repository.updateQuestionResponse(it, body, questionId, sectionNumber).toMutableList()
                        }
                    }
                    fixedPageDetails.containsKey(sectionNumber) -> {
                        // Each page's list is passed through updateQuestionResponse separately,
                        // which keeps the one-list-per-page shape.
                        fixedPageDetails[sectionNumber]?.let { details ->
                            details.questionsList = details.questionsList.map { list ->
                                repository.updateQuestionResponse(list, body, questionId, sectionNumber)
                            }
                        }
                    }
                }
            } catch(e: Exception) {
                e.printStackTrace()
                networkErrorEvent.value = true
            }
        }
    }

    fun startCountDownTimer(testType: Int, subjectIndex: Int, sectionIndex: Int) {
        // FixedPageLoader is the coroutine body, and it receives this view model together with the
        // indexes.
        viewModelScope.launch(block = FixedPageLoader(subjectIndex, this, testType, sectionIndex))
    }

    fun loadNavigationData(testType: Int) {
        // Follows the same Loading, then Success or Error pattern as the next two loaders, and
        // Success carries the repository's data unchanged.
        viewModelScope.launch {
            try {
                navigationResult.value = RequestResult.Loading("")
                val data = repository.getNavItems(testType)
                navigationResult.value = RequestResult.Success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                navigationResult.value = RequestResult.Error(e)
            }
        }
    }

    fun loadSubmitDialogData(testType: Int) {
        viewModelScope.launch {
            try {
                submitDialogResult.value = RequestResult.Loading("")
                val data = repository.getSubmitData(testType)
                submitDialogResult.value = RequestResult.Success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                submitDialogResult.value = RequestResult.Error(e)
            }
        }
    }

    fun loadSectionsSummary(testType: Int) {
        viewModelScope.launch {
            try {
                sectionsSummaryResult.value = RequestResult.Loading("")
                // The current timeUp flag is passed along with the test type.
                val data = repository.getSectionsSummary(testType, timeUp)
                sectionsSummaryResult.value = RequestResult.Success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                sectionsSummaryResult.value = RequestResult.Error(e)
            }
        }
    }

    fun loadSinglePageCompQuestions(
        testType: Int,
        subjectIndex: Int,
        sectionIndex: Int
    ) {
        // Here testType serves as the section key for merging, in the same way
        // buildQuestionResponseBody uses it to look up the section map. Success carries the whole
        // sectionQuestions map, not just the newly loaded page.
        viewModelScope.launch {
            try {
                singlePageResult.value = RequestResult.Loading("")
                val questions = repository.getASMTestQuestions(
                    testId,
                    language,
                    testType,
                    subjectIndex,
                    sectionIndex,
                    false,
                    currentPage
                )
                mergeSectionQuestions(testType, questions.toMutableList())
                singlePageResult.value = RequestResult.Success(sectionQuestions)
            } catch (e: Exception) {
                e.printStackTrace()
                singlePageResult.value = RequestResult.Error(e)
            }
        }
    }

    override fun onQuestionChanged(
        formattedCurrentQuestion: String,
        questionId: String,
        bookmarked: Boolean,
        markedOption: String,
        sectionNumber: Int,
    ) {
        // Sends the question's current bookmark and marked option with the elapsed time. Unlike
        // buildQuestionResponseBody, it leaves repository.remainingTime unchanged.
        val draftResponse = QuestionResponseDetails().apply {
            this.isBookmarked = bookmarked
            this.markedOption = markedOption
            lang = LanguageCodes.toLanguageCode(language)
            // For example, remainingTime 300 and testStartTime 250 give time 50, and a
            // testStartTime of 320 gives 0.
            time = if(repository.remainingTime - testStartTime.toInt() < 0) 0 else repository.remainingTime - testStartTime.toInt()
            Log.e("currentTime", testStartTime.toString())
            Log.e("remTime", repository.remainingTime.toString())
            this.sectionNumber = sectionNumber
        }
        val responses = HashMap<String, QuestionResponseDetails>().apply {
            put(questionId, draftResponse)
        }
        val body = QuestionResponseBody().apply {
            this.currentQuestion = formattedCurrentQuestion
            this.responses = responses
            task = "sync"
        }
        postQuestionResponse(body, questionId, sectionNumber, 1)
    }

    override fun onAnswerSubmitted(
        optionId: String,
        questionId: String,
        formattedCurrentQuestion: String,
        bookmarked: Boolean,
        sectionNumber: Int
    ) {
        // Built the same way as in onQuestionChanged, but optionId becomes the marked option, and
        // the post passes action type 0 instead of 1.
        val response = QuestionResponseDetails().apply {
            markedOption = optionId
            this.isBookmarked = bookmarked
            lang = LanguageCodes.toLanguageCode(language)
            time = if(repository.remainingTime - testStartTime.toInt() < 0) 0 else repository.remainingTime - testStartTime.toInt()
            Log.e("currentTime", testStartTime.toString())
            Log.e("remTime", repository.remainingTime.toString())
            this.sectionNumber = sectionNumber
        }
        val responses = HashMap<String, QuestionResponseDetails>().apply {
            put(questionId, response)
        }
        val body = QuestionResponseBody().apply {
            currentQuestion = formattedCurrentQuestion
            this.responses = responses
            task = "sync"
        }
        postQuestionResponse(body, questionId, sectionNumber, 0)
    }

    override fun onError(questionId: String) {
        // Publishes the id of the question that reported the error.
        selectedQuestionId.value = questionId
    }

    override fun onFinished() {
        // Fires sectionSummaryEvent.
        sectionSummaryEvent.value = true
    }

    /**
     * Uses testType as the section number. A "sync" body points currentQuestion at the first
     * question of that section, and any other type points it at the next section, so testType 2
     * with a non-sync type gives "s~3~q~1". An empty body is returned when the section or its
     * questionId is missing.
     */
    fun buildQuestionResponseBody(
        testType: Int,
        type: String): QuestionResponseBody {
        var currentQuestion = "s~$testType~q~1"
        if(type != "sync") {
            val actualSectionIndex = testType + 1
            currentQuestion = "s~$actualSectionIndex~q~1"
        }
        val sectionMap = repository.getSectionDetailsMap()
        val sectionDetails = sectionMap[testType]
        val qId = sectionDetails?.questionId ?: return QuestionResponseBody()
        var postBody: QuestionResponseBody
        val remTi: Int
        val testResponse = repository.responses
        val testResponsesMap = testResponse?.data
        // With no saved response for this question, time is just the elapsed time; this branch
        // sets neither lang nor the marked option nor the bookmark.
        if(testResponse == null || testResponsesMap == null || !testResponsesMap.containsKey(qId)) {
            remTi = if(repository.remainingTime - testStartTime.toInt() < 0) 0 else repository.remainingTime - testStartTime.toInt()
            // Both branches take the elapsed time off repository.remainingTime, so every call
            // consumes time from the shared counter.
            repository.remainingTime = repository.remainingTime - remTi
            Log.e("currentTime", testStartTime.toString())
            Log.e("remTime", repository.remainingTime.toString())
            val draftResponseDetails = QuestionResponseDetails().apply {
                time = remTi
                sectionNumber = testType
            }
            val responsesMap = HashMap<String, QuestionResponseDetails>().apply {
                put(qId, draftResponseDetails)
            }
            postBody = QuestionResponseBody().apply {
                this.currentQuestion = currentQuestion
                responses = responsesMap
                task = type
            }
        } else {
            // A saved response keeps its bookmark and marked option, and its earlier time is added
            // to the new elapsed time.
            val details = testResponsesMap[qId] ?: return QuestionResponseBody()
            var prevTime: Int
            prevTime = details.time?.toInt() ?: 0
            val draftResponseDetails = QuestionResponseDetails()
            details.isBookmarked?.let {
                draftResponseDetails.isBookmarked = it
            }
            details.markedOption?.let {
                draftResponseDetails.markedOption = it
            }
            draftResponseDetails.lang = LanguageCodes.toLanguageCode(language)
            // Example: remainingTime 100, testStartTime 80 and a saved time of 15 give remTi 20
            // and a sent time of 35, and remainingTime becomes 80.
            remTi = if(repository.remainingTime - testStartTime.toInt() >= 0) repository.remainingTime - testStartTime.toInt() else 0
            draftResponseDetails.time = prevTime + remTi
            // Only the new elapsed time is subtracted from the remaining time. With the example
            // above, 20 is taken off.
            repository.remainingTime = repository.remainingTime - remTi
            Log.e("currentTime", testStartTime.toString())
            Log.e("remTime", repository.remainingTime.toString())
            draftResponseDetails.sectionNumber = testType
            val responsesMap = HashMap<String, QuestionResponseDetails>().apply {
                put(qId, draftResponseDetails)
            }
            postBody = QuestionResponseBody().apply {
                this.currentQuestion = currentQuestion
                responses = responsesMap
                task = type
            }
        }
        return postBody
    }

    fun submitSectionalOrTest(
        questionResponseBody: QuestionResponseBody) {
        // Posts a body prepared by the caller, such as one from buildQuestionResponseBody.
        viewModelScope.launch {
            try {
                sectionalSubmitResult.value = RequestResult.Loading("")
                val response = repository.postQuestionResponse(testId, questionResponseBody, currentPage)
                val remTime = response.data?.remT
                remTime?.let {
                    if(it.toInt() <= 0) {
                        timeUp = true
                        timeUpLiveData.value = true
                    }
                }
                // The reply's remT is written into testState before calculateRemainingTime runs,
                // so the recalculation sees the server's value.
                repository.testState?.data?.remT = response.data?.remT
                repository.calculateRemainingTime()
                sectionalSubmitResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                e.printStackTrace()
                sectionalSubmitResult.value = RequestResult.Error(e)
            }
        }
    }

    fun finishTest() {
        // Only raises finishEvent.
        finishEvent.value = true
    }

    fun resumeTest() {
        // Sends a bare "resume" body and only checks the reply for expired time. Failures are
        // printed, and nothing is published for them.
        viewModelScope.launch {
            try {
                val body = QuestionResponseBody().apply {
                    task = "resume"
                }
                val response = repository.postQuestionResponse(testId, body, currentPage)
                val remTime = response.data?.remT
                remTime?.let {
                    if(it.toInt() <= 0) {
                        timeUp = true
                        timeUpLiveData.value = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getCountDownTimerViewModel(activity: FragmentActivity): CountDownViewModel {
        if(!countDownInitialized) {
            // The provider is scoped to the activity, so every caller with the same activity
            // receives the same CountDownViewModel instance.
            countDownTimerViewModel = ViewModelProvider(activity).get(CountDownViewModel::class.java)
            return countDownTimerViewModel
        } else {
            return countDownTimerViewModel
        }
    }
}
