/*
 * Pages a category's test listing into a paged list. The first page comes from the repository's
 * category details, and later pages come from its popular tests. Each page is keyed by the running
 * count of popular test series loaded. Every load runs in the supplied coroutine scope and reports
 * Loading, Success or Error through resultLiveData, and a failed load can be replayed with
 * retry().
 */
package app.testseries.category

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.dashboard.ExploreTestSeriesRepo
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TestsByCategoryDataSource(
    private val categoryID: String,
    private val coroutineScope: CoroutineScope,
    private val resources: Resources
) : PageKeyedDataSource<Long, Any>() {

    companion object {}

    private val repository = ExploreTestSeriesRepo(resources)

    /**
     * Holds the last failed load with its original params and callback. It is cleared on each
     * success, so retry() does nothing unless the latest load failed.
     */
    private var retryAction: (() -> Any)? = null

    val resultLiveData = MutableLiveData<RequestResult<Any>>()

    fun retry() {
        retryAction?.invoke()
    }

    /**
     * Load initial data.
     */
    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, Any>) {
        (RequestResult.Loading<Any>("")).update()
        coroutineScope.launch {
            try {
                val response = repository.getCategoryDetails(categoryID, "0", "10")
                // The next key counts only PopularTestSeries items, so a first page holding 3 of
                // them among other items gives key 3, and loadAfter then asks for offset 3.
                val popTestSeriesCount = response?.filterIsInstance<PopularTestSeries>()?.size ?: 0
                callback.onResult(response, null, popTestSeriesCount.toString().toLong())
                retryAction = null
                (RequestResult.Success(response)).update()
            } catch (exception: Exception) {
                retryAction = { loadInitial(params, callback) }
                (RequestResult.Error<Any>(exception)).update()
            }
        }
    }

    /**
     * Nothing is loaded before the initial page.
     */
    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, Any>) {

    }

    /**
     * Load after the data.
     */
    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, Any>) {
        coroutineScope.launch {
            try {
                val popTestSeries = repository.getPopularTests(categoryID, params.key.toString(), "10")
                // The key is used as an offset, so key 3 with 10 tests returned gives next key 13.
                val nextKey = params.key + popTestSeries.size
                callback.onResult(popTestSeries as MutableList<Any>, nextKey)
                retryAction = null
                (RequestResult.Success(popTestSeries)).update()
            } catch (exception: Exception) {
                retryAction = { loadAfter(params, callback) }
                (RequestResult.Error<Any>(exception)).update()
            }
        }
    }

    private fun RequestResult<Any>.update() {
        // postValue is used because updates come from inside a coroutine that may run off the main
        // thread.
        resultLiveData.postValue(this)
    }
}
