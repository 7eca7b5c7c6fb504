/*
 * Serves as both the click listener of the leaderboard list and its data source. fetchLeaderBoard
 * fills leaderBoardResult through a coroutine in viewModelScope. onSectionClick and
 * onReattemptClicked turn taps into LiveData values the screen observes, and reattemptTest holds a
 * tap until onReattemptShown clears it.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.solutions.sections.SectionClickListener
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.models.tests.ReattemptResumeStateData
import com.dornerio.tbapp.models.tests.leaderboard.SectionViewData
import com.dornerio.tbapp.models.tests.state.TestState
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TestLeaderBoardRepo
import kotlinx.coroutines.launch

/**
 * The test leaderboard tab: loads the merit list rows for one attempt, and hands section taps and
 * reattempt-card taps of its list to the screen.
 */
class LeaderBoardViewModel : ViewModel(), SectionClickListener, ReattemptTestClickInterface {

    private val repository = TestLeaderBoardRepo()

    val leaderBoardResult = MutableLiveData<RequestResult<Any>>()
    val sectionChanged = MutableLiveData<SectionViewData>()
    /**
     * Null means no reattempt is waiting to be shown.
     */
    val reattemptTest = MutableLiveData<DataForReattemptingTest?>()

    fun fetchLeaderBoard(
        testId: String,
        selectedAttempt: Int,
        isCurrentTestReattemptable: Boolean,
        testState: TestState?,
        reattemptResumeStateData: ReattemptResumeStateData?,
        pdfId: String
    ) {
        // Posted before the coroutine starts, so the screen shows loading at once.
        leaderBoardResult.value = RequestResult.Loading("loading")
        // Calls are neither cancelled nor queued: two fetches run side by side, and the one that
        // finishes last sets the result.
        viewModelScope.launch {
            try {
                // All arguments pass to the repository unchanged; testState and
                // reattemptResumeStateData may be null.
                val items = repository.getLeaderBoardData(
                    testId, selectedAttempt, isCurrentTestReattemptable, testState, reattemptResumeStateData, pdfId
                )
                leaderBoardResult.value = RequestResult.Success(items)
            } catch (e: Exception) {
                // Any exception becomes an Error value for the screen to show.
                leaderBoardResult.value = RequestResult.Error(e)
            }
        }
    }

    /** The dialog is open: a screen that observes again must not open it a second time. */
    fun onReattemptShown() {
        reattemptTest.value = null
    }

    override fun onSectionClick(sectionId: String, position: Int) {
        // Each tap sets a new value, even for the same section, so observers see repeated taps.
        sectionChanged.value = SectionViewData(sectionId, position)
    }

    /**
     * The tag "TestLeaderBoard" names this screen as the place the reattempt started.
     */
    override fun onReattemptClicked(
        testName: String,
        testId: String,
        isTest: Boolean,
        attemptsCompleted: Int,
        maxAllowedAttempts: Int,
        isReattemptResumable: Boolean,
        preventStartReattemptPopUp: PreventStartTestPopupData?,
        showPassPitch: Boolean,
        showProPitch: Boolean,
        pdfID: String
    ) {
        // Positional, in DataForReattemptingTest's order, as TestAnalysis2ViewModel builds it.
        reattemptTest.value = DataForReattemptingTest(
            testName,
            testId,
            isTest,
            attemptsCompleted,
            maxAllowedAttempts,
            isReattemptResumable,
            preventStartReattemptPopUp,
            showPassPitch,
            showProPitch,
            "TestLeaderBoard",
            pdfID
        )
    }
}
