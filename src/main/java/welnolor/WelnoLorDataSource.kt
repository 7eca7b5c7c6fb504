/*
 * Loads suggested test series page by page for the Paging library, using the number of items
 * already loaded as the page key. loadInitial and loadAfter each launch a coroutine on a scope
 * tied to one SupervisorJob, call the repository with a page size of 10, hand the page to the
 * paging callback and post the outcome to resultLiveData. A failed load stores a lambda that
 * repeats it, which retry() runs, and a successful load clears it. invalidate cancels the job,
 * ending any load still in flight.
 */
package welnolor

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.dashboard.ExploreTestSeriesRepo
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.network.RequestResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 *   Data source of suggested test series
 */
class WelnoLorDataSource(coroutineContext: CoroutineContext, resources: Resources) :
    PageKeyedDataSource<Long, PopularTestSeries>() {

    private val repository: ExploreTestSeriesRepo = ExploreTestSeriesRepo(resources)
    private val resultLiveData = MutableLiveData<RequestResult<Any>>()
    /**
     * Must be declared before scope, because property initializers run in order and scope adds
     * this job to its context.
     */
    private val job = SupervisorJob()

    /**
     * postValue is used because loads run on the coroutine context passed in, which need not be
     * the main thread.
     */
    private fun postResult(result: RequestResult<Any>) {
        resultLiveData.postValue(result)
    }

    /**
     * @return live data holding the latest [RequestResult] of a load
     */
    fun getResult() = resultLiveData

    /**
     * Scope of the coroutines launched on it will be cancelled once
     * [WelnoLorDataSource]#invalidate method called
     */
    private val scope = CoroutineScope(coroutineContext + job)
    /**
     * Holds only the most recent failed load; it is null after a success, so retry() then does
     * nothing.
     */
    private var retryAction: (() -> Unit)? = null

    /**
    Retries error request for failed operation
    (Initial Load, Load After)
     */
    fun retry() {
        retryAction?.invoke()
    }

    /**
     * Cancels all coroutines launched in scope of this DataSource
     */
    override fun invalidate() {
        super.invalidate()
        job.cancel()
    }

    /**
     * Load initial
     *
     * @param params params
     * @param callback callback
     */
    override fun loadInitial(
        params: LoadInitialParams<Long>,
        callback: LoadInitialCallback<Long, PopularTestSeries>
    ) {
        // Only the first load posts Loading; later pages report just their result or error.
        postResult(RequestResult.Loading(""))
        scope.launch {
            try {
                // Offset 0 and the page size are sent as strings; the previous-page key passed to
                // the callback is null because loading only goes forward.
                val list = repository.getPopularTests(
                    "",
                    0.toString(),
                    DEFAULT_PAGE_SIZE.toString(),
                    "enrolledCourses"
                ).also { list ->
                    //the next page starts after the items loaded so far
                    callback.onResult(list, null, list.size.toLong())
                    retryAction = null
                    postResult(RequestResult.Success(list))
                }
            } catch (ex: Exception) {
                // Cancellation from invalidate is rethrown, so it ends the coroutine instead of
                // being posted as an error or offered for retry.
                if (ex is CancellationException) throw ex
                // The retry reuses the same params and callback, so the paging list receives the
                // result of the original request.
                retryAction = {
                    loadInitial(params, callback)
                }
                postResult(RequestResult.Error(ex))
            }
        }
    }

    /**
     * Load after
     *

     */
    override fun loadAfter(
        params: LoadParams<Long>,
        callback: LoadCallback<Long, PopularTestSeries>
    ) {
        scope.launch {
            try {
                val list = repository.getPopularTests(
                    "",
                    params.key.toString(),
                    DEFAULT_PAGE_SIZE.toString(),
                    "enrolledCourses"
                )
                // The next key is the current offset plus the items received: a key of 10 with 10
                // items gives 20 for the next page.
                callback.onResult(list, params.key + list.size)
                retryAction = null
                resultLiveData.postValue(RequestResult.Success(list))
            } catch (ex: Exception) {
                if (ex is CancellationException) throw ex
                retryAction = { loadAfter(params, callback) }
                postResult(RequestResult.Error(ex))
            }
        }
    }

    /**
     * noop
     *
     */
    override fun loadBefore(
        params: LoadParams<Long>,
        callback: LoadCallback<Long, PopularTestSeries>
    ) = Unit

    /**
     * DEFAULT_PAGE_SIZE sets how many items each request asks for, while the page key counts
     * items, not pages.
     */
    companion object {
        private const val DEFAULT_PAGE_SIZE = 10
    }
}
