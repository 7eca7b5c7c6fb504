/*
 * Keeps the paging state between calls. loadTests stores goalId and isSuper and, when the
 * repository replies, sets loadedCount from the returned list; loadNextPage reuses all three as
 * its skip and filters. loadAttemptedTests or loadTests must run first, since until then isSuper
 * is false and goalId is empty. Reattempt taps arrive through ReattemptTestClickInterface and wait
 * in reattemptTest until the screen resets them.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.testseries.attempted.AttemptedTestRepo
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch

/**
 * The attempted tests (or quizzes) of a target, or of a goal for super users, page by page: each
 * page is asked after the tests already listed, and requestResult carries the whole list so far.
 */
class AttemptedTestsViewModel(
    context: Context,
    private val isQuiz: Boolean,
    private val targetId: String
) : ViewModel(), ReattemptTestClickInterface {

    private val repository = AttemptedTestRepo(context.resources)
    /**
     * Skip for the next page, counting tests only.
     */
    private var loadedCount = 0
    private var isSuper = false
    private var goalId = ""

    val requestResult = MutableLiveData<RequestResult<Any>>()

    val reattemptTest = MutableLiveData<DataForReattemptingTest?>(null)

    /** The first page, as a new load or a retry. */
    fun loadAttemptedTests(isSuper: Boolean, goalId: String) {
        // Starting from 0 and clearing the repository's cache makes a reload begin again with the
        // first test.
        resetPage()
        // Loading is posted only for the first page, so the shown list stays on screen while a
        // next page loads.
        requestResult.value = RequestResult.Loading("")
        loadTests(0, goalId, isSuper, PAGE_SIZE)
    }

    /** The page after the tests listed so far. */
    fun loadNextPage() {
        loadTests(loadedCount, goalId, isSuper, PAGE_SIZE)
    }

    fun resetPage() {
        loadedCount = 0
        repository.clearCache()
    }

    fun loadTests(skip: Int, goalId: String, isSuper: Boolean, limit: Int) {
        this.goalId = goalId
        this.isSuper = isSuper
        viewModelScope.launch {
            try {
                // isSuper picks the goal-wide query; otherwise the quiz flag and targetId pick the
                // target's tests.
                val list = if (isSuper) {
                    repository.getAttemptedTestsByGoalId(skip.toLong(), goalId, limit)
                } else {
                    repository.getAttemptedTests(skip.toLong(), isQuiz, targetId, limit)
                }
                // Only TestSeriesSectionTest rows are counted, so other rows do not shift the
                // skip. For example, a list with 2 headers and 10 tests gives 10, and the next
                // page asks for tests after the first 10.
                loadedCount = list.count { it is TestSeriesSectionTest }
                requestResult.value = RequestResult.Success(list)
            } catch (e: Exception) {
                // Any failure, including one on a later page, replaces the list state with Error.
                requestResult.value = RequestResult.Error(e)
            }
        }
    }

    fun resetReattemptTest() {
        // Cleared once the screen has handled it, so observing again does not start the reattempt
        // a second time.
        reattemptTest.value = null
    }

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
        // "AttemptedTests" names this screen as the source of the reattempt.
        reattemptTest.value = DataForReattemptingTest(
            testName, testId, isTest, attemptsCompleted, maxAllowedAttempts, isReattemptResumable,
            preventStartReattemptPopUp, showPassPitch, showProPitch, "AttemptedTests", pdfID
        )
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
