/*
 * Holds the state shared by the test-instruction screens. It loads a test's instructions, records
 * which subsection the user picks in each optional section, and posts those picks. Each network
 * call runs in viewModelScope and publishes Loading, then Success or Error, to its LiveData. The
 * caller must set sectionSerialNumber before a subsection click, because onSubsectionClicked files
 * the choice under that number in optionalSectionBody, which postOptionalSection later sends
 * whole.
 */
package app.test

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.instructions.sections.SubsectionClickListener
import com.dornerio.tbapp.models.PostResponseBody
import com.dornerio.tbapp.models.tests.asm.QuestionResponseDetails
import com.dornerio.tbapp.models.tests.attempt.TestAttemptDetails
import com.dornerio.tbapp.models.tests.instructions.OptionalSection
import com.dornerio.tbapp.models.tests.instructions.OptionalSectionResponseBody
import com.dornerio.tbapp.models.tests.instructions.OptionalSections
import com.dornerio.tbapp.models.tests.instructions.Subsection
import com.dornerio.tbapp.models.tests.instructions.TestInstructionViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.IxbeVexModulesRepository
import com.dornerio.tbapp.repo.repositories.TestAttemptRepo
import com.dornerio.tbapp.repo.repositories.TestRepo
import kotlinx.coroutines.launch

/**
 * Acting as the SubsectionClickListener routes subsection clicks straight into
 * onSubsectionClicked.
 */
class TestSharedViewModel : ViewModel(), SubsectionClickListener {
    val loadingState = MutableLiveData<Boolean>()
    var testInstructionsResult = MutableLiveData<RequestResult<Any>>()
    var testRepository = TestRepo()
    var submitEnabled = MutableLiveData<Boolean>()
    /**
     * The section the next subsection click belongs to; onSubsectionClicked reads it, so it must
     * be updated before each click, and it starts at 0.
     */
    var sectionSerialNumber = 0
    var selectedTitle: String = ""
    /**
     * Gathers one OptionalSections entry per section serial number across clicks;
     * postOptionalSection sends all of them, not only the current section.
     */
    var optionalSectionBody = OptionalSectionResponseBody()
    private var pendingId :String?= ""
    private var optionalSectionResult = MutableLiveData<RequestResult<Any>>()
    var forceAndroidUpdate = MutableLiveData<Boolean>()
    val postResponseResult = MutableLiveData<RequestResult<Any>>()
    private val optionalSectionRepository = IxbeVexModulesRepository()
    private val submitResult = MutableLiveData<RequestResult<Any>>()
    val subsectionSelected = MutableLiveData<Boolean>()
    var sections = MutableLiveData<List<OptionalSection>>()
    private val questionDetailsMap = hashMapOf<String, QuestionResponseDetails>()
    private var questionsResult = MutableLiveData<RequestResult<Any>>()
    private var questionsLoaded = MutableLiveData<Boolean>()
    private val attemptResult = MutableLiveData<RequestResult<Any>>()
    private val attemptRepository = TestAttemptRepo()
    private val attemptDetailsResult = MutableLiveData<RequestResult<Any>>()
    private var attemptDetails = TestAttemptDetails()

    /**
     * Pairs the repository's scholarship flag with its scholarshipId; either may be null.
     */
    fun getTimeRange() : Pair<Boolean?,String?> {
        return Pair(testRepository.isScholarship,testRepository.scholarshipId)
    }

    fun getCurrentTime() : String? {
        return testRepository.getCurTime()
    }

    /**
     * Returns the repository's startTime value as the session id.
     */
    fun getSessionId() : String? {
        return testRepository.startTime
    }


    // Records the chosen subsection for the current section and marks it in the section list.
    override fun onSubsectionClicked(subsection: Subsection) {
        // Set to true on any click, whatever section it belongs to.
        subsectionSelected.value=true
        // A subsection without sSSNo is recorded as 0.
        val sssNo = subsection.sSSNo ?: 0
        var found = false
        // The loop does not stop at the first match, so every entry with the current serial number
        // gets the new choice.
        for (section in optionalSectionBody.optionalSections) {
            if (section.sectionSerialNumber == sectionSerialNumber) {
                section.subSectionSerialNumber = sssNo
                found = true
            }
        }
        // An entry is appended only when none matched, so repeated clicks overwrite: picking
        // subsection 2 and then 3 in section 1 leaves one entry with section 1 and subsection 3.
        if (!found) {
            val section = OptionalSections()
            section.sectionSerialNumber = sectionSerialNumber
            section.subSectionSerialNumber = sssNo
            optionalSectionBody.optionalSections += section
        }
        for (item in testRepository.getOptionalSections()) {
            // The repository's serial number is converted with toInt() before the comparison; a
            // null title or sSSNo leaves that item's earlier value in place.
            if (item.sectionSerialNumber?.toInt() == sectionSerialNumber) {
                item.isSelected = true
                subsection.sSSNo?.let { item.selectedSubsectionSSSNo = it }
                subsection.title?.let { item.selectedOptionalSectionTitle = it }

            }
        }
        // Republishing the list lets observers redraw the selected state.
        sections.value = testRepository.getOptionalSections()
    }


    fun fetchTestInstructions(testId: String, serialNumber: Int) {
        viewModelScope.launch {
            try {
                testInstructionsResult.value = RequestResult.Loading("")
                // !! turns a null response into a NullPointerException, which is caught below and
                // published as Error.
                val data: TestInstructionViewType = testRepository.getTestInstructions(testId, serialNumber)!!
                testInstructionsResult.value = RequestResult.Success(data.list)
                // Set only after Success; an error leaves forceAndroidUpdate unchanged.
                forceAndroidUpdate.value=data.forceAndroidUpdate
            } catch (e: Exception) {
                e.printStackTrace()
                testInstructionsResult.value = RequestResult.Error(e)
            }
        }
    }

    fun postOptionalSection(testId: String, sectionSerialNumber: Int) {
        viewModelScope.launch {
            try {
                postResponseResult.value = RequestResult.Loading("")
                // The parameter sectionSerialNumber shadows the field, so the argument is what
                // gets sent.
                val data: PostResponseBody = testRepository.postOptionalSectionResponse(testId, optionalSectionBody, 1, sectionSerialNumber)
                postResponseResult.value = RequestResult.Success(data)

            } catch (e: Exception) {
                e.printStackTrace()
                postResponseResult.value = RequestResult.Error(e)
            }
        }
    }
}
