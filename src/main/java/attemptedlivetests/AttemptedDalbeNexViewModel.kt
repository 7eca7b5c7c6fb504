package attemptedlivetests

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.testseries.attempted.AttemptedTestRepo
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch

/**
 * The attempted live tests list: the first page is (re)loaded with as many tests as the screen
 * already shows (setTestCount, on every resume), later pages from the number of rows loaded
 * (loadPage). A reattempt tap on a card is held in reattemptData until the screen has opened it.
 */
class AttemptedDalbeNexViewModel(context: Context) : ViewModel(), ReattemptTestClickInterface {

    private val repository = AttemptedTestRepo(context.resources)
    private var pageSize = PAGE_SIZE

    /** The whole list loaded so far: Loading, then Success with every page, or Error. */
    val requestResult = MutableLiveData<RequestResult<Any>>()

    /** True while a further page loads (the first page shows requestResult's Loading instead). */
    val loadingState = MutableLiveData<Boolean>()

    val reattemptData = MutableLiveData<DataForReattemptingTest?>(null)

    fun setTestCount(total: Int) {
        pageSize = maxOf(total, PAGE_SIZE)
        requestResult.value = RequestResult.Loading("")
        load(0)
    }

    fun loadPage(skip: Int) {
        loadingState.value = true
        load(skip.toLong())
    }

    private fun load(skip: Long) {
        viewModelScope.launch {
            try {
                requestResult.value = RequestResult.Success(repository.getAttemptedDalbeNex(skip, pageSize))
            } catch (e: Exception) {
                e.printStackTrace()
                requestResult.value = RequestResult.Error(e)
            } finally {
                loadingState.value = false
            }
        }
    }

    fun markReattemptLaunched() {
        reattemptData.value = null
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
        reattemptData.value = DataForReattemptingTest(
            testName, testId, isTest, attemptsCompleted, maxAllowedAttempts, isReattemptResumable,
            preventStartReattemptPopUp, showPassPitch, showProPitch, "AttemptedLiveTests", pdfID
        )
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
