package viewmodels

import app.analytics2.SearchResultTrackingRepo as AnalyticsTrackerRepository
import androidx.lifecycle.ViewModel
import app.search.AnalyticsResponse
import app.search.EventWrapper

/**
 * Tracks search-related analytics events and manages reactive RxJava subscriptions.
 *
 * <p>
 * This {@link ViewModel} is responsible for:
 * <ul>
 *   <li>Supplying a lazily created {@link AnalyticsTrackerRepository} for tracking search events</li>
 *   <li>Managing RxJava subscriptions and disposing them when the ViewModel is cleared</li>
 * </ul>
 * </p>
 *
 * <p>
 * Results and errors of the tracking calls are ignored.
 * </p>
 */
class SearchAnalyticsViewModel : ViewModel() {

    /** Repository responsible for emitting analytics events. */
    private val analyticsTracker by lazy { AnalyticsTrackerRepository() }

    /** Holds all active RxJava disposables for lifecycle-safe cleanup. */
    private val disposables by lazy { io.reactivex.disposables.CompositeDisposable() }

    /**
     * Tracks a search event.
     *
     * <p>
     * The tracking call is subscribed on one RxJava scheduler and observed on another;
     * its subscription is kept until the ViewModel is cleared.
     * </p>
     *
     * @param searchAnalyticsEvent The analytics event wrapper containing search metadata.
     */
    fun trackSearch(searchAnalyticsEvent: EventWrapper) {
        // The safe calls let a null return from the tracker skip subscribing and storing entirely.
        val d = analyticsTracker.trackSearchResultClick(searchAnalyticsEvent)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { onSearchResult(it) },
                { error -> onSearchError(error) }
            )

        // Kept in disposables so the subscription lives until onCleared rather than being dropped
        // early.
        d?.let { disposables.add(it) }
    }

    /**
     * Called when the associated [ViewModel] is about to be destroyed.
     *
     * <p>
     * Cleans up all RxJava subscriptions.
     * </p>
     */
    override fun onCleared() {
        // The superclass runs first; disposing afterwards still ends every subscription kept by
        // trackSearch.
        super.onCleared()
        // Disposes every subscription collected in trackSearch, so no callback reaches this
        // ViewModel after it is cleared.
        disposables.dispose()
    }

    /**
     * Handles a successful analytics response; the result is ignored.
     *
     * @param result The response of the tracking call.
     */
    private fun onSearchResult(result: AnalyticsResponse?) {
    }

    /**
     * Handles an analytics failure; the error is ignored.
     *
     * @param error The error thrown during analytics tracking.
     */
    private fun onSearchError(error: Throwable) {
    }
}
