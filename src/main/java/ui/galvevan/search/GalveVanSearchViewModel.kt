/*
 * Holds search state for a screen. A coroutine calls the repository's search, stores the returned
 * list, and publishes Loading, then Success or Error, through one LiveData. Click callbacks from
 * list rows push a tapped position or a practice flag into their own LiveData for observers.
 * Analytics events go through an RxJava stream subscribed on the io scheduler and observed on the
 * main thread. That subscription is kept in a CompositeDisposable, which is cleared when the
 * ViewModel is cleared.
 */
package ui.galvevan.search

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dornerio.study_module.ui.searchScreen.GalveVanSearchFragment
import com.dornerio.tbapp.base_study_module.ui.components.title.StudyLandingScreenTitleListener
import com.dornerio.tbapp.models.galveVan.request.SearchRequest
import com.dornerio.tbapp.network.RequestResult

import app.search.AnalyticsResponse
import app.search.EventWrapper
import app.practice.PracticeClickListener
import app.galvevan.search.GalveVanSearchRepository

import kotlinx.coroutines.launch

import java.util.ArrayList

class GalveVanSearchViewModel(private val repository: GalveVanSearchRepository) : ViewModel(), StudyLandingScreenTitleListener,PracticeClickListener {

    private val searchResultLiveData = MutableLiveData<RequestResult<Any>>()

    fun getPagedCache() : HashMap<Int, List<Any>> {
        return repository.getPagedItems()
    }

    private var results : List<Any> = ArrayList()

    private val viewMorePosition = MutableLiveData<Int>()

    private val disposables by lazy { io.reactivex.disposables.CompositeDisposable() }

    private val referrerLiveData = MutableLiveData<Boolean>()

    fun getReferrerLiveData() : MutableLiveData<Boolean> = referrerLiveData

    /**
     * Loading is posted before the call, and results are stored before Success is posted, so an
     * observer that reads getResults on Success sees the new list. Any Exception from search
     * becomes Error, and results keep their previous value.
     */
    fun getSearchResponse(searchRequest: SearchRequest) {

        viewModelScope.launch {
            try {
                searchResultLiveData.value = RequestResult.Loading("loading...")
                val searchResults = repository.search(searchRequest)
                setResults(searchResults)
                searchResultLiveData.value = RequestResult.Success(searchResults)
            } catch (e: Exception) {
                Log.e(GalveVanSearchFragment::class.java.simpleName, "getSearchResponse: ${e.message}")
                searchResultLiveData.value = RequestResult.Error(e)
            }
        }
    }

    fun getResults() : List<Any> = results

    override fun onViewMoreClicked(position: Int) {
        viewMorePosition.value = position
    }

    /**
     * The referrer string is not stored, so observers only learn that practice was clicked.
     */
    override fun onPracticeClicked(referrer: String) {
        referrerLiveData.value = true
    }

    fun getSearchResultLiveData() = searchResultLiveData

    fun getViewMorePositionLiveData() = viewMorePosition

    /**
     * If the repository returns null, nothing is subscribed. Both handlers have empty bodies, so
     * analytics responses and failures have no effect here.
     */
    fun sendSearchAnalytics(searchAnalyticsEvent: EventWrapper) {
        repository.getSearchAnalytics(searchAnalyticsEvent)
                ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe(this::onAnalyticsSuccess, this::onAnalyticsError)
                ?.let { disposables.add(it) }
    }

    private fun onAnalyticsSuccess(analyticsResponse: AnalyticsResponse) {

    }

    private fun onAnalyticsError(throwable : Throwable) {

    }

    fun setResults(results : List<Any>) {
        this.results = results
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
