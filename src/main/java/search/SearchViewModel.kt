/*
 * Backs the search screen by exposing LiveData streams of RequestResult that the UI observes, each
 * filled by a fetch or load method that calls SearchRepo. Coroutine loaders run in viewModelScope
 * and publish Loading, then Success or Error. The RxJava loaders subscribe on the io scheduler,
 * observe on the main thread, and keep their subscriptions in one shared CompositeDisposable that
 * onCleared disposes. Click callbacks from suggestion, reattempt and practice items write to
 * LiveData fields the screen observes, and a suggestion click only loads tabs once setTargetId has
 * been called.
 */
package search

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.PairEventAttributes
import app.analytics.events.SearchViewAllClickedEvent
import app.search.EventWrapper
import app.search.suggestion.SuggestionClickListener
import app.search3.SearchRepo
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.search.SearchTabType
import com.dornerio.tbapp.models.search.ViewMoreItemViewType
import com.dornerio.tbapp.models.search.searchSuggestions.Suggestion
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface
import app.practice.PracticeClickListener
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList

/**
 * Holds search state and also serves as the click listener for suggestions, reattempt buttons and
 * practice items.
 */
class SearchViewModel(
    private val repository: SearchRepo
) : ViewModel(), SuggestionClickListener, ReattemptTestClickInterface, PracticeClickListener {

    private val recentSearchesResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private val examTabsResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private val offlineSuggestionsResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private val searchSuggestionsResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val searchTabs: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private val tabListForTestResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private val trendingExamsResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private val searchResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    /**
     * Input state read by onSuggestionClick; until setTargetId runs, targetId holds null and
     * suggestion clicks load no tabs.
     */
    private val targetId = MutableLiveData<String>()
    private val searchTerm = MutableLiveData<String>()
    private val searchBarVisible = MutableLiveData<Boolean>()
    /**
     * Built on first use, either at the first disposables.add or at the dispose call in onCleared.
     */
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Receives the query of the most recently clicked suggestion that has a non-null query.
     */
    val lastQuery = MutableLiveData<String>()

    var searchScreenType: String? = null

    val reattemptData: MutableLiveData<DataForReattemptingTest?> = MutableLiveData(null)
    val recentSearches: MutableLiveData<RequestResult<Any>>
        get() = recentSearchesResult

    val examTabs: MutableLiveData<RequestResult<Any>>
        get() = examTabsResult

    val offlineSuggestions: MutableLiveData<RequestResult<Any>>
        get() = offlineSuggestionsResult

    val searchSuggestions: MutableLiveData<RequestResult<Any>>
        get() = searchSuggestionsResult

    val tabListForTest: MutableLiveData<RequestResult<Any>>
        get() = tabListForTestResult

    val searchBarVisibility: MutableLiveData<Boolean>
        get() = searchBarVisible

    val savedTargetId: String
        get() = repository.totalCount

    val trendingExams: MutableLiveData<RequestResult<Any>>
        get() = trendingExamsResult

    val startTestPopupShown = MutableLiveData<Boolean>()

    /**
     * Post click event for suggestion
     */
    private fun postSuggestionClickEvent(suggestion: Suggestion) {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared; a failure is
        // only printed and changes no LiveData.
        viewModelScope.launch {
            try {
                repository.postSuggestionClick(suggestion)
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
    }

    /**
     * Actual search type [String] for a specific entity item
     *
     */
    fun recordSearchType(searchType: String) {
        repository.publishIndividualResponse(searchType)
    }

    /**
     * Report analytics event in case of a click on button
     */
    fun sendViewMoreClick(
        viewMoreItemViewType: ViewMoreItemViewType,
        screen: String,
        context: Context
    ) {
        // The view-more item id goes into question and the screen name into answer of the paired
        // attributes.
        val analyticEvent = SearchViewAllClickedEvent(
            PairEventAttributes().apply {
                question = viewMoreItemViewType.id
                answer = screen
            }
        )
        AnalyticsRouter.trackEvent(analyticEvent, context)
    }

    fun clearReattemptData() {
        reattemptData.value = null
    }

    fun setSearchTerm(term: String?) {
        // A null term is stored as an empty string, so once this has run, readers see "" rather
        // than null.
        searchTerm.value = term ?: ""
    }


    fun setTargetId(_targetId: String) {
        targetId.value = _targetId
    }

    fun setSearchBarVisible(show: Boolean) {
        searchBarVisible.value = show
    }

    override fun onPracticeClicked(referrer: String) {
        // Sets the flag to true on every click; nothing in this class resets it.
        startTestPopupShown.value = true
    }

    fun loadRecentSearches() {
        recentSearchesResult.value =
            RequestResult.Success(repository.tabItems)
    }

    override fun onSuggestionClick(suggestion: Suggestion) {
        // A suggestion without a query is ignored entirely: no lastQuery update, no click post and
        // no tab load.
        suggestion.query?.let { query ->
            lastQuery.value = query
            postSuggestionClickEvent(suggestion)
            // The current searchTerm value is passed along and may still be null if setSearchTerm
            // was never called.
            targetId.value?.let { id ->
                loadSearchTabs(query, searchTerm.value, id)
            }
        }
    }

    fun fetchOfflineSuggestions(term: String) {
        // Unlike the other loaders, no Loading state is published first, so observers see only
        // Success or Error.
        viewModelScope.launch() {
            try {
                val suggestions = repository.findSearchTerms(term)
                offlineSuggestionsResult.value =
                    RequestResult.Success(suggestions)
            } catch (e: Exception) {
                e.printStackTrace()
                offlineSuggestionsResult.value =
                    RequestResult.Error(e)
            }
        }
    }

    override fun onReattemptClicked(
        testName: String,
        testId: String,
        reattempt: Boolean,
        position: Int,
        lastAttemptCorrect: Int,
        isLive: Boolean,
        preventTestStartPopup: PreventStartTestPopupData?,
        hasGivenBefore: Boolean,
        isLocked: Boolean,
        pdfID: String
    ) {
        // The final field is always the constant "Search" here, whatever the caller passed.
        reattemptData.value = DataForReattemptingTest(
            testName,
            testId,
            reattempt,
            position,
            lastAttemptCorrect,
            isLive,
            preventTestStartPopup,
            hasGivenBefore,
            isLocked,
            "Search"
        )
    }

    fun fetchSearchSuggestions(term: String) {
        viewModelScope.launch{
            try {
                // Loading is published before the suspending call, so observers can replace stale
                // suggestions while the request runs.
                searchSuggestions.value = RequestResult.Loading("")
                val suggestions = repository.getSearchSuggestions(
                    term
                )
                searchSuggestions.value = RequestResult.Success(suggestions)
            } catch (e: Exception) {
                e.printStackTrace()
                searchSuggestions.value = RequestResult.Error(e)
            }
        }
    }

    fun loadSearchTabs(query: String?, searchTerm: String?, targetId: String) {
        // String templating turns a null query into the text "null" inside the Loading state.
        searchTabs.value = RequestResult.Loading("$query")
        // If getSearchTabs returns null, the safe-call chain makes no subscription and searchTabs
        // stays at Loading; observeOn keeps the LiveData writes on the main thread, where setting
        // value is required.
        repository.getSearchTabs(query, targetId)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { tabs ->
                    saveAndPublishTabs(query, tabs, searchTerm)
                },
                { error -> searchTabs.value = RequestResult.Error(error) }
            )
            ?.let { disposables.add(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the Rx subscriptions need manual disposal; coroutines started in viewModelScope are
        // cancelled when the view model is cleared.
        disposables.dispose()
    }

    fun fetchTabListForTest(query: String, targetId: String) {
        viewModelScope.launch {
            try {
                tabListForTest.value = RequestResult.Loading("$query")
                val tabList = repository.getTabListForTests(query, targetId)
                tabListForTest.value = RequestResult.Success(tabList)
            } catch (e: Exception) {
                e.printStackTrace()
                tabListForTest.value = RequestResult.Error(e)
            }
        }
    }

    fun loadSearchTypeItems(searchType: String) {
        // The items from this call are published through examTabs, as Success or Error.
        repository.getRecentSearches(searchType)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { tabs ->
                    examTabsResult.value = RequestResult.Success(tabs)
                },
                { error -> examTabsResult.value = RequestResult.Error(error) }
            )
            ?.let { disposables.add(it) }
    }

    fun fetchTrendingExams() {
        viewModelScope.launch {
            try {
                trendingExams.value = RequestResult.Loading("Loading")
                val exams = repository.getTrendingExams()
                trendingExams.value = RequestResult.Success(exams)
            } catch (e: Exception) {
                e.printStackTrace()
                trendingExams.value = RequestResult.Error(e)
            }
        }
    }

    fun trackSearchEvent(searchAnalyticsEvent: EventWrapper) {
        // Both callbacks are empty, so the outcome of tracking changes no state; the subscription
        // is still kept so it ends with the view model.
        repository.trackSearchEvent(searchAnalyticsEvent)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { /* onSuccess */ },
                { /* onError */ }
            )
            ?.let { disposables.add(it) }
    }
    /**
     * For example, a query of "   " is not saved but its tabs are still published, while a null
     * query leaves both the save and the publish undone, so searchTabs stays at Loading.
     */
    private fun saveAndPublishTabs(query: String?, searchTabs: ArrayList<SearchTabType>, searchTerm: String?) {
        query?.let {
            if (!query.isBlank()) {
                repository.saveSearchTerm(query, searchTerm)
            }
            this.searchTabs.value = RequestResult.Success(searchTabs)
        }
    }
}
