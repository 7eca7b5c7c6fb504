/*
 * Exposes search state as LiveData of RequestResult. A global search runs first in a coroutine on
 * viewModelScope, and only if it succeeds does it start the scoped search. Each stream moves from
 * Loading to Success or Error. Analytics events go through RxJava, and their subscriptions are
 * kept in a lazily created CompositeDisposable that onCleared clears. Paged results are read
 * straight from the repository's map.
 */
package app.vault.search

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.AnalyticsResponse
import app.search.EventWrapper
import com.dornerio.tbapp.models.galveVan.request.SearchRequest
import com.dornerio.tbapp.network.RequestResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

class UserLibrarySearchViewModel(
    private val searchRepo: UserLibrarySearchRepository,
    private val resources: Resources) : ViewModel() {

    private val recentSearches: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private val popularSearches: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private val trendingSearches: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private val categorySearches: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    private val globalSearchResults: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private val searchResults: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private val resultCount: MutableLiveData<Int> = MutableLiveData()

    /**
     * Created on first access, and onCleared also counts as an access, so a container is made even
     * if no event was ever tracked.
     */
    private val disposables: CompositeDisposable by lazy (DisposablesFactory)

    /**
     * Both streams show Loading before the call suspends. getSearchResponse starts its own
     * coroutine, so its failures are caught there and reach only searchResults, not
     * globalSearchResults.
     */
    fun getGlobalSearchResponse(searchRequest: SearchRequest) {
        viewModelScope.launch {
            try {
                searchResults.value = RequestResult.Loading("loading...")
                globalSearchResults.value = RequestResult.Loading("loading...")
                // Suspends until the global response arrives; only after it succeeds does the
                // scoped search below start, so a failure here is reported on both streams.
                globalSearchResults.value = RequestResult.Success(searchRepo.getGlobalSearchResponse(searchRequest) as Any)
                getSearchResponse(searchRequest)
            } catch (exception: Exception) {
                Log.e("TAG", "getSearchResponse: ${exception.message}")
                searchResults.value = RequestResult.Error(exception)
                globalSearchResults.value = RequestResult.Error(exception)
            }
        }
    }

    /**
     * Hands out the mutable LiveData itself, so callers can also set values on it.
     */
    fun getGlobalSearchResults(): MutableLiveData<RequestResult<Any>> = globalSearchResults

    fun getSearchResultsMap(): HashMap<Int, List<Any>> = searchRepo.getPagedResults()
    
    /**
     * The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is cleared.
     * It runs on the main dispatcher, which lets it set value directly.
     */
    fun getSearchResponse(searchRequest: SearchRequest) {
        viewModelScope.launch {
            try {
                searchResults.value = RequestResult.Loading("loading...")
                searchResults.value = RequestResult.Success(searchRepo.getSearchResponse(searchRequest) as Any)
            } catch (exception: Exception) {
                Log.e("TAG", "getSearchResponse: ${exception.message}")
                searchResults.value = RequestResult.Error(exception)
            }
        }
    }

    fun getSearchResults(): MutableLiveData<RequestResult<Any>> = searchResults

    fun getResultCount(): MutableLiveData<Int> = resultCount

    /**
     * If the repository returns null, the safe-call chain subscribes to nothing and adds nothing.
     * Both the success handler and the error handler have empty bodies.
     */
    fun trackSearchEvent(searchAnalyticsEvent: EventWrapper) {
        searchRepo.trackSearchEvent(searchAnalyticsEvent)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { response -> onSearchResult(response)},
                { e -> onSearchError(e)})
            ?.apply { disposables.add(this) }
    }

    /**
     * clear disposes the tracked subscriptions but, unlike dispose, leaves the container able to
     * accept new ones.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private fun onSearchError(e: Throwable) {

    }

    private fun onSearchResult(response: AnalyticsResponse) {

    }

    /**
     * Implements the function type so it can be passed to lazy as the initializer. lazy calls it
     * once, and each call returns a new CompositeDisposable.
     */
    private object DisposablesFactory : () -> CompositeDisposable {
        override fun invoke(): CompositeDisposable = CompositeDisposable()
    }
}
