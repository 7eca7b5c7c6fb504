/*
 * Exposes the quiz list and live-test panel actions to the UI through LiveData. loadQuizzes runs
 * in viewModelScope, keeps paging state in offset and pageSize, and posts Loading, Success or
 * Error into one result stream. Panel taps are routed by status. Registration subscribes to the
 * repo on the IO scheduler and, on success, rewrites the repo's cached item list so the tapped
 * test shows as registered. Other statuses go to their own LiveData, and RxJava subscriptions are
 * held in disposables until the ViewModel is cleared.
 */
package app.quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LivePanelApi2
import app.filter.FilterResetListener
import com.dornerio.tbapp.models.livePanel.model.LivePanelDataWrapper
import com.dornerio.tbapp.models.livePanel.model.LivePanelWrapper
import com.dornerio.tbapp.models.livePanel.model.LiveStatusConstants
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class QuizzesViewModel : ViewModel(), LivePanelApi2, FilterResetListener {

    /**
     * Start index of the next page, reset on a filter change and advanced on load-more without
     * applied filters.
     */
    var offset = 0
    val repo = QuizzesRepo()
    var pageSize = 10
    private val quizzesResultLiveData = MutableLiveData<RequestResult<Any>>()
    val startLiveTest = MutableLiveData<LivePanelDataWrapper>()
    val checkLiveTest = MutableLiveData<LivePanelDataWrapper>()
    private var registerResultLiveData = MutableLiveData<RequestResult<Any>>()
    val dismissedFlag = MutableLiveData<Boolean>()
    val viewResultLiveTest = MutableLiveData<LivePanelDataWrapper>()
    private val disposables = CompositeDisposable()


    fun loadQuizzes(
        filters: Map<String, List<String>>?,
        filtersChanged: Boolean,
        isLoadMore: Boolean,
        filtersApplied: Boolean,
        includeAttempted: Boolean,
        examName: String,
        parentType: String,
    ) {
        viewModelScope.launch {
            try {
                // Loading is posted only for a fresh load, so a load-more does not push Loading
                // over the current list.
                if (!isLoadMore) quizzesResultLiveData.value = RequestResult.Loading("")
                // Example: with pageSize 10, two load-more calls move offset from 0 to 10 and then
                // 20, and a filter change sets it back to 0. A load-more with filtersApplied
                // leaves it unchanged.
                if (filters != null && filtersChanged) {
                    offset = 0
                    pageSize = 10
                } else if (isLoadMore && !filtersApplied) {
                    offset += pageSize
                }

                // The current pageSize and offset are passed as page and count, with isLoadMore as
                // retry.
                val list = repo.getQuizzesResponse(
                    preSelectedParams = filters,
                    page = pageSize,
                    count = offset,
                    hideLive = includeAttempted,
                    retry = isLoadMore,
                    filterChanged = filtersChanged,
                    examName = examName,
                    from = parentType
                )

                quizzesResultLiveData.value = RequestResult.Success(list)
            } catch (e: Throwable) {
                quizzesResultLiveData.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Returns the mutable LiveData itself, so callers can also write to it.
     */
    fun getQuizzesResult() = quizzesResultLiveData

    override fun updatePanelData(liveTest: LivePanelDataWrapper, position: Int) {
        // Statuses other than these four are ignored.
        when (liveTest.status) {
            LiveStatusConstants.REGISTER -> {
                registerLiveTest(liveTest, position)
            }
            LiveStatusConstants.START -> {
                startLiveTest.value = liveTest
            }
            LiveStatusConstants.CHECK -> {
                checkLiveTest.value = liveTest
            }
            LiveStatusConstants.VIEW_RESULT -> {
                viewResultLiveTest.value = liveTest
            }
        }
    }

    private fun registerLiveTest(liveTest: LivePanelDataWrapper, position: Int) {
        // On success the panel entry is marked registered before the register result is posted;
        // any error goes to handleError.
        disposables.add(repo.observeLiveItems(liveTest.id, liveTest.liveTest.isTypeQuiz)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateLivePanelList(it, position)
                registerResultLiveData.value = RequestResult.Success(liveTest)
            }, ::handleError))
    }

    /**
     * Disposing pending subscriptions keeps their callbacks from writing LiveData after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private fun handleError(e: Throwable) {
        registerResultLiveData.value = RequestResult.Error(e)
    }

    // Replaces the live panel with a copy in which the test at the given position is marked registered
    private fun updateLivePanelList(it: Any, position: Int) {
        val livePanelList = ArrayList<Any>()
        // Needs a response cached by an earlier load; the !! throws if quizzesDataResponse is
        // null.
        repo.quizzesDataResponse!!.itemList.toCollection(livePanelList)
        val livePanelWrapper =
            livePanelList.filterIsInstance<LivePanelWrapper>().first().copy()
        val mutableList = ArrayList<LivePanelDataWrapper>()
        // Each entry is copied into a new list, so the replacement at position does not touch the
        // cached wrapper's own list.
        livePanelWrapper.livePanelList.forEach {
            mutableList.add(
                LivePanelDataWrapper(
                    it.id,
                    it.title,
                    it.startTime,
                    it.endTime,
                    it.currentTIme,
                    it.availableTill,
                    it.courseID,
                    it.liveTest,
                    it.type,
                    it.status,
                    it.isAnalysisGenerated,
                    it.analysisAfter
                )
            )
        }
        // position must be a valid index into the panel list, otherwise this throws.
        mutableList[position] =
            mutableList[position].copy(status = LiveStatusConstants.REGISTERED)
        val updatedWrapper = LivePanelWrapper(mutableList)
        // indexOf finds the original wrapper through equals, which the unchanged copy satisfies.
        livePanelList[livePanelList.indexOf(livePanelWrapper)] = updatedWrapper
        quizzesResultLiveData.value = RequestResult.Success(livePanelList)
        // The cache is replaced as well, so a later registration starts from this updated list.
        repo.quizzesDataResponse!!.itemList = livePanelList
    }


    override fun onReset() {
        // A reset only raises dismissedFlag, leaving paging state and cached data untouched.
        dismissedFlag.value = true
    }

    fun getRegisterResult() = registerResultLiveData

    fun hasMore() = repo.isFilterApplied
}
